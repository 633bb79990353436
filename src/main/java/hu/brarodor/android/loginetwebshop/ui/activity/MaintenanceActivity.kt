/*
 * Shows a blocking screen when the app cannot continue normally and keeps trying to leave it. It
 * renders one of three modes taken from its view model: server maintenance, forced update or
 * network error. In the two retry modes, a two-minute CountDownTimer writes the remaining time
 * into the subtitle each second. When it finishes, it clicks the action button, so an automatic
 * retry runs the same check as a user tap. A connectivity broadcast receiver registered in onStart
 * asks the base view model for the application state, then re-renders the screen or navigates
 * away. Leaving starts the splash screen or the main activity, chosen by the stored origin, and
 * finishes this activity.
 */
package hu.brarodor.android.loginetwebshop.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.ViewModelProviders
import hu.brarodor.android.loginetwebshop.broadcast.NetworkAvailabilityCallback
import hu.brarodor.android.loginetwebshop.broadcast.NetworkChangeReceiver
import hu.brarodor.android.loginetwebshop.broadcast.ServiceManager
import hu.brarodor.android.loginetwebshop.enumeration.ApplicationState
import hu.brarodor.android.loginetwebshop.enumeration.MaintenanceMode
import hu.brarodor.android.loginetwebshop.enumeration.origin.MaintenanceOrigin
import hu.brarodor.android.loginetwebshop.model.MaintenanceActivityData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ActivityMaintenanceBinding
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.maintenance.MaintenanceViewModel

class MaintenanceActivity : BaseActivity() {
    private lateinit var binding: ActivityMaintenanceBinding
    private lateinit var viewModel: MaintenanceViewModel
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    /**
     * Total countdown of 120000 ms (2 × 60 × 1000), ticking once per second.
     */
    private val startTime = 1000L * 60 * 2
    private val thickTime = 1000L
    /**
     * Created with the activity but idle until startTimer runs, which only happens from init or a
     * retry, after binding exists.
     */
    private var countDownTimer: CountDownTimer? = object : CountDownTimer(startTime, thickTime) {
        override fun onTick(millisUntilFinished: Long) {
            updateTimerText(millisUntilFinished)
        }

        // Delegating to the button means the listener installed by the latest init call decides
        // what a retry does.
        override fun onFinish() {
            //When the timer ends retrying with the action button
            binding.actionButton?.callOnClick()
        }
    }

