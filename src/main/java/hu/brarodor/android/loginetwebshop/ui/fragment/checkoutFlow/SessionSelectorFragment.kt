/*
 * Runs the checkout step where the shopper logs in, registers, continues without registering, or
 * enters contact info. Once the activity exists, init builds a fragment-scoped view model and
 * registers this fragment as its ContactInfoFragmentListener. The view model then reports each
 * field's validation result and the save outcome back through the on* callbacks. EventBus events
 * bind the title bar and show the checkout indicator, which is hidden again in onDestroyView. The
 * contact info part shows fields per configuration, gives the edit texts a focus listener that
 * uses a bottom padding derived from screen height, and animates the save button until the view
 * model reports success or failure.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkoutFlow

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputLayout

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.enumeration.origin.LoginOrigin
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.ContactInfoFieldModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentSessionSelectorBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.disable
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shared.utils.SimpleTextWatcher
import hu.brarodor.android.loginetwebshop.ui.adapter.base.SingleItemSpinnerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.ContactInfoFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow.SessionSelectorViewModel

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

/**
 * Implements ContactInfoFragmentListener so the view model can push validation errors and save
 * results back into this screen's views.
 */
class SessionSelectorFragment : BaseFragment(), ContactInfoFragmentListener {

    private lateinit var binding: FragmentSessionSelectorBinding
    private lateinit var viewModel: SessionSelectorViewModel
    /**
     * Assigned only in initPadding, which runs only when contact info is visible;
     * setupContactInfoFields reads it, so initPadding has to run first.
     */
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener
    /**
     * Both adapters stay null if initSpinners finds no context.
     */
    private var titleAdapter: SingleItemSpinnerAdapter? = null
    private var countryCodeAdapter: SingleItemSpinnerAdapter? = null

    /**
     * 40% of the display height in pixels; for example, a 2000 px tall display gives 800. It stays
     * 0 if the activity is missing when initPadding runs.
     */
    private var paddingBottom: Int = 0

