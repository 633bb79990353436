/*
 * Hosts the shop's single main screen: it inflates the layout, sets up fragment navigation, and
 * answers EventBus events that the fragments post. Each event handler either changes a shared view
 * (title bar, bottom navigation, suggestions, checkout indicator, popups) or starts a multi-step
 * flow. These flows include permission checks, camera, gallery and barcode results, and the
 * location lookup. Each flow runs across a permission check, onRequestPermissionsResult and
 * onActivityResult, and ends by posting a result event. Lifecycle callbacks pair up registrations:
 * the network receiver and user-status listener are added in onResume and removed in onPause. The
 * comparison observer is attached in init and detached in onDestroy.
 */
package hu.brarodor.android.loginetwebshop.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flipboard.bottomsheet.commons.MenuSheetView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.zxing.integration.android.IntentIntegrator
import hu.brarodor.android.loginetwebshop.appWidget.CustomAppWidgetProvider
import hu.brarodor.android.loginetwebshop.broadcast.NetworkAvailabilityCallback
import hu.brarodor.android.loginetwebshop.broadcast.NetworkChangeReceiver
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.enumeration.ApplicationState
import hu.brarodor.android.loginetwebshop.enumeration.MaintenanceMode
import hu.brarodor.android.loginetwebshop.enumeration.origin.MaintenanceOrigin
import hu.brarodor.android.loginetwebshop.event.ChangeLanguageEvent
import hu.brarodor.android.loginetwebshop.event.FinishMainActivityEvent
import hu.brarodor.android.loginetwebshop.event.MergeResponseReceivedEvent
import hu.brarodor.android.loginetwebshop.event.ShowBottomSheetEvent
import hu.brarodor.android.loginetwebshop.event.ShowFilterEvent
import hu.brarodor.android.loginetwebshop.event.ShowProductDialogEvent
import hu.brarodor.android.loginetwebshop.event.StartBarCodeScanner
import hu.brarodor.android.loginetwebshop.event.StartSearchEvent
import hu.brarodor.android.loginetwebshop.event.UploadImageEvent
import hu.brarodor.android.loginetwebshop.event.base.ActivateBottomNavigationTabEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.base.EndLoadingEvent
import hu.brarodor.android.loginetwebshop.event.base.HideCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.HideSoftKeyboardEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowCheckoutFlowIndicatorEvent
import hu.brarodor.android.loginetwebshop.event.base.ShowForegroundNotificationEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateBottomNavigationElevationEvent
import hu.brarodor.android.loginetwebshop.event.base.UpdateCheckoutFlowIndicatorPosition
import hu.brarodor.android.loginetwebshop.event.base.UpdateTitleBarElevationEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterEvent
import hu.brarodor.android.loginetwebshop.event.location.LocationAvailableEvent
import hu.brarodor.android.loginetwebshop.event.location.LocationRequestedEvent
import hu.brarodor.android.loginetwebshop.event.location.LocationUnavailableEvent
import hu.brarodor.android.loginetwebshop.event.saveIntoCalendar.CalendarPermissionGrantedEvent
import hu.brarodor.android.loginetwebshop.event.saveIntoCalendar.CheckCalendarPermissionEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.HideSuggestionsEvent
import hu.brarodor.android.loginetwebshop.event.suggestion.ShowSuggestionsEvent
import hu.brarodor.android.loginetwebshop.model.MaintenanceActivityData
import hu.brarodor.android.loginetwebshop.model.configurationModel.MainConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ActivityMainBinding
import hu.brarodor.android.loginetwebshop.shared.event.InternalServerErrorEvent
import hu.brarodor.android.loginetwebshop.shared.event.LogoutErrorEvent
import hu.brarodor.android.loginetwebshop.shared.event.LogoutEvent
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.logBackStack
import hu.brarodor.android.loginetwebshop.shared.extensions.logLifecycle
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shared.utils.FileUtils
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.fragment.productList.FilterFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.productList.ProductListFragment
import hu.brarodor.android.loginetwebshop.ui.fragment.search.SearchFragment
import hu.brarodor.android.loginetwebshop.ui.view.NotificationPopupView
import hu.brarodor.android.loginetwebshop.ui.view.TimeFrameButtonView
import hu.brarodor.android.loginetwebshop.util.NavigationListener
import hu.brarodor.android.loginetwebshop.util.StateLossHandler
import hu.brarodor.android.loginetwebshop.util.UiUtils
import hu.brarodor.android.loginetwebshop.util.language.LanguageManager
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.manager.CompareProductsManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.manager.PermissionManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.ProductDialogViewModel
import hu.brarodor.android.loginetwebshop.viewModel.main.BottomNavigationViewModel
import hu.brarodor.android.loginetwebshop.viewModel.main.TimeFrameButtonViewModel
import hu.brarodor.android.loginetwebshop.viewModel.search.SearchSuggestionsViewModel
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Single activity whose fragments are swapped by NavigationManager; most cross-screen
 * communication reaches it as EventBus events rather than direct calls.
 */
