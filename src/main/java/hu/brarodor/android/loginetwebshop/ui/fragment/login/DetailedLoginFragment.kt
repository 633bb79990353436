/*
 * Drives an email-and-password sign-in screen: the view is inflated from a generated binding, and
 * once the activity exists init wires up the title bar, view model, embedded social-login
 * fragment, focus padding, click handlers and registration visibility. Validation and login run in
 * DetailedLoginViewModel, which reports back through the DetailedLoginFragmentListener methods
 * this class implements, so problems appear as errors on the text input layouts or in dialogs.
 * Login outcomes arrive as EventBus events handled by the two @Subscribe methods, which stop the
 * button animation and then either navigate onward or show the error. init must run after
 * onCreateView, since nearly every step reads the lateinit binding.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.login

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView

import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.enumeration.LoginType
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.ClassicLoginErrorEvent
import hu.brarodor.android.loginetwebshop.event.ClassicLoginSuccessEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentDetailedLoginBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.DetailedLoginFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.SocialLoginViewModel
import hu.brarodor.android.loginetwebshop.viewModel.login.DetailedLoginViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DetailedLoginFragment : BaseFragment(), DetailedLoginFragmentListener {

    /**
     * Assigned in onCreateView and read by nearly every other method, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: FragmentDetailedLoginBinding
    private lateinit var detailedLoginViewModel: DetailedLoginViewModel
    private var paddingBottom: Int = 0
    /**
     * Built in initPadding and shared by both text fields, so init must call initPadding before
     * initListeners or reading this lateinit throws.
     */
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener

    companion object {
        @JvmStatic
        fun newInstance() = DetailedLoginFragment()
    }

    /**
     * Returns the binding root typed as ScrollView, which holds only while the layout's root
     * element is a ScrollView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentDetailedLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setup waits for onActivityCreated so that activity is attached when initPadding reads its
     * windowManager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        bindTitleBar()
        // ViewModelProviders scopes the view model to this fragment, so it outlives configuration
        // changes while the listener on the next line is reassigned to the current fragment on
        // every init.
        detailedLoginViewModel = ViewModelProviders.of(this).get(DetailedLoginViewModel::class.java)
        detailedLoginViewModel.detailedLoginFragmentListener = this
        // The social-login fragment goes through the child fragment manager, so its lifecycle
        // follows this fragment's.
        SocialLoginViewModel.addSocialLoginFragmentToLayout(childFragmentManager, R.id.fragment_social_login_container)
        initPadding()
        initListeners()
        handleRegistrationButtonAvailability()
        setKeyboardHiding()
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.sign_up_or_sign_in))
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initPadding() {
        val displayMetrics = DisplayMetrics()
        // If activity is null the metrics stay zeroed and paddingBottom becomes 0; a display 2000
        // pixels high gives 2000 * 0.4 = 800.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Extra bottom padding while the keyboard is shown: 40% of the screen height
        paddingBottom = (displayMetrics.heightPixels * 0.4).toInt()
        onFocusChangeListener = createOnFocusChangeListener(
            binding.containerConstraintLayout,
            resources.getDimensionPixelSize(R.dimen.padding_large),
            paddingBottom
        )
    }

    private fun setKeyboardHiding() {
        // Tapping the background hides the keyboard and clears focus, which also fires the shared
        // focus listener on the field that loses focus.
        binding.containerConstraintLayout?.setOnClickListener {
            it.hideSoftKeyboard()
            activity?.currentFocus?.clearFocus()
        }
    }

    private fun handleRegistrationButtonAvailability() {
        // Registration is offered only when the view model allows it; gone rather than invisible
        // lets the layout close the space.
        if (detailedLoginViewModel.isRegistrationEnabled()) {
            binding.dividerView.visible()
            binding.registrationButton.visible()
        } else {
            binding.dividerView.gone()
            binding.registrationButton.gone()
        }
    }

    override fun onStop() {
        super.onStop()
        // Hands the normal large padding back when the screen stops, the counterpart of the focus
        // listener built in initPadding.
        resetKeyboardPadding(
            binding.containerConstraintLayout,
            resources.getDimensionPixelSize(R.dimen.padding_large)
        )
    }

    //Listeners
    private fun initListeners() {
        binding.forgottenPasswordTextView.setOnClickListener {
            // Passes whatever email is currently typed to the forgotten-password navigation.
            NavigationManager.navigateToForgottenPassword(binding.emailTextInputEditText?.text.toString())
        }

        binding.loginButton.setOnClickListener {
            val email = binding.emailTextInputEditText?.text?.toString()
            val password = binding.passwordTextInputEditText?.text?.toString()
            // checkEmailAddress answers through the listener callbacks below; the animation starts
            // only when it returns true and is ended by emailAvailable, emailError or the login
            // event handlers.
            if (detailedLoginViewModel.checkEmailAddress(resources, email, password)) {
                binding.loginButton?.startAnimation()
            }
        }

        binding.registrationButton.setOnClickListener {
            NavigationManager.navigateToRegistration(binding.emailTextInputEditText?.text.toString()) }

        // The keyboard Done action on the password field goes through the login button's click
        // handler, so both paths validate the same way; returning true consumes the action.
        binding.passwordTextInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.loginButton?.callOnClick()
                return@setOnEditorActionListener true }
            return@setOnEditorActionListener false
        }

        binding.emailTextInputEditText?.onFocusChangeListener = onFocusChangeListener
        binding.passwordTextInputEditText?.onFocusChangeListener = onFocusChangeListener
    }

    //Interface Functions
    override fun emailAvailable(email: String) {
        // An email that is not registered yet leads straight to registration once the login
        // animation stops.
        binding.loginButton?.endAnimation()
        NavigationManager.navigateToRegistration(email)
    }

    override fun emailExist(email: String, password: String) {
        // Only forwards to the view model; the login button animation is left running here.
        detailedLoginViewModel.login(email, password)
    }

    override fun unregisteredEmail() {
        binding.emailTextInputLayout?.error = getString(R.string.unregistered_email)
    }

    override fun emailExistToForgottenPassword(email: String) {
        NavigationManager.navigateToForgottenPassword(email)
    }

    override fun emailEmpty() {
        binding.emailTextInputLayout?.error = getString(R.string.email_required)
    }

    override fun emailFormatError() {
        binding.emailTextInputLayout?.error = getString(R.string.bad_email_format)
    }

    override fun emailOk() {
        binding.emailTextInputLayout?.error = null
    }

    override fun passwordEmpty() {
        // An empty password shows the generic authentication-failed text rather than a dedicated
        // message.
        binding.passwordTextInputLayout?.error = getString(R.string.authentication_failed)
    }

    override fun passwordNotEmpty() {
        binding.passwordTextInputLayout?.error = null
    }

    override fun emailError(errorMessage: String) {
        binding.loginButton?.endAnimation()
        DialogManager.showInfoDialog(errorMessage, context)
    }

    @Subscribe
    fun onClassicLoginSuccessEvent(eventClassic: ClassicLoginSuccessEvent) {
        // Events reaching a fragment that is no longer attached are ignored, since getString and
        // navigation need a host.
        if (isAdded.not()) return

        binding.passwordTextInputEditText?.hideSoftKeyboard()

        // Only the CLASSIC type ends this button's animation; other login types share the event
        // without touching the button.
        when (eventClassic.loginType) {
            LoginType.CLASSIC -> {
                binding.loginButton?.endAnimation()
            }
            else -> {
            }
        }

        // These three navigation calls run in this order after every successful login, whatever
        // its type.
        NavigationManager.needToClearAllMainTabs()
        NavigationManager.changeProfileMainTab()
        NavigationManager.handleNavigationAfterLogin()
    }

    @Subscribe
    fun onClassicLoginErrorEvent(eventClassic: ClassicLoginErrorEvent) {
        if (isAdded.not()) return

        when (eventClassic.loginType) {
            LoginType.CLASSIC -> {
                binding.loginButton?.endAnimation()
                binding.passwordTextInputLayout?.error = getString(R.string.authentication_failed)
            }
            else -> {
            }
        }

        // The dialog appears for every login type, while the field error and the end of the
        // animation happen only for CLASSIC.
        DialogManager.showInfoDialog(eventClassic.errorMessage, context)
    }
}