    /**
     * The binding's root is a ScrollView, so the return type is narrowed to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentSessionSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * init runs here rather than in onCreateView because initPadding needs the activity's window
     * manager to measure the display.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        init()
    }

    override fun onStop() {
        super.onStop()

        // Passes padding_large, the same base value initPadding gives to
        // createOnFocusChangeListener, so the container goes back to the padding the listener
        // starts from.
        resetKeyboardPadding(binding.contactInfoContainer.root, resources.getDimensionPixelSize(R.dimen.padding_large))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the ShowCheckoutFlowIndicatorEvent posted in init, so the indicator lives
        // only as long as this view.
        EventBus.getDefault().post(HideCheckoutFlowIndicatorEvent())
    }

    private fun init() {
        binding.apply {
            // Scoped to this fragment, so the view model is shared across calls to init on the
            // same fragment while the listener reference is reset each time.
            viewModel = ViewModelProviders.of(this@SessionSelectorFragment).get(SessionSelectorViewModel::class.java)
            viewModel.contactInfoFragmentListener = this@SessionSelectorFragment
            bindTitleBar()

            EventBus.getDefault().post(ShowCheckoutFlowIndicatorEvent())
            // Marks the session step as current in the checkout indicator.
            CheckoutFlowNavigationManager.setCheckoutFlowIndicator(CheckoutFlowState.SESSION)

            // Wires all buttons, including the save button in the contact container, even when
            // that container is later hidden.
            initButtons()

            if (viewModel.sessionSelectorConfig.isContactInfoVisible) {
                contactInfoContainer.root.visible()
                // Must precede setupContactInfoFields; otherwise reading the lateinit
                // onFocusChangeListener there would throw.
                initPadding()
                initSpinners()
                setupContactInfoFields()

                // Dash formatting and the 13 character limit apply only when tax number validation
                // is configured on.
                if (viewModel.config.isTaxNumberValidationEnabled) {
                    initVatCodeField()
                }

                // initButtons may have shown this button. Hiding it here, after initButtons, means
                // it stays gone while contact info is shown.
                withoutRegistrationButton.gone()
            } else {
                contactInfoContainer.root.gone()
                initWithoutRegistrationButton()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): SessionSelectorFragment {
            return SessionSelectorFragment()
        }
    }

    private fun bindTitleBar() {
        // Publishes a navigation-style title bar whose back arrow delegates to
        // NavigationManager.onBackPressed.
        EventBus.getDefault().post(
            BindTitleBarEvent(
                TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                    .titleText(getString(R.string.log_in_or_sign_up))
                    .leftSideIconRes(R.drawable.arrow_back)
                    .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
                    .build()
            )
        )
    }

    private fun initButtons() {
        initLoginButton()
        initRegistrationButton()
        initWithoutRegistrationButton()
        initContactInfoButton()
    }

    private fun initLoginButton() {
        binding.apply {
            loginButton?.setOnClickListener {
                NavigationManager.navigateToLogin(LoginOrigin.checkoutFlow)
            }
        }
    }

    private fun initRegistrationButton() {
        if (ConfigurationManager.getMainConfiguration().isRegistrationEnabled) {
            binding.registrationButton.visible()
            // Calls two navigations in sequence, first to the profile and then to registration.
            binding.registrationButton?.setOnClickListener {
                NavigationManager.navigateToProfile()
                NavigationManager.navigateToRegistration()
            }
        } else {
            binding.registrationButton.gone()
        }
    }

    private fun initWithoutRegistrationButton() {
        // When login is required for checkout, the guest path is hidden and gets no click
        // listener.
        if (ConfigurationManager.getGeneralCheckoutConfiguration().isLoginNeededForCheckout) {
            binding.withoutRegistrationButton.gone()
        } else {
            binding.withoutRegistrationButton.visible()
            binding.withoutRegistrationButton.setOnClickListener {
                // Skips login and advances to the next checkout step.
                CheckoutFlowNavigationManager.next()
            }
        }
    }

    private fun initVatCodeField() {
        binding.contactInfoContainer.vatCodeTextInputEditText.apply {
            addTextChangedListener(object : SimpleTextWatcher() {
                // Fires only when a digit is appended at the end. Typing the 9th digit of
                // "123456789" (length 9, start 8) rewrites it as "12345678-9". The 11th character
                // of "12345678-90" becomes "12345678-9-0". Further typing then fills the remaining
                // digits up to the 13 character limit. The setText call re-enters this watcher
                // with length 10 or 12, which matches neither condition, so there is no loop.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    // Inserts the separator dashes of the tax number while typing
                    if ((s.length == 9 && start == 8) || (s.length == 11 && start == 10)) {
                        val vatCodeTextInputEditText = binding.contactInfoContainer.vatCodeTextInputEditText
                        vatCodeTextInputEditText.setText("${s.subSequence(0, s.length - 1)}-${s[s.length - 1]}")
                        val text = vatCodeTextInputEditText.text
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // let typing continue; a null text falls back to 0.
                        vatCodeTextInputEditText.setSelection(text?.length ?: 0)
                    }
                }
            })

            // Only digits can be typed; the dashes come solely from the watcher above.
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
        }
    }

    private fun initContactInfoButton() {
        // Collects the raw field values, including the combined phone number and the selected
        // title, and hands them to the view model.
        binding.contactInfoContainer.saveContactInfoButton.setOnClickListener {
            if (viewModel.validateAndUpdatePersonalInfo(
                    resources,
                    binding.contactInfoContainer.firstNameTextInputEditText?.text.toString(),
                    binding.contactInfoContainer.lastNameTextInputEditText?.text.toString(),
                    binding.contactInfoContainer.emailTextInputEditText?.text.toString(),
                    createPhoneNumber(),
                    binding.contactInfoContainer.titleSelectorSpinner?.selectedItem.toString(),
                    binding.contactInfoContainer.vatCodeTextInputEditText?.text.toString()
                )
            ) {
                // Started only when validation passed; onContactInfoSaved or
                // onContactInfoSaveError ends it.
                binding.contactInfoContainer.saveContactInfoButton.startAnimation()
            }
        }
    }

    private fun initPadding() {
        val displayMetrics = DisplayMetrics()
        // If there is no activity, the metrics are left unfilled and the height reads as 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        paddingBottom = (height * 0.4).toInt()
        onFocusChangeListener = createOnFocusChangeListener(binding.contactInfoContainer.root, resources.getDimensionPixelSize(R.dimen.padding_large), paddingBottom)
    }

    private fun initSpinners() {
        // Without a context, neither spinner gets an adapter.
        context?.let {
            titleAdapter = SingleItemSpinnerAdapter(it, R.layout.spinner_single_item, resources.getStringArray(R.array.titles))
            binding.contactInfoContainer.titleSelectorSpinner?.adapter = titleAdapter

            // The phone_numbers array feeds the provider spinner, not the country code.
            countryCodeAdapter = SingleItemSpinnerAdapter(it, R.layout.spinner_single_item, resources.getStringArray(R.array.phone_numbers))
            binding.contactInfoContainer.phoneNumberProviderSpinner?.adapter = countryCodeAdapter
        }
    }

    /**
     * Joins the three parts with no separator; for example, "+36", "30" and "1234567" give
     * "+36301234567".
     */
    private fun createPhoneNumber(): String {
        return binding.contactInfoContainer.countryCodeTextView?.text.toString() +
                binding.contactInfoContainer.phoneNumberProviderSpinner?.selectedItem.toString() +
                binding.contactInfoContainer.phoneNumberTextInputEditText?.text.toString()
    }