class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other member touches a view; every view access below goes
     * through it.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * File the camera app writes the captured photo into; set by takeProfilePicture and read back
     * in onActivityResult, because the camera result carries no image data of its own.
     */
    var imageFile: File? = null
    /**
     * Content URI for imageFile, passed to the camera as EXTRA_OUTPUT and reused when posting the
     * upload event.
     */
    var imageUri: Uri? = null

    /**
     * Replaced with a new instance on every onResume and unregistered on onPause, so at most one
     * is registered at a time.
     */
    private var networkChangeReceiver: NetworkChangeReceiver? = null
    /**
     * Read once when the activity object is constructed; updateTimeFrameButton uses its list of
     * target fragment names.
     */
    private val mainConfigurationModels: MainConfigurationModel = ConfigurationManager.getMainConfiguration()

    /**
     * Request codes for startActivityForResult; they must differ so onActivityResult can tell a
     * camera result (1) from a gallery result (2).
     */
    val CAMERA_REQUEST_CODE = 1
    val GALLERY_REQUEST_CODE = 2

    // ------------------------------------------------------------
    // MARK: - AppCompatActivity
    // ------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        logLifecycle(savedInstanceState, intent)
        // Must run before super.onCreate and setContentView, because Android rejects window
        // features requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        // The binding is inflated before init so that init can bind the view models to the views.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // Passed the launch intent here and again in onNewIntent, so both a cold start and a
        // re-delivered intent reach StateLossHandler.
        StateLossHandler.onNewIntent(intent)
        // Writes the SHA digest of each signing certificate to the log.
        generateKeyHash()
        // Installs the inset listener before navigation adds any fragments.
        setupEdgeToEdgeInsets()
        // The listener runs on every navigation change and keeps three things in step with the new
        // top screen: the back stack, the keyboard and the time frame button.
        NavigationManager.init(savedInstanceState, supportFragmentManager, object : NavigationListener {
            override fun onNavigationEvent() {
                NavigationManager.clearClassicBackStack()
                // currentFocus may be null when no view holds focus; the helper receives it as is.
                UiUtils.hideSoftKeyboard(currentFocus, this@MainActivity)
                // Re-evaluated on every navigation so the button appears only while a target
                // fragment is on top.
                updateTimeFrameButton()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        logLifecycle()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so connectivity changes are watched only while
        // the activity is in the foreground.
        registerNetworkStateBroadcastReceiver()
        logLifecycle()
        // Passes baseContext rather than the activity; paired with StateLossHandler.onPause in
        // onPause.
        StateLossHandler.onResume(baseContext)
        AnalyticsManager.logAppOpen()
        // Paired with unRegisterUserStatusChangeListener in onPause so the bottom navigation stops
        // listening in the background.
        binding.bottomNavigationView.registerUserStatusChangeListener()
    }

    override fun onPause() {
        super.onPause()
        // Home-screen widgets are refreshed each time the user leaves this screen, so they show
        // the state from the last visit.
        CustomAppWidgetProvider.updateWidgets(applicationContext)
        // Must mirror registerNetworkStateBroadcastReceiver in onResume; unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        unregisterNetworkStateBroadcastReceiver()
        logLifecycle()
        binding.bottomNavigationView.unRegisterUserStatusChangeListener()
        StateLossHandler.onPause()
    }

    override fun onStop() {
        super.onStop()
        logLifecycle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases NavigationManager's hold on this activity's fragment manager.
        NavigationManager.clearNavigationManager()
        // Detaches the observer that init attached to the shared LiveData.
        CompareProductsManager.getProductsToCompareLiveData().removeObserver(comparableProductsObserver)
        logLifecycle(this)
        logBackStack(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        logLifecycle(newConfig)
        // Any configuration change that reaches this method rebuilds the activity, so layouts and
        // resources are reloaded for the new configuration.
        recreate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logLifecycle(intent)
        StateLossHandler.onNewIntent(intent)
    }

    override fun onBackPressed() {
        logLifecycle()
        // Back presses are handled by NavigationManager and do not call super; the default back
        // action runs only through onFinishMainActivityEvent.
        NavigationManager.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // IntentIntegrator returns a result only for its own scan request code, so a non-null
        // value means this result came from the barcode scanner.
        val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // Navigate to product with scan result
        if (scanResult != null) {
            // A cancelled scan has null contents and triggers nothing; a scanned code is passed as
            // the fourth argument of navigateToProductDetails, with empty strings in the first
            // two.
            scanResult.contents?.run { ->
                NavigationManager.navigateToProductDetails("", "", null, this, false)
            }
            // Upload captured or picked image
        } else {
            // Only reached for results that are not scans, so camera and gallery results are also
            // passed to the base class, for example so fragments receive them.
            super.onActivityResult(requestCode, resultCode, data)
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == CAMERA_REQUEST_CODE) {
                    // Both fields must have been set by takeProfilePicture; if either is null, no
                    // upload event is posted.
                    imageUri?.run uri@{ ->
                        imageFile?.run { ->
                            EventBus.getDefault().postSticky(UploadImageEvent(contentResolver, this@uri, this))
                        }
                    }
                } else if (requestCode == GALLERY_REQUEST_CODE) {
                    // The gallery returns the picked image's content URI in the result data;
                    // without it nothing is uploaded.
                    val imageUri = data?.data
                    if (imageUri != null) {
                        // The file is built from the path FileUtils resolves, and the original
                        // content URI is sent along with it.
                        val realPath = FileUtils.getRealPathFromURI(this, imageUri)
                        val imageFile = File(realPath)
                        EventBus.getDefault().postSticky(UploadImageEvent(contentResolver, imageUri, imageFile))
                    }
                }
            }
        }
    }

    /**
     * Routes each permission reply by its request code to PermissionManager, which checks the
     * expected permission in the reply. The matching flow then resumes: gallery, location, camera
     * photo, barcode scan or calendar.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PermissionManager.storagePermissionRequestCode) {
            PermissionManager.checkPermissionRequestResult(
                requestCode,
                PermissionManager.storagePermissionRequestCode,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                permissions,
                grantResults,
                object : PermissionManager.PermissionResponseListener {
                    override fun permissionDenied() {
                        // Denial of storage access runs only the listener's default behaviour; the
                        // gallery is not opened.
                        super.permissionDenied()
                    }

                    override fun permissionGranted() {
                        openGallery()
                    }
                })
        } else if (requestCode == PermissionManager.locationPermissionRequestCode) {
            PermissionManager.checkPermissionRequestResult(
                requestCode,
                PermissionManager.locationPermissionRequestCode,
                Manifest.permission.ACCESS_FINE_LOCATION,
                permissions,
                grantResults,
                object : PermissionManager.PermissionResponseListener {
                    override fun permissionDenied() {
                        // Lets whoever asked for location stop waiting when the user refuses the
                        // permission.
                        EventBus.getDefault().post(LocationUnavailableEvent())
                    }

                    override fun permissionGranted() {
                        // A granted permission is not enough: the device's location settings are
                        // checked next.
                        checkLocationProviderEnabled()
                    }
                })
        } else if (requestCode == PermissionManager.cameraPermissionRequestCode) {
            PermissionManager.checkPermissionRequestResult(
                requestCode,
                PermissionManager.cameraPermissionRequestCode,
                Manifest.permission.CAMERA,
                permissions,
                grantResults,
                object : PermissionManager.PermissionResponseListener {
                    override fun permissionDenied() {
                        super.permissionDenied()
                    }

                    override fun permissionGranted() {
                        takeProfilePicture()
                    }
                })
        } else if (requestCode == PermissionManager.cameraPermissionForBarCodeRequestCode) {
            PermissionManager.checkPermissionRequestResult(
                requestCode,
                PermissionManager.cameraPermissionForBarCodeRequestCode,
                Manifest.permission.CAMERA,
                permissions,
                grantResults,
                object : PermissionManager.PermissionResponseListener {
                    override fun permissionDenied() {
                        super.permissionDenied()
                    }

                    override fun permissionGranted() {
                        startBarCodeScan()
                    }
                })
        } else if (requestCode == PermissionManager.calendarPermissionRequestCode) {
            // Both calendar permissions are checked together, so the result must cover both before
            // the grant event is posted.
            val calendarPermissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            PermissionManager.checkMultiplePermissionRequestResult(
                requestCode,
                PermissionManager.calendarPermissionRequestCode,
                calendarPermissions,
                permissions,
                grantResults,
                object : PermissionManager.PermissionResponseListener {
                    override fun permissionDenied() {
                        super.permissionDenied()
                    }

                    override fun permissionGranted() {
                        // Sticky, so the subscriber that posted CheckCalendarPermissionEvent
                        // receives the grant even if it registers again after the permission
                        // dialog closes.
                        EventBus.getDefault().postSticky(CalendarPermissionGrantedEvent())
                    }
                })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only logs the outgoing state.
        logLifecycle(outState)
    }

    // ------------------------------------------------------------
    // MARK: - Private methods
    // ------------------------------------------------------------

    private val comparableProductsObserver = Observer { products: ArrayList<Product>? -> }

    private fun init() {
        // The view models come from this activity's ViewModel store, so they survive recreate()
        // and are shared with anything else that asks for the same classes.
        binding.searchSuggestionsView?.bind(ViewModelProviders.of(this).get(SearchSuggestionsViewModel::class.java))
        binding.bottomNavigationView?.bind(ViewModelProviders.of(this).get(BottomNavigationViewModel::class.java))
        // Removing before observing prevents a second registration of the same observer if init
        // runs again.
        CompareProductsManager.getProductsToCompareLiveData().removeObserver(comparableProductsObserver)
        CompareProductsManager.getProductsToCompareLiveData().observe(this, comparableProductsObserver)

        // Both first-run checks run on every creation; the SharedPreferences flags make each act
        // only once per install.
        handleFirstAppOpen()
        handleNotificationPopup()
    }

    private fun requestNotificationPermissionLegacy() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                1001
            )
        }
    }

    private fun handleFirstAppOpen() {
        // The flag is consumed here, so the first-open handling runs once.
        if (SharedPreferencesManager.isFirstAppOpen) {
            SharedPreferencesManager.handleFirstAppOpen()
        }
    }

    private fun handleNotificationPopup() {
        // The seen flag is set before the system dialog is shown, so the user is asked only once
        // even if they dismiss it.
        if (!SharedPreferencesManager.isNotificationPopupSeen) {
            SharedPreferencesManager.handleNotificationPopupSeen()
            requestNotificationPermissionLegacy()
        }
    }

    private fun navigateToMaintenanceActivity(maintenanceMode: MaintenanceMode) {
        // The maintenance screen learns why it was opened, and that it was opened from here,
        // through the MaintenanceActivityData extra under "activity_data_key".
        val maintenanceActivityIntent = Intent(this@MainActivity, MaintenanceActivity::class.java)
        maintenanceActivityIntent.putExtra(
            "activity_data_key", MaintenanceActivityData(
                maintenanceMode,
                MaintenanceOrigin.MAIN_ACTIVITY
            )
        )
        startActivity(maintenanceActivityIntent)
    }

    private fun checkApplicationState() {
        // The decision is made by the base view model, and the callback maps its answer onto a
        // screen: the three blocking states open MaintenanceActivity with the matching mode. A
        // soft update only shows a dialog, and every other state leaves the screen as it is.
        baseViewModel.checkApplicationState(applicationContext) { applicationState ->
            when (applicationState) {

                ApplicationState.MAINTENANCE -> {
                    navigateToMaintenanceActivity(MaintenanceMode.MAINTENANCE)
                }

                ApplicationState.NETWORK_ERROR -> {
                    navigateToMaintenanceActivity(MaintenanceMode.NETWORK_ERROR)
                }

                ApplicationState.FORCE_UPDATE -> {
                    navigateToMaintenanceActivity(MaintenanceMode.FORCE_UPDATE)
                }

                ApplicationState.SOFT_UPDATE -> {
                    showSoftUpdateDialog()
                }

                else -> {}
            }
        }
    }

    /**
     * Listens for CONNECTIVITY_ACTION broadcasts.
     */
    private fun registerNetworkStateBroadcastReceiver() {
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        networkChangeReceiver = NetworkChangeReceiver(object : NetworkAvailabilityCallback {
            override fun networkStateChanged(isNetworkAvailable: Boolean) {
                // The availability flag is ignored: every connectivity change, up or down,
                // triggers a new application-state check.
                checkApplicationState()
            }
        })
        registerReceiver(networkChangeReceiver, filter)
    }

    private fun unregisterNetworkStateBroadcastReceiver() {
        unregisterReceiver(networkChangeReceiver)
    }

    private fun activateTab(position: Int) {
        // Also closes the suggestion list, so it never stays open over a newly selected tab.
        binding.bottomNavigationView?.activateTab(position)
        hideSuggestions()
    }

    /**
     * Runs a search typed or picked in the title bar, either by refiltering the current results or
     * by opening a new product list.
     */
    private fun startSearch(searchExpression: String) {
        // The suggestions view is notified before it is hidden.
        binding.searchSuggestionsView?.userSearchTriggered()
        hideSuggestions()

        val productListClientData = ProductListClientData(searchExpression = searchExpression)

        UiUtils.hideSoftKeyboard(currentFocus, this)

        // If we are on Product list or Filter, we need to send an Event and call filterProducts with new search expression
        if (ProductListFragment::class.java.name.contains(NavigationManager.getTopFragmentNameFromFragNavStack())
            || NavigationManager.getTopFragmentNameFromCustomFragmentStack() == FilterFragment::class.java.name
        ) {
            // Transparent loading covers the screen while the already shown list reloads. It is
            // started only on this branch, so the subscriber that handles FilterEvent is expected
            // to end it.
            LoadingManager.startTransparentLoading(this)
            EventBus.getDefault().post(FilterEvent(productListClientData, true))
        } else {
            val fragmentData = ProductListFragmentData(clientData = productListClientData)
            // From any other screen the search opens a fresh product list carrying the expression
            // in its client data.
            NavigationManager.navigateToProductList(fragmentData)
        }
        // Runs on both branches, so every triggered search is logged once.
        AnalyticsManager.logSearch(searchExpression)
    }

    private fun showSuggestions(suggestion: String?) {
        // If we are in Product list, the suggestions box already opened.
        // Prevents to launch it twice
        if (binding.searchSuggestionsView?.visibility == View.VISIBLE) {
            return
        }

        // Show suggestions as long as user uses the search field and he is on Search or Product List
        if (binding.titleBarView.customSearchView.hasFocus()
            && (binding.titleBarView.customSearchView.getText() == suggestion)
            && (SearchFragment::class.java.name.contains(NavigationManager.getTopFragmentNameFromFragNavStack())
                    || ProductListFragment::class.java.name.contains(
                NavigationManager.getTopFragmentNameFromFragNavStack()
            ))
        ) {
            binding.searchSuggestionsView?.visible()
        }
    }

    private fun hideSuggestions() {
        // Hiding only when visible makes repeated hide requests harmless.
        if (binding.searchSuggestionsView?.visibility == View.VISIBLE) {
            binding.searchSuggestionsView?.gone()
        }
    }

    /**
     * Created on first use and then reused, so at most one button is added to the layout.
     */
    private var timeFrameButtonView: TimeFrameButtonView? = null

    // The time frame button lies over the bottom of the fragment container, which the target
    // screens leave free (isFabVisible), and under the screens that cover the container.
    private fun updateTimeFrameButton() {
        // The button is shown only while the top fragment's name appears in the configured target
        // list; it is hidden on every other screen.
        if (!mainConfigurationModels.timeFrameButtonTargets.contains(NavigationManager.getTopFragmentNameFromFragNavStack())) {
            timeFrameButtonView?.gone()
            return
        }
        val view = timeFrameButtonView ?: TimeFrameButtonView(this).also {
            // A width of 0 with start and end bound to the parent stretches the button across the
            // full width, and bottomToTop keeps it just above the bottom navigation.
            it.layoutParams = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = R.id.bottomNavigationView
            }
            // Inserted right after the fragment container in child order, so it is drawn above the
            // fragment content but below any view added after the container.
            binding.containerConstraintLayout.addView(it, binding.containerConstraintLayout.indexOfChild(binding.fragmentContainer) + 1)
            timeFrameButtonView = it
        }
        // Binding runs on every update, including when the view already existed; the view model is
        // the activity-scoped instance.
        view.bind(ViewModelProviders.of(this).get(TimeFrameButtonViewModel::class.java))
        view.visible()
    }

    private fun generateKeyHash() {
        try {
            val info = packageManager.getPackageInfo(
                this.packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures ?: emptyArray()) {
                // A new digest is created for each certificate so each hash covers one signature
                // only.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // The Base64 output of Base64.DEFAULT includes a trailing newline.
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {

        } catch (e: NoSuchAlgorithmException) {

        }

    }

    /**
     * Shows bottom sheet dialog for choosing the image source (gallery or camera)
     */
    private fun showBottomSheet() {
        // The click handler runs the permission check for the chosen source and then closes the
        // sheet; returning true marks the click as handled.
        val bottomSheetMenu: MenuSheetView =
            MenuSheetView(this, MenuSheetView.MenuType.LIST, null) { item ->
                when (item.itemId) {
                    R.id.openGallery -> {
                        // The gallery opens only after storage access is confirmed, either at once
                        // or later in onRequestPermissionsResult.
                        checkStoragePermission()
                    }

                    R.id.openCamera -> {
                        checkCameraPermission()
                    }

                    else -> {}
                }

                // The sheet is dismissed after any item, including items that match neither
                // branch.
                if (binding.bottomSheetLayout.isSheetShowing) {
                    binding.bottomSheetLayout.dismissSheet()
                }

                true
            }

        bottomSheetMenu.inflateMenu(R.menu.image_upload_menu)

        binding.bottomSheetLayout?.showWithSheetView(bottomSheetMenu)
    }

    private fun checkCameraPermission() {
        // A photo is taken at once if the camera permission is already held; otherwise the
        // permission is requested with cameraPermissionRequestCode, whose result continues in
        // onRequestPermissionsResult.
        PermissionManager.checkPermission(
            this@MainActivity,
            Manifest.permission.CAMERA,
            object : PermissionManager.CheckPermissionListener {
                override fun permissionGranted() {
                    takeProfilePicture()
                }

                override fun requestPermissionNeeded(permissionsToRequest: Array<String>) {
                    // Activity.requestPermissions exists only from API 23 (M); below that, runtime
                    // permissions are granted at install time.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        this@MainActivity.requestPermissions(
                            permissionsToRequest,
                            PermissionManager.cameraPermissionRequestCode
                        )
                    }
                }
            })
    }

    private fun checkCameraPermissionForBarCode() {
        // Same camera check as for a photo, but with a separate request code, so the reply resumes
        // the barcode scan instead of the photo capture.
        PermissionManager.checkPermission(
            this@MainActivity,
            Manifest.permission.CAMERA,
            object : PermissionManager.CheckPermissionListener {
                override fun permissionGranted() {
                    startBarCodeScan()
                }

                override fun requestPermissionNeeded(permissionsToRequest: Array<String>) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        this@MainActivity.requestPermissions(
                            permissionsToRequest,
                            PermissionManager.cameraPermissionForBarCodeRequestCode
                        )
                    }
                }
            })
    }

    private fun checkStoragePermission() {
        // Same check for READ_EXTERNAL_STORAGE; a granted permission goes straight to the gallery,
        // otherwise the reply comes back under storagePermissionRequestCode.
        PermissionManager.checkPermission(
            this@MainActivity,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            object : PermissionManager.CheckPermissionListener {
                override fun permissionGranted() {
                    openGallery()
                }

                override fun requestPermissionNeeded(permissionsToRequest: Array<String>) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        this@MainActivity.requestPermissions(
                            permissionsToRequest,
                            PermissionManager.storagePermissionRequestCode
                        )
                    }
                }
            })
    }

    /**
     * Creates file for taken image
     * Sets imageUri
     * Starts intent for capturing image into imageUri
     */
    private fun takeProfilePicture() {
        try {
            // The file lives in the app's private files directory, which the camera app can reach
            // only through the FileProvider URI below.
            this.imageFile = FileUtils.createProfilePictureFile(this.filesDir)
        } catch (e: IOException) {
        }

        imageFile?.run { ->
            this@MainActivity.imageUri = FileProvider.getUriForFile(this@MainActivity, this@MainActivity.packageName + ".fileProvider", this)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            // The capture result returns to onActivityResult under CAMERA_REQUEST_CODE, where the
            // stored imageFile and imageUri are uploaded.
            this@MainActivity.startActivityForResult(intent, CAMERA_REQUEST_CODE)
        }
    }

    /**
     * Launch intent for gallery opening, with request code, which will returns with result data containing URI for picked image
     */
    private fun openGallery() {
        // ACTION_PICK on the external images collection lets the user pick one image; its URI
        // comes back in the result data.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        startActivityForResult(intent, GALLERY_REQUEST_CODE)
    }

    private fun startBarCodeScan() {
        // The scanner activity's result returns through onActivityResult, where
        // parseActivityResult recognises it.
        IntentIntegrator(this).initiateScan()
    }

    /**
     * First step of the location flow: it ends with checkLocationProviderEnabled when the
     * permission is held, or with a permission request, a rationale dialog, or
     * LocationUnavailableEvent.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {

                DialogManager.showConfirmationDialogWithTitle(
                    this@MainActivity,
                    getString(R.string.permission_rationale_title),
                    getString(R.string.permission_rationale_message),
                    getString(R.string.permission_rationale_positive_button),
                    getString(R.string.permission_rationale_negative_button),
                    {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            this@MainActivity.requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                PermissionManager.locationPermissionRequestCode
                            )
                        }
                    }, {
                        // Declining the explanation ends the flow as if location were unavailable.
                        EventBus.getDefault().post(LocationUnavailableEvent())
                    }
                )

            } else {
                // On a first request, or after never ask again, the system prompt is requested
                // directly; after never ask again Android denies at once, which arrives as a
                // denial in onRequestPermissionsResult.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    this@MainActivity.requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        PermissionManager.locationPermissionRequestCode
                    )
                }
            }
        } else {
            // Permission already held, so the flow moves on to the device settings.
            checkLocationProviderEnabled()
        }
    }

    private fun checkLocationProviderEnabled() {

        val locationSettingsRequestBuilder = LocationSettingsRequest.Builder()

        val settingsClient = LocationServices.getSettingsClient(this)

        // The settings check asks whether high-accuracy location could be served with the current
        // device settings.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationSettingsRequestBuilder.addLocationRequest(locationRequest)

        val task = settingsClient.checkLocationSettings(locationSettingsRequestBuilder.build())

        task.addOnSuccessListener {
            // All location settings are satisfied. The client can initialize
            // location requests here.
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

            // The cached last location is used when there is one; a null value falls back to
            // requesting a new fix.
            fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    EventBus.getDefault().post(LocationAvailableEvent(location))
                } else {
                    requestLocation(fusedLocationProviderClient)
                }
            }.addOnFailureListener {
                // A failed read of the cached location ends the flow with LocationUnavailableEvent
                // instead of a new request.
                EventBus.getDefault().post(LocationUnavailableEvent())
            }
        }

        task.addOnFailureListener { exception ->
            // Location settings are not satisfied, ask the user to enable them.
            DialogManager.showConfirmationDialogWithTitle(
                this,
                getString(R.string.enable_gps_dialog_title),
                getString(R.string.enable_gps_dialog_message),
                getString(R.string.enable_gps_dialog_positive_button),
                getString(R.string.enable_gps_dialog_negative_button),
                {
                    // Opens the system location settings; the flow does not resume by itself when
                    // the user returns, so a new LocationRequestedEvent is needed.
                    startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                },
                {
                    EventBus.getDefault().post(LocationUnavailableEvent())
                })
        }
    }

    /**
     * Only reached from checkLocationProviderEnabled after the location permission has been
     * confirmed, which is why the permission lint check is suppressed here.
     */
    @SuppressLint("MissingPermission")
    internal fun requestLocation(fusedLocationProviderClient: FusedLocationProviderClient) {

        // Handles only the first update: it posts the result, removes itself from the client and
        // ends the loading overlay, so each call yields one fix.
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                val location = locationResult?.lastLocation

                if (location != null) {
                    EventBus.getDefault().post(LocationAvailableEvent(location))
                } else {
                    EventBus.getDefault().post(LocationUnavailableEvent())
                }

                // Removing the callback here stops further updates; without it a new location
                // would be posted about every 3000 ms.
                fusedLocationProviderClient.removeLocationUpdates(this)
                LoadingManager.endLoading(this@MainActivity)
            }
        }

        val locationRequest = LocationRequest.create()

        with(locationRequest) {
            // Asks for an update every 3000 ms with fastestInterval 0, so a fix from any other
            // source is delivered at once; the callback stops after the first one.
            interval = 3000
            fastestInterval = 0
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            null /* Looper: If null, attaches the callback to the calling thread's looper. */
        )

        // The overlay is started after the request is sent and ended in the callback, whether a
        // location was found or not.
        LoadingManager.startTransparentLoading(this@MainActivity)
    }

