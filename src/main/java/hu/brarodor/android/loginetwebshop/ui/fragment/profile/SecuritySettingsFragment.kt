/*
 * Shows a PIN code row and a fingerprint row for the app lock; a row is hidden when the view model
 * gives no item model for it. Turning the PIN row on opens a PIN dialog, and the lock is switched
 * on only if a PIN is stored. Turning it off switches the lock off at once. The fingerprint row
 * passes every switch change straight to the view model. init must set the view model before
 * either row is set up, and the binding comes from onCreateView.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentSecuritySettingsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.view.dialog.PinCodeDialogView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.profile.SecuritySettingsViewModel

import org.greenrobot.eventbus.EventBus

/**
 * Turns the app lock on the start screen on or off: PIN code and fingerprint, each only when the
 * configuration (and for fingerprint the device) allows it.
 */
class SecuritySettingsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SecuritySettingsFragment()
    }

    private lateinit var binding: FragmentSecuritySettingsBinding
    private lateinit var viewModel: SecuritySettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = FragmentSecuritySettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        viewModel = ViewModelProviders.of(this).get(SecuritySettingsViewModel::class.java)
        bindTitleBar()
        initPinCodeItem()
        initFingerprintItem()
    }

    private fun bindTitleBar() {
        val model = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(getString(R.string.security))
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener { NavigationManager.onBackPressed() }
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(model))
    }

    private fun initPinCodeItem() {
        // A null model means the option is not offered; the row is hidden and gets no listener.
        val model = viewModel.getPinCodeItemModel()
        if (model == null) {
            binding.pinItemView.gone()
            return
        }
        binding.pinItemView.visible()
        // The listener gets the switch's new state after each user toggle.
        binding.pinItemView.bind(model) { isChecked ->
            if (isChecked) {
                // The lock is turned on only once a new PIN is stored; cancelling the dialog puts
                // the switch back.
                PinCodeDialogView.show(context, PinCodeDialogView.Mode.ADDITION) { isSucceeded ->
                    if (isSucceeded) {
                        viewModel.changePinCodeAuthenticationState(true)
                    } else {
                        // The switch is reset from the view model's stored state, not simply
                        // forced off. For example, if the lock was off before the toggle, the
                        // switch goes back to off.
                        binding.pinItemView.changeCheckState(viewModel.isPinCodeAuthenticationActive())
                    }
                }
            } else {
                // Turning the PIN lock off needs no dialog or confirmation.
                viewModel.changePinCodeAuthenticationState(false)
            }
        }
    }

    private fun initFingerprintItem() {
        // With no context, the model is null and the row is hidden, just as when the option is not
        // available.
        val model = context?.let { viewModel.getFingerprintItemModel(it) }
        if (model == null) {
            binding.fingerprintItemView.gone()
            return
        }
        binding.fingerprintItemView.visible()
        // There is no dialog here, and each toggle goes straight to the view model.
        binding.fingerprintItemView.bind(model) { isChecked ->
            viewModel.changeFingerprintAuthenticationState(isChecked)
        }
    }
}