    private fun setupContactInfoFields() {
        val contactInfoFieldsModel = viewModel.config.contactInfoFieldsModel
        // Paired index by index with the views list below, so both lists must keep the same order
        // and length; a shorter views list would throw in the loop.
        val contactInfoFields = arrayListOf<ContactInfoFieldModel?>(
            contactInfoFieldsModel.title,
            contactInfoFieldsModel.lastName,
            contactInfoFieldsModel.firstName,
            contactInfoFieldsModel.email,
            contactInfoFieldsModel.countryCode,
            contactInfoFieldsModel.provider,
            contactInfoFieldsModel.phone,
            contactInfoFieldsModel.vatCode
        )

        val views = arrayListOf<View>(
            binding.contactInfoContainer.titleSelectorSpinner,
            binding.contactInfoContainer.lastNameTextInputLayout,
            binding.contactInfoContainer.firstNameTextInputLayout,
            binding.contactInfoContainer.emailTextInputLayout,
            binding.contactInfoContainer.countryCodeTextView,
            binding.contactInfoContainer.phoneNumberProviderSpinner,
            binding.contactInfoContainer.phoneNumberTextInputLayout,
            binding.contactInfoContainer.vatCodeTextInputLayout
        )

        // A null field model hides its view. A present one shows the view, may mark it mandatory
        // and may disable it.
        contactInfoFields.forEachIndexed { index, contactInfoFieldModel ->

            if (contactInfoFieldModel != null) {
                views[index].visible()
                // Only TextInputLayout views get the mandatory postfix on their hint; the spinners
                // and the country code text view are skipped by the safe cast.
                if (contactInfoFieldModel.required) {
                    (views[index] as? TextInputLayout)?.let { v ->
                        v.hint = "${v.hint}${getString(R.string.hint_mandatory_postfix)}"
                    }
                }
                if (!contactInfoFieldModel.isEditable) {
                    views[index].disable()
                }
            } else {
                views[index].gone()
            }
        }

        // Only the five edit texts get the focus listener, because spinners and the text view take
        // no typed input.
        arrayOf(
            binding.contactInfoContainer.lastNameTextInputEditText,
            binding.contactInfoContainer.firstNameTextInputEditText,
            binding.contactInfoContainer.emailTextInputEditText,
            binding.contactInfoContainer.phoneNumberTextInputEditText,
            binding.contactInfoContainer.vatCodeTextInputEditText
        ).forEach {
            it?.onFocusChangeListener = onFocusChangeListener
        }

        // The save button shows only when contact info is editable, independent of the per-field
        // editable flags.
        if (viewModel.config.isContactInfoEditable) {
            binding.contactInfoContainer.saveContactInfoButton.visible()
        } else {
            binding.contactInfoContainer.saveContactInfoButton.gone()
        }
    }

    /**
     * The view model calls this pair of callbacks on its listener; each Error sets a message on
     * its TextInputLayout, and the matching Ok clears it with null.
     */
    override fun onFirstNameError() {
        binding.contactInfoContainer.firstNameTextInputLayout?.apply {
            error = getString(R.string.first_name_required)
        }
    }

    override fun onFirstNameOk() {
        binding.contactInfoContainer.firstNameTextInputLayout?.apply {
            error = null
        }
    }

    override fun onLastNameError() {
        binding.contactInfoContainer.lastNameTextInputLayout?.apply {
            error = getString(R.string.last_name_required)
        }
    }

    override fun onLastNameOk() {
        binding.contactInfoContainer.lastNameTextInputLayout?.apply {
            error = null
        }
    }

    override fun onEmailError() {
        binding.contactInfoContainer.emailTextInputLayout?.apply {
            error = getString(R.string.bad_email_format)
        }
    }

    override fun onEmailOk() {
        binding.contactInfoContainer.emailTextInputLayout?.apply {
            error = null
        }
    }

    override fun onPhoneError() {
        binding.contactInfoContainer.phoneNumberTextInputLayout?.apply {
            error = getString(R.string.phone_number_required)
        }
    }

    override fun onPhoneOk() {
        binding.contactInfoContainer.phoneNumberTextInputLayout?.apply {
            error = null
        }
    }

    override fun onVatCodeError() {
        binding.contactInfoContainer.vatCodeTextInputLayout?.apply {
            error = getString(R.string.vat_number_required)
        }
    }

    override fun onVatCodeOk() {
        binding.contactInfoContainer.vatCodeTextInputLayout?.apply {
            error = null
        }
    }

    /**
     * This shares the layout with onVatCodeError, so whichever is called last decides the message
     * shown.
     */
    override fun onVatCodeFormatError() {
        binding.contactInfoContainer.vatCodeTextInputLayout?.apply {
            error = getString(R.string.wrong_vat_number)
        }
    }

    override fun onContactInfoSaved() {
        // The result can arrive after the fragment is detached; the isAdded guard skips touching
        // views and navigation then.
        if (isAdded) {
            binding.contactInfoContainer.saveContactInfoButton?.endAnimation()

            CheckoutFlowNavigationManager.next()
        }
    }

    override fun onContactInfoSaveError(error: String) {
        if (isAdded) {
            binding.contactInfoContainer.saveContactInfoButton?.endAnimation()

            // Shows the view model's error text as-is in an info dialog.
            DialogManager.showInfoDialog(error, context)
        }
    }
}