//----------------------------------------------------------------------------------------------------------------------------------------------------

    // Pads the container by the system bar and display cutout insets.
    private fun setupEdgeToEdgeInsets() {
        // Insets are applied to the root container, so every child, the fragments included, sits
        // inside the system bars and cutout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.containerConstraintLayout) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            // Returning CONSUMED stops the insets from reaching child views, so they are not
            // padded a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    // ------------------------------------------------------
    // MARK: - Event bus events
    // ------------------------------------------------------

    @Subscribe
    fun onCheckCalendarPermissionEvent(event: CheckCalendarPermissionEvent) {
        // Checks both calendar permissions together; when both are held the grant is posted at
        // once, otherwise the reply comes back in onRequestPermissionsResult under
        // calendarPermissionRequestCode.
        val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        PermissionManager.checkMultiplePermission(this, permissions, object : PermissionManager.CheckPermissionListener {
            override fun permissionGranted() {
                EventBus.getDefault().postSticky(CalendarPermissionGrantedEvent())
            }

            override fun requestPermissionNeeded(permissionsToRequest: Array<String>) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    this@MainActivity.requestPermissions(
                        permissionsToRequest,
                        PermissionManager.calendarPermissionRequestCode
                    )
                }
            }
        })
    }

    @Subscribe
    fun onStartBarCodeScanner(event: StartBarCodeScanner) {
        // The scan is logged when requested, before the camera permission is known, so denied
        // scans are counted too.
        AnalyticsManager.logProductBarCodeScan()
        checkCameraPermissionForBarCode()
    }

    @Subscribe
    fun onShowBottomSheetEvent(event: ShowBottomSheetEvent) {
        // The bottom sheet offers gallery and camera as image sources for an upload.
        showBottomSheet()
    }

    @Subscribe
    fun onShowSuggestionsEvent(event: ShowSuggestionsEvent) {
        // The suggestion text is compared with the search field inside showSuggestions, so
        // outdated events are ignored.
        showSuggestions(event.suggestion)
    }

    @Subscribe
    fun onHideSuggestionsEvent(event: HideSuggestionsEvent) {
        hideSuggestions()
    }

    @Subscribe
    fun onStartSearchEvent(event: StartSearchEvent) {
        // The event's suggestion is used as the full search expression.
        startSearch(event.suggestion)
    }

    @Subscribe
    fun onMergeResponseReceivedEvent(event: MergeResponseReceivedEvent) {
        DialogManager.showCartMergeDialog(this)
    }

    @Subscribe
    fun onInternalServerErrorEvent(event: InternalServerErrorEvent) {
        // A server error is treated as a possible maintenance or update state, so the application
        // state is checked again.
        checkApplicationState()
    }

    @Subscribe
    fun onShowFilterEvent(event: ShowFilterEvent) {
        hideSuggestions()
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        // Tells the user their session expired, then resets all main tabs and opens the profile
        // tab.
        DialogManager.showInfoDialog(getString(R.string.expired_session), this)
        // Marks all main tabs to be cleared, then opens the profile tab and switches it to its
        // profile main screen.
        NavigationManager.needToClearAllMainTabs()
        NavigationManager.navigateToProfile()
        NavigationManager.changeProfileMainTab()
    }

    @Subscribe
    fun onLogoutErrorEvent(event: LogoutErrorEvent) {
        DialogManager.showInfoDialog(getString(R.string.expired_session), this)
    }

    @Subscribe
    fun onFinishMainActivityEvent(event: FinishMainActivityEvent) {
        // Runs the default back action, which bypasses NavigationManager; it is the only path in
        // this class that calls the base onBackPressed.
        super.onBackPressed()
    }

    @Subscribe
    fun onChangeLanguageEvent(event: ChangeLanguageEvent) {
        // recreate runs as the callback once the language has been changed, so every view is
        // rebuilt with the new resources.
        LanguageManager.changeLanguage(
            this,
            event.language
        ) { recreate() }
    }

    @Subscribe
    fun onHideSoftKeyboardEvent(event: HideSoftKeyboardEvent) {
        UiUtils.hideSoftKeyboard(currentFocus, this)
    }

    @Subscribe
    fun onActivateBottomNavigationTabEvent(event: ActivateBottomNavigationTabEvent) {
        // Switching tabs from an event also hides the suggestion list through activateTab.
        activateTab(event.position)
    }

    @Subscribe
    fun onEndLoadingEvent(event: EndLoadingEvent) {
        // Ends whatever loading overlay LoadingManager is showing on this activity, such as the
        // one started in startSearch.
        LoadingManager.endLoading(this)
    }

    @Subscribe
    fun onBindTitleBarEvent(event: BindTitleBarEvent) {
        // Fragments configure the shared title bar through this event instead of holding a
        // reference to it.
        binding.titleBarView?.bind(event.titleBarModel)
    }

    @Subscribe
    fun onUpdateTitleBarElevationEvent(event: UpdateTitleBarElevationEvent) {
        binding.titleBarView?.setElevation(event.elevation)
    }

    @Subscribe
    fun onUpdateBottomNavigationElevationEvent(event: UpdateBottomNavigationElevationEvent) {
        binding.bottomNavigationView?.elevation = event.elevation
    }

    @Subscribe
    fun onUpdateCheckoutFlowIndicatorPosition(event: UpdateCheckoutFlowIndicatorPosition) {
        // Sets the checkout indicator's current step from the event's position and states.
        binding.checkoutFlowIndicatorView?.setState(event.position, event.states)
    }

    @Subscribe
    fun onShowCheckoutFlowIndicatorEvent(event: ShowCheckoutFlowIndicatorEvent) {
        binding.checkoutFlowIndicatorView?.visible()
    }

    @Subscribe
    fun onHideCheckoutFlowIndicatorEvent(event: HideCheckoutFlowIndicatorEvent) {
        binding.checkoutFlowIndicatorView?.gone()
    }

    @Subscribe
    fun onShowProductDialogEvent(event: ShowProductDialogEvent) {
        // The view model is scoped to this activity, so each product dialog reuses the same
        // instance; barcode and item id are passed through unchanged.
        DialogManager.showProductDialog(
            this,
            ViewModelProviders.of(this).get(ProductDialogViewModel::class.java),
            event.barCode,
            event.itemId
        )
    }

    @Subscribe
    fun onShowForegroundNotificationEvent(event: ShowForegroundNotificationEvent) {
        // A newer message replaces the popup that is still showing.
        val notificationPopupView = NotificationPopupView(this)
        // The container holds at most one popup at a time.
        binding.notificationPopupContainer.removeAllViews()
        binding.notificationPopupContainer.addView(notificationPopupView)
        notificationPopupView.bind(event.remoteMessageData)
    }

    @Subscribe
    fun onLocationPermissionRequestedEvent(event: LocationRequestedEvent) {
        // Starts the location flow; the subscriber receives LocationAvailableEvent or
        // LocationUnavailableEvent, unless the user is sent to system settings, in which case
        // neither event is posted.
        checkLocationPermission()
    }

}
