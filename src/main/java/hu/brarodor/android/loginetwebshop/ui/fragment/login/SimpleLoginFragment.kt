/*
 * Runs the email step of the sign-in flow. The Next button (or the keyboard's Done key) sends the
 * typed email to SimpleLoginViewModel. The view model answers through the LoginFragmentListener
 * overrides below, which set field errors, stop the button animation, open the password,
 * registration or forgotten-password screen, or show a dialog. init runs from onActivityCreated,
 * after onCreateView has set the binding. The title bar is configured by posting an event on the
 * default EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.login

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView

import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentSimpleLoginBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.showSoftKeyboard
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.LoginFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.SocialLoginViewModel
import hu.brarodor.android.loginetwebshop.viewModel.login.SimpleLoginViewModel

import org.greenrobot.eventbus.EventBus

/**
 * The simple login fragment class.
 */
class SimpleLoginFragment: BaseFragment(),
    LoginFragmentListener {

    companion object {
        @JvmStatic
        fun newInstance() = SimpleLoginFragment()
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSimpleLoginBinding

    private lateinit var simpleLoginViewModel: SimpleLoginViewModel

    /**
     * Assigned in initPadding, which must run before the listener is attached to the email field
     * in init.
     */
    private lateinit var onFocusChangeListener: OnFocusChangeListener

    /**
     * Keyboard-time bottom padding in pixels; for example, a display 2000 px high gives 800.
     */
    private var paddingBottom = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentSimpleLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        init()
    }

    override fun onStop() {
        super.onStop()
        // Passes the default large padding so the container does not keep its keyboard-time
        // padding after the fragment stops.
        binding.containerConstraintLayout.resetKeyboardPadding(resources.getDimensionPixelSize(R.dimen.padding_large))
    }

    private fun init() {
        bindTitleBar()

        simpleLoginViewModel = ViewModelProviders.of(this).get(SimpleLoginViewModel::class.java)
        // Registers this fragment as the callback target, so the view model's results arrive
        // through the listener methods below.
        simpleLoginViewModel.loginFragmentListener = this
        SocialLoginViewModel.addSocialLoginFragmentToLayout(childFragmentManager, R.id.fragment_social_login_container)

        binding.nextButton.setOnClickListener { _ ->
            val email = binding.emailTextInputEditText?.text?.toString()
            // checkEmailAddress returns whether the email passes the check; field errors reach the
            // screen through emailEmpty or emailFormatError.
            val valid = simpleLoginViewModel.checkEmailAddress(resources, email)

            // The animation starts only for a valid email; the result callbacks below call
            // endAnimation to stop it.
            if (valid) {
                binding.nextButton?.startAnimation()
            }
        }

        initPadding()
        // Relies on initPadding having run on the line above; otherwise the lateinit listener is
        // still unassigned.
        binding.emailTextInputEditText.onFocusChangeListener = onFocusChangeListener
        binding.emailTextInputEditText.showSoftKeyboard()
        // The Done key reuses the Next button's click handler; returning true consumes the action,
        // and false leaves other actions to default handling.
        binding.emailTextInputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.nextButton?.callOnClick()
                true
            } else {
                false
            }
        }
        setKeyboardHiding()
    }

    private fun bindTitleBar() {
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.sign_up_or_sign_in)).build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initPadding() {
        val displayMetrics = DisplayMetrics()
        // If the fragment has no activity, the metrics stay zero and paddingBottom becomes 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Bottom padding used while the keyboard is shown: 40% of the screen height
        paddingBottom = (displayMetrics.heightPixels * 0.4).toInt()

        // The listener is built from two values: padding_large as the normal padding and
        // paddingBottom as the keyboard-time padding.
        onFocusChangeListener = binding.containerConstraintLayout.createOnFocusChangeListener(
            resources.getDimensionPixelSize(R.dimen.padding_large),
            paddingBottom
        )
    }

    private fun setKeyboardHiding() {
        binding.containerConstraintLayout.run {
            // Tapping the container outside the field hides the keyboard and clears focus, which
            // in turn triggers the field's focus listener.
            setOnClickListener { view ->
                view.hideSoftKeyboard()
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    /**
     * Called when the email address is empty.
     */
    override fun emailEmpty() {
        binding.emailTextInputLayout?.error = getString(R.string.email_required)
    }

    /**
     * Called when the email address is not in a valid form.
     */
    override fun emailFormatError() {
        binding.emailTextInputLayout?.error = getString(R.string.bad_email_format)
    }

    /**
     * Called when the email address is in a valid form.
     */
    override fun emailOk() {
        // A null error clears any message left from an earlier failed check.
        binding.emailTextInputLayout?.error = null
    }

    /**
     * Called when the email address belongs to an existing account.
     *
     * @param email The existing email address.
     */
    override fun emailExist(email: String) {
        // Results can arrive after the fragment is detached, when getString, context and
        // navigation are not usable, so each result callback first checks isAdded.
        if (isAdded) {
            binding.nextButton?.endAnimation()
            NavigationManager.navigateToPassword(email)
        }
    }

    /**
     * Called when the email address is available.
     *
     * @param email Email address which are available.
     */
    override fun emailAvailable(email: String) {
        if (isAdded) {
            binding.nextButton?.endAnimation()
            NavigationManager.navigateToRegistration(email)
        }
    }

    /**
     * Called when the email check has an error.
     *
     * @param errorMessage Error response message.
     */
    override fun emailError(errorMessage: String) {
        if (isAdded) {
            binding.nextButton?.endAnimation()
            // Shows the error message from the response in an info dialog; the user stays on this
            // screen.
            DialogManager.showInfoDialog(errorMessage, context)
        }
    }

    /**
     * Called when this email address is unregistered.
     */
    override fun unregisteredEmail() {
        if (isAdded) {
            binding.nextButton?.endAnimation()
            // Keeps the user on this screen and shows the unregistered-email error on the field.
            binding.emailTextInputLayout?.error = getString(R.string.unregistered_email)
        }
    }

    /**
     * Called when the email address exists and goes to the forgotten password.
     *
     * @param email Email address which goes to forgotten password.
     */
    override fun emailExistToForgottenPassword(email: String) {
        if (isAdded) {
            NavigationManager.navigateToForgottenPassword(email)
        }
    }
}
