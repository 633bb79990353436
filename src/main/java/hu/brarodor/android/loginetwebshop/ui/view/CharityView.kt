/*
 * Shows a charity donation form that switches between an editable layout and a saved summary,
 * depending on the bound model's status. bind stores the model and then wires the checkbox, the
 * two amount tabs, the save button and the text fields, and each of these reads that model. The
 * tab listener writes the chosen tab back into model.activeTabType, so a later bind with the same
 * model restores that tab. On save, the view works out an amount from the selected tab and posts
 * it on the default EventBus as a SaveCharityEvent.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import hu.brarodor.android.loginetwebshop.enumeration.CharityTabType
import hu.brarodor.android.loginetwebshop.enumeration.CharityViewStatus
import hu.brarodor.android.loginetwebshop.event.SaveCharityEvent
import hu.brarodor.android.loginetwebshop.model.CharityModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCharityBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import org.greenrobot.eventbus.EventBus

class CharityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    /**
     * Set only by bind. Tab selection writes activeTabType into it, and the save click reads
     * roundingAmount from it.
     */
    lateinit var model: CharityModel

    /**
     * Kept as one instance in a field so that initTab can detach it before rebuilding the tabs. A
     * new object on each bind could not be removed, and the listeners would stack up.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Every tab built in initTab carries a CharityTabType tag, which this cast relies on.
            selectTab(tab?.tag as CharityTabType)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    private lateinit var binding: ViewCharityBinding

    init {
        binding = ViewCharityBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: CharityModel) {
        this.model = model

        when (model.status) {
            CharityViewStatus.EDITABLE -> {
                binding.editableStateConstraintLayout.visible()
                binding.savedStateConstraintLayout.gone()
            }
            CharityViewStatus.SAVED -> {
                binding.editableStateConstraintLayout.gone()
                binding.savedStateConstraintLayout.visible()
            }
        }

        // initCheckbox runs before initTab because the tab restore logic and the checkbox both
        // depend on addedCharityAmount being reflected first.
        initCheckbox()
        initTab()
        initButton()
        initTextFields()
    }

    private fun initCheckbox() {
        binding.charityCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.charityAmountConstraintLayout?.visible()
            } else {
                binding.charityAmountConstraintLayout?.gone()
            }
        }

        // Only a non-null addedCharityAmount ticks the box. The change listener is already
        // attached, so ticking it also shows the amount layout.
        model.addedCharityAmount?.let {
            binding.charityCheckbox.isChecked = true
        }
    }

    private fun initTab() {
        // The listener is detached while tabs are cleared and re-added. TabLayout auto-selects the
        // first tab added, and with the listener attached that would overwrite the stored
        // model.activeTabType with ROUNDING_TAB_TAG.
        binding.charityAmountTypeTabLayout?.removeOnTabSelectedListener(tabSelectedListener)
        binding.charityAmountTypeTabLayout?.removeAllTabs()

        val roundingTab = binding.charityAmountTypeTabLayout.newTab()
            .setText(resources.getString(R.string.round))
            .setTag(CharityTabType.ROUNDING_TAB_TAG)

        val specialAmountTab = binding.charityAmountTypeTabLayout.newTab()
            .setText(resources.getString(R.string.special_amount))
            .setTag(CharityTabType.SPECIAL_AMOUNT_TAB_TAG)

        binding.charityAmountTypeTabLayout?.addTab(roundingTab)
        binding.charityAmountTypeTabLayout?.addTab(specialAmountTab)

        binding.charityAmountTypeTabLayout?.addOnTabSelectedListener(tabSelectedListener)

        // Selecting a tab that is not yet selected goes through the listener into selectTab. That
        // updates the visible fields and records the type in the model.
        model.activeTabType?.let { activeTabType ->
            when (activeTabType) {
                CharityTabType.ROUNDING_TAB_TAG -> roundingTab.select()
                CharityTabType.SPECIAL_AMOUNT_TAB_TAG -> specialAmountTab.select()
            }
        } ?: run {
            // No tab chosen yet: an already added amount opens the special amount tab
            model.addedCharityAmount?.let {
                specialAmountTab.select()
            }

        }
    }

    /**
     * The rounding tab shows only the fixed rounding text. The special amount tab shows the input
     * field with its currency label.
     */
    private fun selectTab(tabType: CharityTabType) {
        model.activeTabType = tabType

        when (tabType) {
            CharityTabType.ROUNDING_TAB_TAG -> {
                binding.charityAmountTextInputLayout?.gone()
                binding.currencyTextView?.gone()
                binding.roundingTextView?.visible()
            }
            CharityTabType.SPECIAL_AMOUNT_TAB_TAG -> {
                binding.charityAmountTextInputLayout?.visible()
                binding.currencyTextView?.visible()
                binding.roundingTextView?.gone()
            }
        }

    }

    private fun initButton() {
        binding.charitySaveButton.setOnClickListener {
            // The keyboard is closed and focus cleared before the typed text is read, so the field
            // is settled when the amount is taken.
            hideSoftKeyboard()
            binding.charityAmountTextInputEditText?.clearFocus()

            // The rounding tab uses model.roundingAmount; the special tab parses the typed text, and
            // empty or non-numeric input gives null.
            val amount = getSelectedTabType().let {
                when (it) {
                    CharityTabType.ROUNDING_TAB_TAG -> model.roundingAmount
                    CharityTabType.SPECIAL_AMOUNT_TAB_TAG -> binding.charityAmountTextInputEditText?.text.toString().toDoubleOrNull()
                }
            }

            // When no amount resolves, for example blank or non-numeric text on the special tab,
            // nothing is posted and nothing is shown to the user.
            amount?.let {
                EventBus.getDefault().post(SaveCharityEvent(it))
            }


        }
    }

    private fun initTextFields() {
        // toInt truncates toward zero, so an added amount of 340.9 fills the field with "340".
        model.addedCharityAmount?.let { addedCharityAmount ->
            binding.charityAmountTextInputEditText?.setText("${addedCharityAmount.toInt()}")
        }

        binding.roundingTextView?.let {
            // For example, a roundingAmount of 120.5 with currency EUR reads "120 EUR".
            it.text = "${model.roundingAmount?.toInt()} ${model.currency}"
        }

        binding.savedAmountTextView?.let {
            it.text = "${model.addedCharityAmount?.toInt()} ${model.currency}"
        }

        binding.currencyTextView?.let {
            it.text = model.currency
        }
    }

    /**
     * Reads the type back from the tag of the currently selected tab, so it matches the tag that
     * initTab attached.
     */
    private fun getSelectedTabType() = binding.charityAmountTypeTabLayout
        .getTabAt(binding.charityAmountTypeTabLayout?.selectedTabPosition ?: 0)?.tag as CharityTabType
}