    /**
     * Binding must be inflated before init writes to its views, and initViewModel must run before
     * the mode is read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewModel()
        init(viewModel.getMode())
    }

    override fun onStart() {
        super.onStart()
        // The receiver is only unregistered in onDestroy, so this check stops a restart after
        // onStop from registering a second one.
        if (networkChangeReceiver == null) {
            registerNetworkErrorBroadcastReceiver()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(networkChangeReceiver)
        // Nulling the timer here turns later startTimer or stopTimer calls into no-ops.
        cancelTimer()
    }

    /**
     * Back sends the user to the home screen instead of finishing, so this screen can't be skipped
     * by going back.
     */
    override fun onBackPressed() {
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)
    }

    /**
     * Called again whenever the state changes; each call replaces the button's click listener, so
     * only the current mode's retry behaviour stays active.
     */
    fun init(mode: MaintenanceMode) {
        when (mode) {
            MaintenanceMode.MAINTENANCE -> {
                startTimer()
                binding.logoImageView?.setImageResource(R.drawable.no_connection)
                binding.mainTitleTextView?.text = getString(R.string.server_unreachable)
                binding.actionButton?.labelText = getString(R.string.retry)
                binding.actionButton?.setOnClickListener {
                    // Shows "0 sec" while the check is in progress.
                    updateTimerText(0L)
                    // The animation is ended in the server status callback.
                    binding.actionButton?.startAnimation()
                    checkServerStatus()
                }
            }
            MaintenanceMode.FORCE_UPDATE -> {
                // Only cancels, keeping the timer object so a later switch back to a retry mode
                // can restart it.
                stopTimer()
                binding.logoImageView?.setImageResource(R.mipmap.ic_launcher)
                binding.mainTitleTextView?.text = getString(R.string.not_supported_version)
                binding.subTitleTextView?.text =
                    getString(
                        R.string.refresh_your_app,
                        "1.0.42"
                    )
                binding.actionButton?.labelText = getString(R.string.refresh)
                binding.actionButton?.setOnClickListener {
                    NavigationManager.navigateToPlayStore(this)
                }
            }
            MaintenanceMode.NETWORK_ERROR -> {
                startTimer()
                binding.logoImageView?.setImageResource(R.drawable.no_connection)
                binding.mainTitleTextView?.text = getString(R.string.network_error)
                binding.actionButton?.labelText = getString(R.string.retry)
                binding.actionButton?.setOnClickListener {
                    updateTimerText(0L)
                    // This retry only checks local connectivity and makes no server request.
                    checkNetworkState()
                }
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(MaintenanceViewModel::class.java)
        val data =
            intent.getParcelableExtra<MaintenanceActivityData>("activity_data_key")
        // If the intent carries no data, the view model keeps whatever data it already holds.
        data?.let {
            viewModel.maintenanceActivityData = it
        }
    }

    private fun registerNetworkErrorBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The availability flag is ignored; any connectivity change triggers a full application
        // state check.
        networkChangeReceiver = NetworkChangeReceiver(object : NetworkAvailabilityCallback {
            override fun networkStateChanged(isNetworkAvailable: Boolean) {
                checkApplicationState()
            }
        })
        registerReceiver(networkChangeReceiver, intentFilter)
    }

    private fun checkApplicationState() {
        // OK leaves the screen; maintenance, network error and force update store the new mode and
        // re-render; soft update only shows a dialog and leaves the screen as it is.
        baseViewModel.checkApplicationState(applicationContext) { applicationState ->
            when (applicationState) {
                ApplicationState.OK -> {
                    navigateFromMaintenance()
                }
                ApplicationState.MAINTENANCE -> {
                    this.viewModel.updateMode(MaintenanceMode.MAINTENANCE)
                    init(this.viewModel.getMode())
                }
                ApplicationState.NETWORK_ERROR -> {
                    this.viewModel.updateMode(MaintenanceMode.NETWORK_ERROR)
                    init(this.viewModel.getMode())
                }
                ApplicationState.FORCE_UPDATE -> {
                    this.viewModel.updateMode(MaintenanceMode.FORCE_UPDATE)
                    init(this.viewModel.getMode())
                }
                ApplicationState.SOFT_UPDATE -> {
                    showSoftUpdateDialog()
                }

            }
        }
    }

    private fun checkServerStatus() {
        viewModel.getServerStatus { status ->
            binding.actionButton?.endAnimation()
            // A true status keeps the user here and restarts the countdown; false navigates away.
            if (status) {
                startTimer()
            } else {
                navigateFromMaintenance()
            }
        }
    }

    private fun navigateFromMaintenance() {
        when (viewModel.getOrigin()) {
            MaintenanceOrigin.SPLASH_SCREEN -> {
                startSplashScreenActivity()
            }
            MaintenanceOrigin.MAIN_ACTIVITY -> {
                startMainActivity()
            }
        }
    }

    /**
     * Leaving the maintenance screen if the network is available otherwise start the timer
     */
    private fun checkNetworkState() {
        val serviceManager = ServiceManager(applicationContext)
        // Available network leaves immediately; otherwise a fresh two-minute countdown begins.
        if (serviceManager.isNetworkAvailable()) {
            navigateFromMaintenance()
        } else {
            startTimer()
        }
    }

    /**
     * Shows the remaining time until the automatic retry
     */
    private fun updateTimerText(countDownTime: Long) {
        binding.subTitleTextView?.text =
            getString(
                R.string.automatic_retry,
                convertMillisecondsToMinuteAndSec(countDownTime)
            )
    }

    private fun convertMillisecondsToMinuteAndSec(countDownTime: Long): String {
        val seconds = countDownTime / 1000
        // For example, 95000 ms gives 95 s, so "1 min 35 sec"; 35000 ms gives "35 sec"; 0 gives
        // "0 sec".
        val remainingSeconds = seconds % 60
        // Within the two-minute range, 120000 ms gives "2 min 0 sec" and 59000 ms gives "59 sec".
        val minutes = countDownTime / 1000 / 60 % 60
        return if (minutes > 0L) {
            "$minutes ${getString(R.string.min)} $remainingSeconds ${getString(R.string.sec)}"
        } else {
            "$remainingSeconds ${getString(R.string.sec)}"
        }
    }

    private fun startTimer() {
        // Cancelling first makes every call restart from the full 120000 ms rather than continue
        // the current countdown.
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
    }

    private fun startMainActivity() {
        val mainActivityIntent = Intent(this, MainActivity::class.java)
        startActivity(mainActivityIntent)
        // Finishing removes this screen from the back stack so the target activity doesn't return
        // to it.
        finish()
    }

    private fun startSplashScreenActivity() {
        val splashScreenIntent = Intent(this, SplashScreenActivity::class.java)
        startActivity(splashScreenIntent)
        finish()
    }
}
