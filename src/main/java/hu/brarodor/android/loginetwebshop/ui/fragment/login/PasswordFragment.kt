/*
 * Drives the password step of a login flow. The fragment loads the flow data from its arguments
 * into a PasswordViewModel, shows the email, and passes the typed password to viewModel.login when
 * the button is tapped or the keyboard's Done action fires. The result comes back later as a
 * ClassicLoginSuccessEvent or ClassicLoginErrorEvent. The handlers for these events stop the
 * button animation and then either navigate onward or show an error. All setup happens in init,
 * and initPadding must run before the focus listener is attached, because it creates that
 * listener.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.login

import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.ClassicLoginErrorEvent
import hu.brarodor.android.loginetwebshop.event.ClassicLoginSuccessEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.LoginFlowFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentLoginPasswordBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.showSoftKeyboard
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.login.PasswordViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PasswordFragment : BaseFragment() {

    private lateinit var binding: FragmentLoginPasswordBinding

    private lateinit var viewModel: PasswordViewModel

    /**
     * Set to 40% of the display height in pixels, which is the extra padding given to the focus
     * listener.
     */
    private var paddingBottom: Int = 0
    /**
     * Assigned only in initPadding, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener

    companion object {

        @JvmStatic
        fun newInstance(data: Parcelable): PasswordFragment {
            val fragment = PasswordFragment()
            // init reads the data back with this same key, so the two strings must match.
            fragment.arguments =
                bundleOf("fragment_data_key" to data)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ScrollView {
        binding =
            FragmentLoginPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding is already inflated when init uses it.
        init()
    }

    override fun onStop() {
        super.onStop()
        // Puts the container back to padding_large, so the padding added for the keyboard does not
        // remain after the fragment stops.
        resetKeyboardPadding(
            binding.containerConstraintLayout,
            resources.getDimensionPixelSize(R.dimen.padding_large)
        )
    }

    private fun init() {
        viewModel = ViewModelProviders.of(this).get(PasswordViewModel::class.java)
        arguments?.let {
            // This cast throws ClassCastException if the stored Parcelable is another type. A
            // missing value leaves the view model's existing fragmentData in place.
            val data = it.getParcelable("fragment_data_key") as LoginFlowFragmentData?
            if (data != null) {
                viewModel.fragmentData = data
            }
        }
        bindTitleBar()
        // If the edit text or its text is null, nothing is sent and no animation starts.
        binding.loginButton?.setOnClickListener { view ->
            binding.passwordTextInputEditText?.text?.let { password ->
                binding.loginButton?.startAnimation()
                // No value is returned here, and the outcome arrives through the event handlers
                // below.
                viewModel.login(password.toString())
            }
        }

        // Must run before the next line, which reads the listener this call creates.
        initPadding()
        binding.passwordTextInputEditText?.onFocusChangeListener = onFocusChangeListener

        // A null email is shown as an empty string.
        binding.emailTextView?.text = viewModel.fragmentData.email ?: ""

        binding.forgottenPasswordTextView?.setOnClickListener {
            NavigationManager.navigateToForgottenPassword(viewModel.fragmentData.email)
        }

        binding.passwordTextInputEditText?.showSoftKeyboard()

        binding.passwordTextInputEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done goes through the same path as the button click. Returning true consumes the
                // action, while any other action returns false and falls through to default
                // handling.
                binding.loginButton?.callOnClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false

        }

        setKeyboardHiding()
    }

    private fun bindTitleBar() {
        val titleBarModel =
            TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText("")
                .leftSideIconRes(R.drawable.arrow_back)
                .leftSideIconClickListener {
                    NavigationManager.onBackPressed()
                }
                .build()
        // The title bar is not built here. It is posted on the default EventBus for a subscriber
        // to render.
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initPadding() {
        val displaymetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        // For example, a display 2000 px high gives 0.4 × 2000 = 800 px.
        paddingBottom = (0.4 * displaymetrics.heightPixels).toInt()
        onFocusChangeListener =
            createOnFocusChangeListener(
                binding.containerConstraintLayout,
                resources.getDimensionPixelSize(R.dimen.padding_large), paddingBottom
            )
    }

    private fun setKeyboardHiding() {
        // A tap on the background hides the keyboard and removes focus from the password field.
        binding.containerConstraintLayout?.setOnClickListener {
            it.hideSoftKeyboard()
            activity?.currentFocus?.clearFocus()
        }
    }

    @Subscribe
    fun onClassicLoginSuccessEvent(event: ClassicLoginSuccessEvent) {
        // The event may arrive after the fragment is detached, and calls such as getString would
        // then throw.
        if (isAdded) {
            binding.passwordTextInputEditText?.hideSoftKeyboard()
            binding.loginButton?.endAnimation()
            // The order matters: the current tab stack is cleared first, then the profile tab is
            // selected, and then the post-login navigation runs.
            NavigationManager.clearCurrentMainTabStack()
            NavigationManager.changeProfileMainTab()
            NavigationManager.handleNavigationAfterLogin()
        }
    }

    @Subscribe
    fun onClassicLoginErrorEvent(event: ClassicLoginErrorEvent) {
        if (isAdded) {
            binding.loginButton?.endAnimation()
            // The error text stays on the field until something else replaces or clears it.
            binding.passwordTextInputLayout?.error = getString(R.string.authentication_failed)
        }
    }
}
