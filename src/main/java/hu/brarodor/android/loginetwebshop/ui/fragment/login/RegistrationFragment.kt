/*
 * Shows the registration form, gathers its input into a RegistrationFormData and hands it to
 * RegistrationViewModel, which validates it and reports back through the
 * RegistrationFragmentListener callbacks below. Those callbacks set or clear field errors, show
 * dialogs, or end the button animation that a click starts. init runs once the activity exists and
 * wires everything in a fixed order: view model first, then padding, then field visibility. A
 * successful registration is stored as a navigation action in the view model and only carried out
 * while the fragment is resumed. Loyalty card codes can also be scanned with ZXing after a camera
 * permission check.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.login

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders

import com.google.zxing.integration.android.IntentIntegrator

import hu.brarodor.android.loginetwebshop.enumeration.RegistrationNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TermAndConditionsModel
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.LoginFlowFragmentData
import hu.brarodor.android.loginetwebshop.model.validation.RegistrationFormData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentRegistrationBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.addScheme
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.adapter.base.SingleItemSpinnerAdapter
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.RegistrationFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.PermissionManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.SocialLoginViewModel
import hu.brarodor.android.loginetwebshop.viewModel.login.RegistrationViewModel

import org.greenrobot.eventbus.EventBus

class RegistrationFragment : BaseFragment(), RegistrationFragmentListener {

    /**
     * The parcelable is stored under "fragment_data_key", the same key initViewModel reads back as
     * LoginFlowFragmentData.
     */
    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable) =
                RegistrationFragment().apply {
                    arguments = bundleOf(
                            "fragment_data_key" to data
                    )
                }
    }

    /**
     * Set in initViewModel; every listener callback and click handler reads it, so they need init
     * to have run first.
     */
    private lateinit var viewModel: RegistrationViewModel
    private lateinit var binding: FragmentRegistrationBinding
    /**
     * Built in initPadding and attached to every text field in initUIElements, so initPadding has
     * to run before initUIElements.
     */
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener
    /**
     * Bottom padding used while a field has focus: 40% of the screen height, e.g. 1920 px gives
     * 768 px.
     */
    private var paddingBottom = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * init runs here rather than in onCreateView because initPadding reads the activity's window
     * manager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()

        // Applies a navigation action that was stored while the fragment was not resumed, e.g. a
        // registration that succeeded while it was paused.
        handleNavigation(viewModel.navigationAction)
    }

    /**
     * parseActivityResult returns null for requests the scanner did not start, and those go on to
     * super. A cancelled scan gives null contents and leaves the field unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                binding.loyaltyCardCodeTextInputEditText?.setText(result.contents)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Starts the scan only when the result belongs to the camera request code that
     * checkCameraPermission used and the permission was granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        PermissionManager.checkPermissionRequestResult(requestCode, PermissionManager.cameraPermissionRequestCode,
                Manifest.permission.CAMERA, permissions, grantResults,
                object : PermissionManager.PermissionResponseListener {
                    override fun permissionGranted() {
                        startBarCodeScan()
                    }
                })
    }

    override fun onStop() {
        super.onStop()

        // As soon as the fragment closes, we have to reset the padding on the parent view.
        resetKeyboardPadding(binding.containerConstraintLayout, resources.getDimensionPixelSize(R.dimen.padding_large))
    }

    /**
     * Sets PROFILE before calling handleNavigation. If the fragment is not resumed, the action
     * stays in the view model and onResume carries it out.
     */
    override fun onSuccessfulRegistration() {
        binding.registrationButton?.endAnimation()
        viewModel.navigationAction = RegistrationNavigationAction.PROFILE
        handleNavigation(viewModel.navigationAction)
    }

    /**
     * The isAdded check guards against a callback that arrives after the fragment was detached,
     * since context is needed for the dialog.
     */
    override fun onRegistrationError(error: String) {
        if (isAdded) {
            binding.registrationButton?.endAnimation()
            DialogManager.showInfoDialog(error, context)
        }
    }

    /**
     * This and the following validation callbacks put a localized error on the matching
     * TextInputLayout, and the Ok variants clear it with null.
     */
    override fun emailEmpty() {
        binding.emailTextInputLayout?.error = getString(R.string.email_required)
    }

    override fun emailFormatError() {
        binding.emailTextInputLayout?.error = getString(R.string.bad_email_format)
    }

    override fun emailOk() {
        binding.emailTextInputLayout?.error = null
    }

    override fun onPasswordWrongFormat() {
        binding.passwordTextInputLayout?.error = getString(R.string.wrong_password_format)
    }

    override fun onPasswordOk() {
        binding.passwordTextInputLayout?.error = null
    }

    override fun onConfirmPasswordOk() {
        binding.confirmPasswordTextInputLayout?.error = null
    }

    override fun onPasswordsNotTheSame() {
        binding.confirmPasswordTextInputLayout?.error = getString(R.string.confirm_password_not_match)
    }

    override fun onFirstNameEmpty() {
        binding.firstNameTextInputLayout?.error = getString(R.string.first_name_required)
    }

    override fun onFirstNameOk() {
        binding.firstNameTextInputLayout?.error = null
    }

    override fun onLastNameEmpty() {
        binding.lastNameTextInputLayout?.error = getString(R.string.last_name_required)
    }

    override fun onLastNameOk() {
        binding.lastNameTextInputLayout?.error = null
    }

    override fun onPhoneNumberError() {
        binding.phoneNumberTextInputLayout?.error = getString(R.string.phone_number_check)
    }

    override fun onPhoneOk() {
        binding.phoneNumberTextInputLayout?.error = null
    }

    override fun onTermsAndConditionNotAccepted() {
        DialogManager.showInfoDialog(getString(R.string.missing_terms_and_conditions), context)
    }

    /**
     * Unlike the other server-side errors, a taken email is shown inline on the email field
     * instead of in a dialog.
     */
    override fun onEmailIsTaken() {
        if (isAdded) {
            binding.registrationButton?.endAnimation()
            binding.emailTextInputLayout?.error = getString(R.string.taken_email)
        }
    }

    /**
     * Server-side loyalty card error: stops the button animation and shows the message, but only
     * while the fragment is attached.
     */
    override fun loyaltyCardError(error: String) {
        if (isAdded) {
            binding.registrationButton?.endAnimation()
            DialogManager.showInfoDialog(error, context)
        }
    }

    override fun loyaltyCardFormatError() {
        DialogManager.showInfoDialog(getString(R.string.loyaltyFormatError), context)
    }

    /**
     * The order matters: the later steps read viewModel, and initUIElements needs the listener
     * that initPadding creates.
     */
    private fun init() {
        initViewModel()
        bindTitleBar()
        initPadding()
        initUIElements()
        initTitleSpinner()
        initCountryCodeSpinner()
        initRegisterButtonClick()
        // Pre-fills the email carried in the fragment data, e.g. one typed on an earlier login
        // screen.
        binding.emailTextInputEditText?.setText(viewModel.fragmentData.email)
        binding.scanBarCodeButton?.setOnClickListener { checkCameraPermission() }
        binding.termsAndConditionsView?.bind(TermAndConditionsModel())
        binding.loyaltyCardCodeTextInputEditText?.addScheme(viewModel.loyaltyCardScheme)
        SocialLoginViewModel.addSocialLoginFragmentToLayout(childFragmentManager, R.id.fragment_social_login_container)

        setKeyboardHiding()
    }

    private fun initPadding() {
        // If activity is null the metrics stay zero, so paddingBottom becomes 0.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        paddingBottom = (displayMetrics.heightPixels * 0.4).toInt()
        // Passes the normal large padding and the enlarged bottom padding to the BaseFragment
        // helper, which builds the shared focus listener.
        onFocusChangeListener = createOnFocusChangeListener(binding.containerConstraintLayout,
                resources.getDimensionPixelSize(R.dimen.padding_large), paddingBottom)
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment. Assigning the listener again on every init
        // keeps callbacks pointed at the current fragment instance.
        viewModel = ViewModelProviders.of(this).get(RegistrationViewModel::class.java)
        viewModel.registrationFragmentListener = this

        // fragmentData is replaced only when the arguments contain it, so an existing value
        // survives otherwise.
        arguments?.getParcelable<LoginFlowFragmentData>("fragment_data_key")?.let {
            viewModel.fragmentData = it
        }
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.sign_up))
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener(View.OnClickListener { NavigationManager.onBackPressed() })
                .build()
        // The title bar is built here and posted on the default EventBus for whatever hosts the
        // bar. Its back icon routes to NavigationManager.onBackPressed.
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initUIElements() {
        viewModel.apply {
            // fields and inputLayouts are index-aligned: entry i of one belongs to entry i of the
            // other, so both lists must keep the same order.
            val fields = arrayListOf(uiElements.email, uiElements.password, uiElements.passwordConfirmation,
                    uiElements.firstName, uiElements.lastName, uiElements.phoneNumber, uiElements.loyaltyCardNumber)
            val inputLayouts = arrayListOf(binding.emailTextInputLayout, binding.passwordTextInputLayout,
                    binding.confirmPasswordTextInputLayout, binding.firstNameTextInputLayout, binding.lastNameTextInputLayout,
                    binding.phoneNumberTextInputLayout, binding.loyaltyCardCodeTextInputLayout)

            // A null uiElements entry hides its layout. A present one shows it, and a required one
            // also gets the mandatory postfix appended to its hint, e.g. "Email" plus the postfix.
            fields.forEachIndexed { index, field ->
                field?.let {
                    inputLayouts[index]?.visible()
                    if (field.required) {
                        inputLayouts[index]?.hint = inputLayouts[index]?.hint.toString() + getString(R.string.hint_mandatory_postfix)
                    }
                } ?: kotlin.run {
                    inputLayouts[index]?.gone()
                }
            }

            if (uiElements.personTitle != null) {
                binding.titleSelectorSpinner?.visible()
            } else {
                binding.titleSelectorSpinner?.gone()
            }

            // The country code label and provider spinner are shown and hidden together with the
            // phone field, because createPhoneNumber combines all three.
            if (uiElements.phoneNumber != null) {
                binding.countryCodeTextView?.visible()
                binding.phoneNumberProviderSpinner?.visible()
            } else {
                binding.countryCodeTextView?.gone()
                binding.phoneNumberProviderSpinner?.gone()
            }

            if (uiElements.loyaltyCardNumber != null) {
                binding.scanBarCodeButton?.visible()
            } else {
                binding.scanBarCodeButton?.gone()
            }

            // Every text field gets the same focus listener, so the order of this list does not
            // matter.
            arrayListOf(binding.emailTextInputEditText, binding.passwordTextInputEditText, binding.confirmPasswordTextInputEditText,
                    binding.lastNameTextInputEditText, binding.firstNameTextInputEditText, binding.phoneNumberTextInputEditText,
                    binding.loyaltyCardCodeTextInputEditText).forEach { textInputEditText ->
                textInputEditText?.let {
                    it.onFocusChangeListener = onFocusChangeListener
                }
            }
        }
    }

    private fun initTitleSpinner() {
        context?.let { context ->
            val adapter = SingleItemSpinnerAdapter(context, R.layout.spinner_single_item, resources.getStringArray(R.array.titles))
            binding.titleSelectorSpinner?.adapter = adapter
            // Returning false leaves the touch unconsumed, so the spinner's default handling still
            // opens it.
            binding.titleSelectorSpinner?.setOnTouchListener { _, _ -> false }
            // Preselects the first entry, so personTitle is never null while the spinner has
            // items.
            binding.titleSelectorSpinner?.setSelection(0)
        }
    }

    private fun initCountryCodeSpinner() {
        context?.let { context ->
            val adapter = SingleItemSpinnerAdapter(context, R.layout.spinner_single_item, resources.getStringArray(R.array.phone_numbers))

            binding.phoneNumberProviderSpinner?.adapter = adapter
            binding.phoneNumberProviderSpinner?.setOnTouchListener { _, _ -> false }
            binding.phoneNumberProviderSpinner?.setSelection(0)
        }
    }

    private fun initRegisterButtonClick() {
        // Empty text fields are sent as null rather than "", and the terms flag falls back to
        // false when its view is missing.
        binding.registrationButton.setOnClickListener {
            val registrationFormData = RegistrationFormData(
                    email = binding.emailTextInputEditText?.text?.let { if (it.isNotEmpty()) binding.emailTextInputEditText?.text.toString() else null },
                    password = binding.passwordTextInputEditText?.text?.let { if (it.isNotEmpty()) binding.passwordTextInputEditText?.text.toString() else null },
                    passwordConfirmation = binding.confirmPasswordTextInputEditText?.text?.let { if (it.isNotEmpty()) binding.confirmPasswordTextInputEditText?.text.toString() else null },
                    firstName = binding.firstNameTextInputEditText?.text?.let { if (it.isNotEmpty()) binding.firstNameTextInputEditText?.text.toString() else null },
                    lastName = binding.lastNameTextInputEditText?.text?.let { if (it.isNotEmpty()) binding.lastNameTextInputEditText?.text.toString() else null },
                    personTitle = binding.titleSelectorSpinner?.selectedItem?.toString(),
                    phoneNumber = createPhoneNumber(),
                    loyaltyCardNumber = createLoyaltyCardCode(),
                    termsAndConditionsIsAccepted = binding.termsAndConditionsView?.isAccepted() ?: false
            )

            // The loading animation starts only when validateAndRegisterUser returns true. The
            // success and error callbacks are what end it.
            if (viewModel.validateAndRegisterUser(resources, registrationFormData)) {
                binding.registrationButton?.startAnimation()
            }
        }
    }

    private fun setKeyboardHiding() {
        // Tapping the background hides the keyboard and clears focus, which also triggers the
        // shared focus listener.
        binding.containerConstraintLayout?.setOnClickListener {
            hideSoftKeyboard(it)
            activity?.currentFocus?.clearFocus()
        }
    }

    private fun startBarCodeScan() {
        // forSupportFragment makes the scan result come back to this fragment's onActivityResult
        // rather than the activity's.
        IntentIntegrator.forSupportFragment(this).initiateScan()
    }

    private fun checkCameraPermission() {
        context?.let {
            // Scans at once when the permission is already held. Otherwise it requests the
            // permission with the code that onRequestPermissionsResult checks for.
            PermissionManager.checkPermission(it, Manifest.permission.CAMERA, object : PermissionManager.CheckPermissionListener {
                override fun permissionGranted() {
                    startBarCodeScan()
                }

                override fun requestPermissionNeeded(permissionsToRequest: Array<String>) {
                    requestPermissions(permissionsToRequest, PermissionManager.cameraPermissionRequestCode)
                }
            })
        }
    }

    /**
     * Returns null when the number field is empty. Otherwise it joins country code text, selected
     * provider and typed number, e.g. "+36", "20" and "1234567" give "+36201234567".
     */
    private fun createPhoneNumber(): String? {
        var phoneNumberString: String? = null

        if (binding.phoneNumberTextInputEditText?.text?.isNotEmpty() == true) {
            // The leading "" makes every + a string concatenation of the parts.
            phoneNumberString = "" + binding.countryCodeTextView?.text + binding.phoneNumberProviderSpinner?.selectedItem + binding.phoneNumberTextInputEditText?.text
        }

        return phoneNumberString
    }

    /**
     * Strips every occurrence of the view model's separator: if the separator were "-",
     * "1234-5678" would become "12345678". Empty input gives null.
     */
    private fun createLoyaltyCardCode(): String? {
        val loyaltyCardCodeText = binding.loyaltyCardCodeTextInputEditText?.text
        return if (loyaltyCardCodeText?.isNotEmpty() == true) {
            viewModel.loyaltyCardSeparator
                    .let { separator -> binding.loyaltyCardCodeTextInputEditText?.text.toString().replace(separator, "") }
        } else null
    }

    /**
     * Does nothing unless resumed. Otherwise it runs the action and then clears it, so each stored
     * action runs once.
     */
    private fun handleNavigation(navigationAction: RegistrationNavigationAction?) {
        if (isResumed) {
            when (navigationAction) {
                RegistrationNavigationAction.PROFILE -> navigateToProfile()
                null -> {}
            }

            viewModel.navigationAction = null
        }
    }

    /**
     * Clears the current main tab's back stack, switches to the profile tab, then hands off to the
     * post-login navigation, in that order.
     */
    private fun navigateToProfile() {
        NavigationManager.clearCurrentMainTabStack()
        NavigationManager.changeProfileMainTab()
        NavigationManager.handleNavigationAfterLogin()
    }
}
