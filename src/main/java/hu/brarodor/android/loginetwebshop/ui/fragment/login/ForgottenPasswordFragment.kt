/*
 * Shows a forgotten-password screen that prefills an email field, hands the typed address to the
 * view model on a button press, and reacts to the view model's callbacks. After onCreateView
 * inflates the binding, onActivityCreated runs init, which gets the view model, loads the email
 * from the arguments and registers this fragment as the view model's listener. If no email was
 * passed, the field is filled from the view model's user-email LiveData instead. Listener
 * callbacks set field errors, stop the button animation, and show a dialog or toast.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.login

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ForgottenPasswordFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentForgottenPasswordBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.ForgottenPasswordFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.login.ForgottenPasswordViewModel

import org.greenrobot.eventbus.EventBus

class ForgottenPasswordFragment : BaseFragment(), ForgottenPasswordFragmentListener {

    private lateinit var binding: FragmentForgottenPasswordBinding
    private lateinit var viewModel: ForgottenPasswordViewModel

    companion object {

        /**
         * The parcelable is stored under "fragment_data_key", the same key init reads back as
         * ForgottenPasswordFragmentData, so the two must stay in step.
         */
        @JvmStatic
        fun newInstance(data: Parcelable) =
            ForgottenPasswordFragment().apply {
                arguments = bundleOf("fragment_data_key" to data)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentForgottenPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * init runs here because it uses binding, which is lateinit and only set once onCreateView has
     * run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /**
     * Each emitted value goes to both the text field and viewModel.email, keeping the two the
     * same.
     */
    private val emailObserver = Observer<String?> { newValue ->
        binding.emailTextInputEditText?.setText(newValue)
        viewModel.email = newValue
    }

    private fun init() {
        viewModel =
            ViewModelProviders.of(this).get(ForgottenPasswordViewModel::class.java)

        arguments?.let {
            // Overwrites viewModel.email, so it becomes null when the data holds no email.
            viewModel.email = it.getParcelable<ForgottenPasswordFragmentData>("fragment_data_key")?.email
        }

        // This is set before the button listener exists, so every validation result from a click
        // reaches this fragment.
        viewModel.forgottenPasswordFragmentListener = this

        // The LiveData is only observed when the arguments gave no email. Removing the observer
        // first leaves one registration if init runs again.
        if (viewModel.email == null) {
            viewModel.userEmailLiveData.removeObserver(emailObserver)
            viewModel.userEmailLiveData.observe(
                this@ForgottenPasswordFragment,
                emailObserver
            )
        } else {
            binding.emailTextInputEditText?.setText(viewModel.email)
        }

        initSendPasswordRequestButton()
        setKeyboardHiding()
        bindTitleBar()
    }

    /**
     * The title bar is posted on the default EventBus for a BindTitleBarEvent subscriber to build.
     * Its back arrow leaves this screen through NavigationManager.
     */
    private fun bindTitleBar() {
        EventBus.getDefault().post(
            BindTitleBarEvent(
                TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                    .titleText(getString(R.string.title_forgotten_password))
                    .leftSideIconRes(R.drawable.arrow_back)
                    .leftSideIconClickListener { NavigationManager.onBackPressed() }
                    .build()
            )
        )
    }

    /**
     * Tapping the background hides the keyboard and clears focus from the email field.
     */
    private fun setKeyboardHiding() {
        binding.rootConstraintLayout?.setOnClickListener { view ->
            view.hideSoftKeyboard()
            activity?.currentFocus?.clearFocus()
        }
    }

    private fun initSendPasswordRequestButton() {
        // The view model checks the text and answers through one of the listener methods below.
        binding.sendPasswordRequestButton?.setOnClickListener { _ ->
            viewModel.checkEmailToForgottenPassword(
                resources,
                binding.emailTextInputEditText?.text.toString()
            )
        }
    }

    /**
     * ForgottenPasswordFragmentListener methods.
     */

    override fun emailEmpty() {
        binding.emailTextInputLayout?.error = getString(R.string.email_required)
    }

    override fun emailFormatError() {
        binding.emailTextInputLayout?.error = getString(R.string.bad_email_format)
    }

    /**
     * The animation started here is ended by error, emailSent, emailError or unregisteredEmail.
     */
    override fun emailOk() {
        binding.emailTextInputLayout?.error = null
        binding.sendPasswordRequestButton?.startAnimation()
    }

    override fun error(errorMessage: String) {
        // Replies can arrive after the fragment is detached. getString and context need an
        // attached fragment, so nothing is touched then.
        if (isAdded) {
            binding.sendPasswordRequestButton?.endAnimation()
            DialogManager.showInfoDialog(errorMessage, context)
        }
    }

    override fun emailSent() {
        if (isAdded) {
            binding.sendPasswordRequestButton?.endAnimation()
            Toast.makeText(context, getString(R.string.forgotten_password_sent), Toast.LENGTH_LONG).show()
            NavigationManager.onBackPressed()
        }
    }

    /**
     * Only the animation is stopped; no message is shown for this case.
     */
    override fun emailError() {
        if (isAdded) {
            binding.sendPasswordRequestButton?.endAnimation()
        }
    }

    override fun unregisteredEmail() {
        if (isAdded) {
            binding.sendPasswordRequestButton?.endAnimation()
            binding.emailTextInputLayout?.error = getString(R.string.unregistered_email)
        }
    }
}
