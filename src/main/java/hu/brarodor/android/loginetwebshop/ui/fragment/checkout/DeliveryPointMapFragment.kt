/*
 * Shows delivery points or stores as clustered markers on a Google map, lets the user pick one,
 * and filters them by search text. The embedded MapView gets every lifecycle call forwarded to it.
 * Once the map arrives asynchronously, data is requested from the view model, markers are built,
 * and a location request is posted on the EventBus. Location results and filter events come back
 * through the subscriber methods, which rebuild the clusters and move the camera. Tapping an info
 * window either selects the point for checkout or opens its detail, depending on the selection
 * action in the fragment data.
 */
package hu.brarodor.android.loginetwebshop.ui.fragment.checkout

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager

import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.TitleBarType
import hu.brarodor.android.loginetwebshop.event.UpdateDeliveryPointsAfterFilterEvent
import hu.brarodor.android.loginetwebshop.event.base.BindTitleBarEvent
import hu.brarodor.android.loginetwebshop.event.location.LocationAvailableEvent
import hu.brarodor.android.loginetwebshop.event.location.LocationRequestedEvent
import hu.brarodor.android.loginetwebshop.event.location.LocationUnavailableEvent
import hu.brarodor.android.loginetwebshop.model.TitleBarModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointMapFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.FragmentDeliveryPointMapBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.fragment.BaseFragment
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.ui.view.SimpleSearchView
import hu.brarodor.android.loginetwebshop.util.extension.showAsDialog
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager
import hu.brarodor.android.loginetwebshop.util.manager.LoadingManager
import hu.brarodor.android.loginetwebshop.util.maps.Point
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowNavigationManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.DeliveryPointMapViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DeliveryPointMapFragment : BaseFragment() {

    /**
     * Created lazily by getClusterManager and cleared in onDestroyView, so a recreated view gets a
     * manager bound to its new map.
     */
    private var clusterManager: ClusterManager<Point>? = null
    private var mapView: MapView? = null
    /**
     * Set only in the getMapAsync callback and stays null until then, so onStart requests location
     * only once a map has loaded.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Holds the last search text from a matching filter event, so a later location update rebuilds
     * the markers with the same filter rather than showing every point.
     */
    private var searchString: String? = null
    private lateinit var binding : FragmentDeliveryPointMapBinding
    /**
     * Assigned in initViewModel, which runs from onActivityCreated; reading it before then throws
     * an UninitializedPropertyAccessException.
     */
    lateinit var viewModel : DeliveryPointMapViewModel

    companion object {
        @JvmStatic
        fun newInstance(data: Parcelable): DeliveryPointMapFragment = DeliveryPointMapFragment().apply {
            // The key must match the one initViewModel reads, or the fragment data is never passed
            // to the view model.
            arguments = bundleOf("fragment_data_key" to data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = FragmentDeliveryPointMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = view.findViewById(R.id.mapView)
        // A MapView needs its lifecycle forwarded by hand; passing the saved state lets the map
        // restore its own camera and settings.
        mapView?.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
        // On the first start the map is not ready yet, so requestData posts the location request;
        // this line covers later starts, such as returning from the background.
        googleMap?.let { checkLocation() }
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        // Dropping these references lets the old map be collected, and a nulled clusterManager
        // makes getClusterManager build a fresh one for the next map.
        mapView = null
        googleMap = null
        clusterManager = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * The view model must exist first, because the map callback and needToBindTitleBar both read
     * it.
     */
    private fun init() {
        initViewModel()
        initMap()
        bindSearchView()
        if (viewModel.needToBindTitleBar()) {
            bindTitleBar()
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(DeliveryPointMapViewModel::class.java)
        arguments?.run {
            // If the argument is missing, fragmentData is left as the view model already had it.
            getParcelable<DeliveryPointMapFragmentData>("fragment_data_key")?.let {
                viewModel.fragmentData = it
            }
        }
    }

    private fun bindTitleBar() {
        val titleText = if (viewModel.dataSourceIsDeliveryPoints()) {
            resources.getString(R.string.title_pick_pack_point)
        } else {
            resources.getString(R.string.title_stores)
        }
        val titleBarModel = TitleBarModel.TitleBarBuilder(TitleBarType.NAVIGATION)
            .titleText(titleText)
            .leftSideIconRes(R.drawable.arrow_back)
            .leftSideIconClickListener(View.OnClickListener {
                NavigationManager.onBackPressed()
            })
            .build()
        EventBus.getDefault().post(BindTitleBarEvent(titleBarModel))
    }

    private fun initMap() {
        MapsInitializer.initialize(context)
        // The callback may run after this method returns; data is requested only then, so markers
        // always have a map to go on.
        mapView?.getMapAsync {
            googleMap = it
            requestData()
        }
    }

    private fun requestData() {
        LoadingManager.startTransparentLoading(context)
        viewModel.requestData(resources, { deliveryPoints, error ->
            if (isAdded) {
                LoadingManager.endLoading(context)
                // Delivery points take precedence over an error; if both are null the loading
                // indicator ends and nothing else happens.
                when {
                    deliveryPoints != null -> {
                        viewModel.createDeliveryPointCoordinatesFromRepositoryData(deliveryPoints)
                        bindMap()
                        // Location is requested only after the markers exist, so
                        // onLocationAvailableEvent has points to rebuild and bounds to zoom to.
                        checkLocation()
                        handleSearchViewVisibility()
                    }
                    error != null -> error.showAsDialog(context)
                }
            }
        })
    }

    private fun bindSearchView() {
        binding.simpleSearchView?.bind(object : SimpleSearchView.SearchListener {
            override fun onSearchEvent(searchString: String) {
                // The filter is not applied here directly; it is posted so that every subscriber
                // with the same methodId, this fragment included, updates its markers and search
                // box.
                EventBus.getDefault().post(
                    UpdateDeliveryPointsAfterFilterEvent(
                        viewModel.methodId,
                        searchString,
                        ArrayList(viewModel.filterDeliveryPoints(searchString, viewModel.deliveryPoints))
                    )
                )
            }
        })
    }

    private fun checkLocation() {
        EventBus.getDefault().post(LocationRequestedEvent())
    }

    private fun handleSearchViewVisibility() {
        if (viewModel.isSearchEnabled) {
            binding.simpleSearchView?.visible()
        } else {
            binding.simpleSearchView?.gone()
        }
    }

    private fun bindMap() {
        addInitialClustersToMap()
        addInfoWindowAdapter()
        addInfoWindowClickListener()
    }

    private fun addInfoWindowClickListener() {
        googleMap?.setOnInfoWindowClickListener {
            // The view model resolves the point id from the marker title, so every clickable
            // marker must carry a title.
            val pointId = viewModel.getPointId(it.title!!)
            when (viewModel.fragmentData.selectionAction) {
                DeliveryPointSelectionAction.SELECT_POINT_FOR_CHECKOUT -> {
                    selectDeliveryPoint(pointId)
                }
                DeliveryPointSelectionAction.NAVIGATE_TO_POINT_DETAIL -> {
                    viewModel.findDeliveryPoint(pointId)?.let {
                        NavigationManager.navigateToStoreDetailFragment(it)
                    }
                }
                else -> {}
            }
        }
    }

    private fun selectDeliveryPoint(pointId: String) {
        LoadingManager.startTransparentLoading(context)
        // On success the user moves on: to the next checkout step inside the checkout flow, or
        // back to the previous screen otherwise. On failure an info dialog shows the error.
        viewModel.selectDeliveryPoint(viewModel.methodId, pointId, { error ->
            if (isAdded) {
                LoadingManager.endLoading(context)
                if (error == null) {
                    if (viewModel.isCheckoutFlow) {
                        CheckoutFlowNavigationManager.next()
                    } else {
                        NavigationManager.onBackPressed()
                    }
                } else {
                    DialogManager.showInfoDialog(error, context)
                }
            }
        })
    }

    private fun getClusterManager(): ClusterManager<Point> {
        // The manager is bound to whatever googleMap holds when it is first created, which is why
        // onDestroyView clears both together.
        return clusterManager ?: ClusterManager<Point>(context, googleMap).also {
            clusterManager = it
        }
    }

    private fun addInitialClustersToMap() {
        // As the camera-idle listener, the cluster manager re-clusters markers whenever the user
        // stops panning or zooming.
        googleMap?.setOnCameraIdleListener(getClusterManager())
        updateMapClusters(viewModel.deliveryPoints)
    }

    private fun addInfoWindowAdapter() {
        googleMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // Returning null here keeps the default contents for any marker whose getInfoWindow
            // below also returns null.
            override fun getInfoContents(marker: Marker): View? {
                return null
            }

            override fun getInfoWindow(marker: Marker): View? {
                // Markers with neither title nor snippet get no custom window; any other marker
                // gets the custom layout.
                if (marker.title == null && marker.snippet == null) {
                    return null
                }
                return createInfoWindow(marker)
            }
        })
    }

    private fun createInfoWindow(marker: Marker): View {
        val context = context
        val view = View.inflate(context, R.layout.custom_info_window, null)
        val titleTextView = view.findViewById<CustomTextView>(R.id.titleTextView)
        val descriptionTextView = view.findViewById<CustomTextView>(R.id.descriptionTextView)
        if (titleTextView != null) {
            // This relies on the marker having a title; the view model strips a placeholder from
            // it before display.
            titleTextView.text = viewModel.removePlaceholderFromPointName(marker.title!!)
        }
        if (descriptionTextView != null) {
            descriptionTextView.text = marker.snippet
        }
        return view
    }

    private fun zoomCamera(mapPadding: Int, location: Location?) {
        // Camera moves wait for the map to load, since newLatLngBounds with padding needs the
        // map's laid-out size; each call replaces the previous callback, so only the latest zoom
        // request runs.
        googleMap?.setOnMapLoadedCallback {
            if (isAdded) {
                val latLngBounds = viewModel.createLatLngBounds(location)
                // When the view model cannot build bounds, the camera is left where it is.
                if (latLngBounds != null) {
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, mapPadding))
                }
            }
        }
    }

    private fun updateMapClusters(deliveryPoints: List<DeliveryPoint>) {
        // Clearing first keeps markers from being duplicated on each update; the changes are only
        // drawn after cluster() is called.
        getClusterManager().clearItems()
        for (deliveryPoint in deliveryPoints) {
            getClusterManager().addItem(viewModel.createClusterPointFromDeliveryPoint(resources, deliveryPoint))
        }
        getClusterManager().cluster()
    }

    @Subscribe
    fun onUpdateDeliveryPointsAfterFilterEvent(event: UpdateDeliveryPointsAfterFilterEvent) {
        // Events for another delivery method are ignored, so several map fragments can share the
        // bus.
        if (viewModel.methodId == event.methodId) {
            searchString = event.searchString
            // Keeps the search box in step when the event was posted by another fragment with the
            // same method id.
            binding.simpleSearchView?.updateTextInSearchBox(event.searchString)
            updateMapClusters(event.filteredDeliveryPoints)
        }
    }

    @Subscribe
    fun onLocationAvailableEvent(event: LocationAvailableEvent) {
        // The location is stored before the points are rebuilt, filtered by the current search.
        viewModel.userLocation = event.location
        // For example, with searchString "abc" only the points matching "abc" are clustered; with
        // no search yet, every point is shown again.
        updateMapClusters(searchString?.let { viewModel.filterDeliveryPoints(it, viewModel.deliveryPoints) } ?: viewModel.deliveryPoints)
        googleMap?.isMyLocationEnabled = true
        // The larger padding applies when the user's location is part of the bounds passed to the
        // view model.
        zoomCamera(
            resources.getDimension(R.dimen.map_padding_large).toInt(),
            event.location
        )
    }

    @Subscribe
    fun onLocationUnavailableEvent(event: LocationUnavailableEvent) {
        viewModel.userLocation = null
        // Without a location the bounds are built from the points alone, with the smaller padding.
        zoomCamera(resources.getDimension(R.dimen.map_padding).toInt(), null)
    }
}
