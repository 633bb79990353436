/*
 * Shows a customer's contact details (title, names, email, phone and an optional VAT code), lets
 * the user edit them, and hands them to ContactInfoViewModel for validation and saving. When the
 * activity is created, init copies the parcelled fragment data from the arguments into the view
 * model and registers this fragment as the view model's listener. It then posts title bar and
 * checkout indicator events and sets up the views in a fixed order: spinners before texts, and
 * padding before fields. The save button collects the field values, and the view model reports
 * back through the listener callbacks, which set field errors, stop the button animation and
 * navigate according to the origin.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.ContactInfoOrigin
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ContactInfoFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentContactInfoBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.disable
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher
import hu.brarodor.android.loginetwebshop.ui.adapter.base.SingleItemSpinnerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.ContactInfoFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.classic.ContactInfoViewModel
import org.greenrobot.eventbus.EventBus

class ContactInfoFragment : BaseFragment(), ContactInfoFragmentListener {
    /**
     * Both adapters stay null if there is no context in initSpinners; initTexts then falls back to
     * the first spinner item.
     */
    private var titleAdapter: SingleItemSpinnerAdapter? = null
    private var countryCodeAdapter: SingleItemSpinnerAdapter? = null
    /**
     * Extra bottom padding in pixels, set in initPadding to 40% of the display height and passed
     * to the focus listener.
     */
    private var paddingBottom: Int = 0
    private lateinit var viewModel: ContactInfoViewModel
    private lateinit var binding: FragmentContactInfoBinding
    /**
     * Assigned in initPadding and read in setupFields, so init must call initPadding first or the
     * lateinit access throws.
     */
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener

    /**
     * The return type is narrowed to ScrollView because the binding's root is one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentContactInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * All view and view-model setup happens here, after the activity exists, through init.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onStop() {
        super.onStop()
        // Resets the container's padding to padding_large, the same base value given to the focus
        // listener in initPadding.
        resetKeyboardPadding(binding.contactInfoContainer.root, resources.getDimensionPixelSize(R.dimen.padding_large))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the indicator under the same condition init used to show it, so show and hide stay
        // paired.
        if (viewModel.isInCheckoutFlow) {
            EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
        }
    }

    private fun init() {
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with its fragmentData.
        viewModel = ViewModelProviders.of(this).get(ContactInfoViewModel::class.java)

        // If there are no arguments or no parcelable under the key, the view model keeps the
        // fragmentData it already has.
        arguments?.let { args ->
            args.getParcelable<ContactInfoFragmentData>("fragment_data_key")?.let { viewModel.fragmentData = it }
        }

        // Set before any validation can run, so that every field and save callback reaches this
        // fragment.
        viewModel.contactInfoFragmentListener = this

        bindTitleBar()

        if (viewModel.isInCheckoutFlow) {
            EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
            CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.CONTACT_INFO)
        }
        // Hidden by default; setupFields makes it visible again only if the config defines a
        // vatCode field.
        binding.contactInfoContainer.vatCodeTextInputLayout.gone()
        initSpinners()
        initPadding()
        initTexts()
        initSaveButton()
        handleLastInputDone()
        setupFields()

        // Only adds dash formatting and the numeric length limit; whether the VAT field is shown
        // is decided separately by setupFields.
        if (viewModel.config.isTaxNumberValidationEnabled) {
            initVatCodeField()
        }
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION).titleText(getString(R.string.title_contact_info))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener {
                    // The back arrow behaves like the system back action.
                    NavigationManager.onBackPressed()
                }
                .build()

        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initPadding() {
        val displayMetrics = DisplayMetrics()
        // If the activity is null, the metrics stay zeroed, so heightPixels is 0 and paddingBottom
        // becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        // For example, a 1920 px tall display gives (1920 * 0.4).toInt() = 768 px.
        paddingBottom = (height * 0.4).toInt()

        onFocusChangeListener = createOnFocusChangeListener(
                binding.contactInfoContainer.root,
                resources.getDimensionPixelSize(R.dimen.padding_large),
                paddingBottom
        )
    }

    private fun initSpinners() {
        // Without a context the spinners get no adapters, and later position lookups return -1.
        context?.let { context ->
            titleAdapter = SingleItemSpinnerAdapter(context, R.layout.spinner_single_item, resources.getStringArray(R.array.titles))
            binding.contactInfoContainer.titleSelectorSpinner.adapter = titleAdapter

            countryCodeAdapter = SingleItemSpinnerAdapter(context, R.layout.spinner_single_item, resources.getStringArray(R.array.phone_numbers))
            binding.contactInfoContainer.phoneNumberProviderSpinner?.adapter = countryCodeAdapter
        }
    }

    private fun initTexts() {
        viewModel.fragmentData.personalInfo?.let { personalInfo ->
            binding.contactInfoContainer.titleSelectorSpinner?.apply {
                // A prefix that is missing from the titles array, or an absent adapter, gives -1,
                // and the spinner then selects item 0.
                val position = titleAdapter?.getPosition(personalInfo.prefix) ?: -1

                val selected = if (position == -1) {
                    0
                } else {
                    position
                }

                setSelection(selected)
            }
            binding.contactInfoContainer.lastNameTextInputEditText?.setText(personalInfo.lastName)
            binding.contactInfoContainer.firstNameTextInputEditText?.setText(personalInfo.firstName)
            binding.contactInfoContainer.emailTextInputEditText?.setText(personalInfo.email)

            // This mirrors createPhoneNumber, which joins the country code text, the provider and
            // the number. It assumes the country code takes the first three characters. For
            // example, "+36301234567" gives provider "30" and number "1234567". Numbers shorter
            // than five characters leave both fields untouched. A number of exactly five
            // characters leaves an empty rest.
            personalInfo.phoneNumber?.let { phoneNumber ->
                if (phoneNumber.length >= 5) {
                    // Characters 3..5 hold the provider code, the rest is the subscriber number
                    val pos = countryCodeAdapter?.getPosition(phoneNumber.substring(3, 5)) ?: -1

                    binding.contactInfoContainer.phoneNumberProviderSpinner?.setSelection(if (pos == -1) 0 else pos)

                    val rest = phoneNumber.substring(5)
                    binding.contactInfoContainer.phoneNumberTextInputEditText?.setText(rest)
                }
            }
        }
    }

    private fun initSaveButton() {
        binding.contactInfoContainer.saveContactInfoButton?.setOnClickListener {
            val firstName = binding.contactInfoContainer.firstNameTextInputEditText?.text.toString()
            val lastName = binding.contactInfoContainer.lastNameTextInputEditText?.text.toString()
            val email = binding.contactInfoContainer.emailTextInputEditText?.text.toString()
            val phone = createPhoneNumber()
            val title = binding.contactInfoContainer.titleSelectorSpinner?.selectedItem.toString()
            val vatCode = binding.contactInfoContainer.vatCodeTextInputEditText?.text.toString()

            // The button animation starts only when validation passes; onContactInfoSaved or
            // onContactInfoSaveError ends it.
            if (viewModel.validateAndUpdatePersonalInfo(resources, firstName, lastName, email, phone, title, vatCode)) {
                binding.contactInfoContainer.saveContactInfoButton.startAnimation()
            }
        }
    }

    /**
     * The dashes come only from typing at the end: a paste has start 0 and gets no dash. Typing
     * nine digits turns "123456789" into "12345678-9". Typing the next character makes the text 11
     * long with start 10, so "12345678-9X" becomes "12345678-9-X", and one more digit reaches the
     * 13-character limit.
     */
    private fun initVatCodeField() {
        binding.contactInfoContainer.vatCodeTextInputEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Insert a dash before the last typed character at lengths 9 and 11
                if (charSequence.length == 9 && start == 8 || (charSequence.length == 11 && start == 10)) {
                    with(binding.contactInfoContainer.vatCodeTextInputEditText) {
                        // Calling setText fires onTextChanged again, but the new length is 10 or
                        // 12 with start 0, so the condition does not recurse.
                        setText("${charSequence.subSequence(0, charSequence.length - 1)}-${charSequence[charSequence.length - 1]}")
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // let typing continue.
                        setSelection(text?.length ?: 0)
                    }
                }
            }
        })

        with(binding.contactInfoContainer.vatCodeTextInputEditText) {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(13))
        }
    }

    private fun setupFields() {
        // fields and views are parallel lists matched by index, so an entry added, removed or
        // reordered in one list must be changed the same way in the other.
        val configFields = viewModel.config.contactInfoFieldsModel
        val fields = arrayListOf(
                configFields.title,
                configFields.lastName,
                configFields.firstName,
                configFields.email,
                configFields.countryCode,
                configFields.provider,
                configFields.phone,
                configFields.vatCode
        )
        val views = arrayListOf(
                binding.contactInfoContainer.titleSelectorSpinner,
                binding.contactInfoContainer.lastNameTextInputLayout,
                binding.contactInfoContainer.firstNameTextInputLayout,
                binding.contactInfoContainer.emailTextInputLayout,
                binding.contactInfoContainer.countryCodeTextView,
                binding.contactInfoContainer.phoneNumberProviderSpinner,
                binding.contactInfoContainer.phoneNumberTextInputLayout,
                binding.contactInfoContainer.vatCodeTextInputLayout
        )

        for ((index, field) in fields.withIndex()) {
            // A null config field hides its view. A present one is shown, marked mandatory in its
            // hint if required, and disabled if not editable.
            field?.let {
                views[index].visible()

                if (field.required) {
                    (views[index] as? TextInputLayout)?.let { til ->
                        til.hint = "${til.hint}${getString(R.string.hint_mandatory_postfix)}"
                    }
                }

                if (!field.isEditable) {
                    views[index].disable()
                }
            } ?: run {
                views[index].gone()
            }
        }

        val textViews = arrayListOf(
                binding.contactInfoContainer.lastNameTextInputEditText,
                binding.contactInfoContainer.firstNameTextInputEditText,
                binding.contactInfoContainer.emailTextInputEditText,
                binding.contactInfoContainer.phoneNumberTextInputEditText,
                binding.contactInfoContainer.vatCodeTextInputEditText
        )
        // Each edit text shares the single listener built in initPadding with paddingBottom.
        textViews.forEach { it?.onFocusChangeListener = onFocusChangeListener }

        // When contact info is not editable, the save button is hidden, which also makes the Done
        // action in handleLastInputDone do nothing.
        if (viewModel.config.isContactInfoEditable) {
            binding.contactInfoContainer.saveContactInfoButton.visible()
        } else {
            binding.contactInfoContainer.saveContactInfoButton.gone()
        }
    }

    private fun createPhoneNumber(): String {
        // The format produced here is the one initTexts splits apart again: three characters of
        // country code, then two characters of provider, then the rest.
        return "${binding.contactInfoContainer.countryCodeTextView?.text}" +
                "${binding.contactInfoContainer.phoneNumberProviderSpinner?.selectedItem}" +
                "${binding.contactInfoContainer.phoneNumberTextInputEditText?.text}"
    }

    private fun handleLastInputDone() {
        // Pressing Done on the phone field runs the same click handler as the save button. It
        // returns true to consume that action, and false lets other actions through.
        binding.contactInfoContainer.phoneNumberTextInputEditText?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.contactInfoContainer.saveContactInfoButton?.callOnClick()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * These paired error and ok callbacks are invoked by the view model during validation; passing
     * null to error clears the message.
     */
    override fun onFirstNameError() {
        binding.contactInfoContainer.firstNameTextInputLayout?.error = getString(R.string.first_name_required)
    }

    override fun onFirstNameOk() {
        binding.contactInfoContainer.firstNameTextInputLayout?.error = null
    }

    override fun onLastNameError() {
        binding.contactInfoContainer.lastNameTextInputLayout?.error = getString(R.string.last_name_required)
    }

    override fun onLastNameOk() {
        binding.contactInfoContainer.lastNameTextInputLayout?.error = null
    }

    override fun onEmailError() {
        binding.contactInfoContainer.emailTextInputLayout?.error = getString(R.string.bad_email_format)
    }

    override fun onEmailOk() {
        binding.contactInfoContainer.emailTextInputLayout?.error = null
    }

    override fun onPhoneError() {
        binding.contactInfoContainer.phoneNumberTextInputLayout?.error = getString(R.string.phone_number_required)
    }

    override fun onPhoneOk() {
        binding.contactInfoContainer.phoneNumberTextInputLayout?.error = null
    }

    override fun onContactInfoSaved() {
        // The save result can arrive after the fragment is detached, so views and navigation are
        // touched only while it is added.
        if (isAdded) {
            binding.contactInfoContainer.saveContactInfoButton?.endAnimation()

            // A CHECKOUT origin returns to the previous screen and CHECKOUT_FLOW moves to the next
            // step; any other origin stays on this screen.
            when (viewModel.fragmentData.origin) {
                ContactInfoOrigin.CHECKOUT -> NavigationManager.onBackPressed()
                ContactInfoOrigin.CHECKOUT_FLOW -> CheckoutFlowNavigationManager.next()
                else -> {
                }
            }
        }
    }

    override fun onContactInfoSaveError(error: String) {
        // Same detached-fragment guard as onContactInfoSaved; the error text from the view model
        // is shown in an info dialog.
        if (isAdded) {
            binding.contactInfoContainer.saveContactInfoButton?.endAnimation()
            DialogManager.showInfoDialog(error, context)
        }
    }

    override fun onVatCodeOk() {
        binding.contactInfoContainer.vatCodeTextInputLayout?.error = null
    }

    /**
     * A VAT code has two failure kinds: a wrong format here, and a missing value in
     * onVatCodeError.
     */
    override fun onVatCodeFormatError() {
        binding.contactInfoContainer.vatCodeTextInputLayout?.error = getString(R.string.wrong_vat_number)
    }

    override fun onVatCodeError() {
        binding.contactInfoContainer.vatCodeTextInputLayout?.error = getString(R.string.vat_number_required)
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable): ContactInfoFragment {
            return ContactInfoFragment().apply {
                // The key must match the one init reads, or fragmentData is never set from these
                // arguments.
                arguments = bundleOf("fragment_data_key" to data)
            }
        }
    }
}
