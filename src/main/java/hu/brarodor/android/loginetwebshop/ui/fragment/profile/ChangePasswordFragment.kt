/*
 * Fragment that shows the change-password form, hands the three typed passwords to
 * ChangePasswordViewModel for checking and submission, and reacts to the view model's callbacks
 * through ChangePasswordFragmentListener. onActivityCreated runs init(), which fetches the view
 * model, registers this fragment as its listener, binds the title bar and wires the inputs and
 * buttons. The view model answers with per-field error or ok callbacks and a final success or
 * failure callback. On success a navigation action is stored on the view model and carried out
 * only while the fragment is resumed, so an action that arrives while the fragment is paused is
 * replayed in onResume.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import android.os.Bundle
import hu.brarodor.android.loginetwebshop.enumeration.ChangePasswordNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ChangePasswordFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentChangePasswordBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.disable
import hu.brarodor.android.loginetwebshop.shared.extensions.hideSoftKeyboard
import hu.brarodor.android.loginetwebshop.shared.extensions.showSoftKeyboard
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.listener.ChangePasswordFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.ChangePasswordViewModel
import org.greenrobot.eventbus.EventBus

/**
 * The nullable-safe calls on binding members are kept as written, although binding is non-null
 * once onCreateView has run.
 */
class ChangePasswordFragment : BaseFragment(), ChangePasswordFragmentListener {

    private lateinit var binding: FragmentChangePasswordBinding
    private lateinit var viewModel: ChangePasswordViewModel
    /**
     * Extra bottom padding applied while an input has focus, computed in initPadding as 40% of the
     * display height.
     */
    private var paddingBottom: Int = 0
    /**
     * Shared focus listener for all three inputs; it must be assigned in initPadding before
     * initEditTexts reads it, or the lateinit access throws.
     */
    private lateinit var onFocusChangeListener: View.OnFocusChangeListener

    companion object {

        /**
         * The data is stored under "fragment_data_key"; initViewModel casts it to
         * ChangePasswordFragmentData, so callers must pass that type.
         */
        @JvmStatic
        fun newInstance(data: Parcelable) =
            ChangePasswordFragment().apply {
                arguments = bundleOf("fragment_data_key" to data)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Replays a navigation action that was recorded while the fragment was not resumed, for
        // example a success callback that came in during a pause.
        handleNavigation(viewModel.navigationAction)
    }

    override fun onStop() {
        super.onStop()
        // Restores the normal bottom padding so that the enlarged keyboard padding does not carry
        // over when the fragment comes back.
        resetKeyboardPadding(binding.root, resources.getDimensionPixelSize(R.dimen.padding_large))
    }

    /**
     * The listener is registered before the inputs are wired, so any validation callbacks reach
     * this fragment.
     */
    private fun init() {
        initViewModel()
        bindTitleBar()
        // Fetches the same instance that initViewModel already obtained, because
        // ViewModelProviders returns one view model per fragment scope.
        viewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
        viewModel.changePasswordFragmentListener = this
        initPadding()
        initEditTexts()
        handleLastInputDone()
        forgottenPasswordButtonInit()
        changePasswordButtonInit()
        currentPasswordEditTextInit()
        setKeyboardHiding()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
        // Missing arguments or a null entry leave the view model's fragmentData unchanged.
        arguments?.let { bundle ->
            val data = bundle.getParcelable("fragment_data_key") as ChangePasswordFragmentData?
            data?.let {
                viewModel.fragmentData = it
            }
        }
    }

    private fun bindTitleBar() {
        val leftSideIconResource = R.drawable.arrow_back
        val leftSideIconClickListener = View.OnClickListener {
            NavigationManager.onBackPressed()
        }
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
                .titleText(getString(R.string.title_change_password))
                .leftSideIconRes(leftSideIconResource)
                .leftSideIconClickListener(leftSideIconClickListener)
                .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initPadding() {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Example: a display 2000 px tall gives 2000 × 0.4 = 800 px of padding.
        paddingBottom = (metrics.heightPixels * 0.4).toInt()
        onFocusChangeListener = createOnFocusChangeListener(binding.root, resources.getDimensionPixelSize(R.dimen.padding_large), paddingBottom)
    }


    private fun handleLastInputDone() {
        binding.confirmNewPasswordTextInputEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // The Done key on the last field submits the form through the same path as tapping
                // the button. Returning true consumes the action, and any other action is left to
                // the default handling.
                EditorInfo.IME_ACTION_DONE -> {
                    binding.changePasswordButton.callOnClick()
                    true
                }
                else -> false
            }
        }
    }

