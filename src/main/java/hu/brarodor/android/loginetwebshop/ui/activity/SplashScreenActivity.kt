/*
 * Runs the app's startup sequence each time the splash screen becomes visible. It first asks the
 * view model for the application state, then loads the start data, then asks for fingerprint or
 * PIN authentication if needed, and finally opens MainActivity. Any failing step sends the user to
 * MaintenanceActivity with a matching mode. Two flags coordinate with the lifecycle:
 * isAuthenticating stops onStart from restarting the sequence while a dialog is open, and
 * isInForeground stops late callbacks from opening a screen while the activity is stopped.
 */
package hu.brarodor.android.loginetwebshop.ui.activity

import android.content.Intent
import hu.brarodor.android.loginetwebshop.enumeration.ApplicationState
import hu.brarodor.android.loginetwebshop.enumeration.MaintenanceMode
import hu.brarodor.android.loginetwebshop.enumeration.origin.MaintenanceOrigin
import hu.brarodor.android.loginetwebshop.model.MaintenanceActivityData
import hu.brarodor.android.loginetwebshop.ui.view.dialog.PinCodeDialogView
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager

/**
 * Represents a [BaseActivity] which is responsible for the custom splash screen's UI.
 */
class SplashScreenActivity : BaseActivity() {

    /**
     * Set in onStart and cleared in onStop; both start methods return early while it is false, and
     * the sequence runs again from init on the next onStart.
     */
    private var isInForeground = true

    /**
     * True while an authentication dialog is open, so that onStart does not open another one.
     */
    private var isAuthenticating = false

    override fun onStart() {
        super.onStart()
        isInForeground = true
        // Every return to the foreground re-checks the application state from scratch, except when
        // an authentication dialog is still waiting for an answer.
        if (!isAuthenticating) init()
    }

    override fun onStop() {
        super.onStop()
        isInForeground = false
    }

    private fun init() {
        // States not listed below fall into the empty else branch, so the splash screen simply
        // stays up.
        baseViewModel.checkApplicationState(applicationContext) { state ->
            when (state) {
                ApplicationState.OK, ApplicationState.SOFT_UPDATE -> {
                    initAppStartData()
                }
                ApplicationState.MAINTENANCE -> startMaintenanceActivity(MaintenanceMode.MAINTENANCE)
                ApplicationState.NETWORK_ERROR -> startMaintenanceActivity(MaintenanceMode.NETWORK_ERROR)
                ApplicationState.FORCE_UPDATE -> startMaintenanceActivity(MaintenanceMode.FORCE_UPDATE)
                else -> {
                }
            }
        }
    }

    private fun initAppStartData() {
        baseViewModel.initAppStartData { isSucceed ->
            if (isSucceed) {
                extraAuthentication()
            } else {
                // A failed start-data load is shown as maintenance rather than as a network error.
                startMaintenanceActivity(MaintenanceMode.MAINTENANCE)
            }
        }
    }

    private fun extraAuthentication() {
        when {
            // Fingerprint is checked before PIN, so when both are needed the fingerprint dialog
            // comes first and the PIN dialog serves as its fallback.
            baseViewModel.isFingerprintAuthenticationNeeded() -> {
                showFingerprintAuthenticationDialog()
            }
            baseViewModel.isPinCodeAuthenticationNeeded() -> {
                showPinCodeAuthenticationDialog()
            }
            else -> {
                startMainActivity()
            }
        }
    }

    private fun showFingerprintAuthenticationDialog() {
        isAuthenticating = true
        DialogManager.showFingerprintAuthenticationDialog(this@SplashScreenActivity) { isSucceeded ->
            isAuthenticating = false
            if (isSucceeded) {
                startMainActivity()
            } else {
                // A failed fingerprint does not close the app; the user still gets the PIN dialog.
                showPinCodeAuthenticationDialog()
            }
        }
    }

    private fun showPinCodeAuthenticationDialog() {
        // The stored PIN opens the app; cancelling (also after too many wrong tries) closes it.
        isAuthenticating = true
        PinCodeDialogView.show(this, PinCodeDialogView.Mode.RECOGNITION) { isSucceeded ->
            isAuthenticating = false
            if (isSucceeded) {
                startMainActivity()
            } else {
                finish()
            }
        }
    }

    private fun startMainActivity() {
        if(!isInForeground) return
        val intent = Intent(this, MainActivity::class.java).apply {
            // Copying action, data and extras hands the launch intent's content on to MainActivity
            // unchanged.
            action = this@SplashScreenActivity.intent.action
            data = this@SplashScreenActivity.intent.data
            putExtras(this@SplashScreenActivity.intent)
        }
        startActivity(intent)
        // Finishing here keeps the splash screen out of the back stack.
        finish()
    }

    private fun startMaintenanceActivity(maintenanceMode: MaintenanceMode) {
        if(!isInForeground) return
        val intent = Intent(this, MaintenanceActivity::class.java).apply {
            // The mode and the SPLASH_SCREEN origin travel together as one MaintenanceActivityData
            // extra under this key.
            putExtra(
                "activity_data_key",
                MaintenanceActivityData(maintenanceMode, MaintenanceOrigin.SPLASH_SCREEN)
            )
        }
        startActivity(intent)
        finish()
    }

}