    private fun changePasswordButtonInit() {
        binding.changePasswordButton.setOnClickListener {
            val currentPassword = binding.currentPasswordTextInputEditText?.text.toString()
            val newPassword = binding.textInputEditTextNewPassword?.text.toString()
            val passwordCheck = binding.confirmNewPasswordTextInputEditText?.text.toString()

            // The button animation starts only when validation passes;
            // onPasswordChangedSuccessfully or onPasswordChangeError ends it.
            if (viewModel.validateAndChangePassword(resources, currentPassword, newPassword, passwordCheck)) {
                binding.changePasswordButton?.startAnimation()
            }
        }
    }

    private fun currentPasswordEditTextInit() {
        // When the view model already holds the current password, it is filled in and the field is
        // disabled. Otherwise the keyboard opens on that field so the user can type it.
        viewModel.getCurrentPassword()?.let {
            binding.currentPasswordTextInputEditText.setText(it)
            disable(binding.currentPasswordTextInputEditText)
        } ?: showSoftKeyboard(binding.currentPasswordTextInputEditText)
    }

    private fun initEditTexts() {
        arrayListOf(binding.currentPasswordTextInputEditText, binding.textInputEditTextNewPassword, binding.confirmNewPasswordTextInputEditText).forEach { customTextInputEditText ->
            customTextInputEditText?.onFocusChangeListener = onFocusChangeListener
        }
    }

    private fun setKeyboardHiding() {
        // Tapping outside the inputs hides the keyboard and clears focus, which also fires the
        // focus listener that manages the padding.
        binding.root.setOnClickListener {
            hideSoftKeyboard(it)
            activity?.currentFocus?.clearFocus()
        }
    }

    private fun forgottenPasswordButtonInit() {
        binding.forgottenPasswordTextView.setOnClickListener {
            NavigationManager.navigateToForgottenPassword(null)
        }
    }

    private fun handleNavigation(navigationAction: ChangePasswordNavigationAction?) {
        // The action is left in the view model on purpose, so that onResume can carry it out
        // later.
        if (!this.isResumed) {
            return
        }

        navigationAction?.let {
            when (it) {
                ChangePasswordNavigationAction.PROFILE -> {
                    // After a silent login the current tab stack is cleared and the profile tab is
                    // opened fresh; otherwise the fragment simply goes back one step.
                    if (viewModel.isSilentLoginOccurred()) {
                        NavigationManager.clearCurrentMainTabStack()
                        NavigationManager.changeProfileMainTab()
                        NavigationManager.navigateToProfile()
                    } else {
                        NavigationManager.onBackPressed()
                    }
                }
                else -> {
                }
            }
        }

        // Clearing the action stops onResume from navigating a second time.
        viewModel.navigationAction = null
    }

    override fun onPasswordChangedSuccessfully() {
        // The result can arrive after the fragment is detached, when its resources and views must
        // not be touched.
        if (!isAdded) {
            return
        }

        binding.changePasswordButton?.endAnimation()
        // The action is stored before handleNavigation runs, so it survives if the fragment is not
        // resumed right now.
        viewModel.navigationAction = ChangePasswordNavigationAction.PROFILE
        handleNavigation(viewModel.navigationAction)
    }

    override fun onPasswordChangeError(errorMessage: String?) {
        if (!isAdded) {
            return
        }

        binding.changePasswordButton?.endAnimation()
        DialogManager.showInfoDialog(errorMessage, context)
    }

    override fun onCurrentPasswordEmpty() {
        // Each validation callback sets or clears the error on its own input layout; passing null
        // removes any earlier message.
        binding.currentPasswordTextInputLayout?.setError(getString(R.string.current_password_required))
    }

    override fun onCurrentPasswordOk() {
        binding.currentPasswordTextInputLayout?.setError(null)
    }

    override fun onNewPasswordEmpty() {
        binding.newPasswordTextInputLayout?.setError(getString(R.string.new_password_required))
    }

    override fun onNewPasswordWrongFormat() {
        binding.newPasswordTextInputLayout?.setError(getString(R.string.wrong_password_format))
    }

    override fun onNewAndOldPasswordAreTheSame() {
        binding.newPasswordTextInputLayout?.setError(getString(R.string.passwords_are_the_same))
    }

    override fun onNewPasswordOk() {
        binding.newPasswordTextInputLayout?.setError(null)
    }

    override fun onConfirmPasswordEmpty() {
        // The empty confirmation field reuses the new_password_required text rather than a
        // separate string.
        binding.textInputLayoutConfirmNewPassword?.setError(getString(R.string.new_password_required))
    }

    override fun onConfirmPasswordWrongFormat() {
        binding.textInputLayoutConfirmNewPassword?.setError(getString(R.string.wrong_password_format))
    }

    override fun onConfirmPasswordNotMatchWithNewPassword() {
        binding.textInputLayoutConfirmNewPassword?.setError(getString(R.string.password_confirm_not_match))
    }

    override fun onConfirmPasswordOk() {
        binding.textInputLayoutConfirmNewPassword?.setError(null)
    }
}
