package hu.brarodor.android.loginetwebshop.viewModel.checkout

import android.content.res.Resources
import android.location.Location

import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.InitialZoomType
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointMapFragmentData
import hu.brarodor.android.loginetwebshop.util.LocationUtils
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.maps.Point
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryPointFilterable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryPointLoadable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryPointSelectable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.StoresLoadable
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R

/**
 * DeliveryPointMap ViewModel
 */
class DeliveryPointMapViewModel : ViewModel(), DeliveryPointLoadable, DeliveryPointFilterable, DeliveryPointSelectable,
        StoresLoadable {

    /**
     * Must be assigned before any member that reads fragmentData; otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var fragmentData: DeliveryPointMapFragmentData

    private val config = ConfigurationManager.getDeliveryPointsConfigurationModel()
    private val shouldShowDistance = config.mapConfigurationModel?.shouldShowDistance ?: false
    /**
     * Without map configuration the initial zoom fits all markers and no distance is shown.
     */
    private val initialZoomType = config.mapConfigurationModel?.initialZoomType ?: InitialZoomType.ALL_MARKERS
    /**
     * Search turns on only above this count, e.g. 21 points with the default 20.
     */
    private val threshold = config.mapConfigurationModel?.collectionOperationsModel?.threshold ?: 20

    // Holds the user's current location
    var userLocation: Location? = null

    // The delivery points' placeholder
    private val deliveryIdPlaceholder = "DeliveryId:"

    // Holds the delivery points' coordinates
    private var deliveryPointCoordinates = arrayListOf<LatLng>()

    // Holds all the available delivery points
    var deliveryPoints = arrayListOf<DeliveryPoint>()

    // Indicates whether delivery points are already available
    private val isPointsAvailable: Boolean
        get() {
            // A fragmentData list counts as available even when it is empty, so no loading happens
            // then. A cached list counts only when non-empty, so an empty loaded result is fetched
            // again on the next call.
            return fragmentData.deliveryPoints != null || (deliveryPoints.isNotEmpty())
        }

    // True if the DeliveryPointMapFragmentData origin is DeliveryPointsOrigin.CHECKOUT_FLOW
    val isCheckoutFlow: Boolean
        get() = fragmentData.origin == DeliveryPointsOrigin.CHECKOUT_FLOW

    // True if the DeliveryPointMapFragmentData DeliveryPointDataSourceType is DeliveryPointDataSourceType.DELIVERY_POINTS
    fun dataSourceIsDeliveryPoints(): Boolean {
        return fragmentData.deliveryPointDataSourceType == DeliveryPointDataSourceType.DELIVERY_POINTS
    }

    // True if the fragment is not displayed inside a view pager
    fun needToBindTitleBar(): Boolean {
        return fragmentData.isInViewPager.not()
    }

    // The method id held by the fragment data. Can be null
    val methodId: String?
        get() = fragmentData.methodId

    // Creates delivery point coordinates from DeliveryPointMapFragmentData if there are any
    fun createDeliveryPointCoordinatesFromFragmentData() {

        fragmentData.deliveryPoints?.let {
            deliveryPoints = it
        }

        // Points lacking a latitude or longitude are dropped, so coordinates can be fewer than
        // deliveryPoints and indices do not line up.
        deliveryPointCoordinates = createdDeliveryPointCoordinates(deliveryPoints)
    }

    // Creates delivery point coordinates from repository - coming from outside
    fun createDeliveryPointCoordinatesFromRepositoryData(deliveryPoints: ArrayList<DeliveryPoint>) {
        // Only the coordinates are rebuilt; the deliveryPoints field is left unchanged.
        deliveryPointCoordinates = createdDeliveryPointCoordinates(deliveryPoints)
    }

    // Flag to indicate whether the ui should allow seach based on the number of the delivery points
    val isSearchEnabled: Boolean
        get() = deliveryPoints.size > threshold

    /**
     * Collects the data according to the type of the data held by DeliveryPointMapFragmentData
     *
     * @param resources Used for error handling
     * @param completion Can be filled with all the available loaded delivery points or an errorText
     */
    fun requestData(resources: Resources, completion: (ArrayList<DeliveryPoint>?, String?) -> Unit) {

        if (isPointsAvailable) {
            // Copy the fragment's list into the field so findDeliveryPoint and isSearchEnabled see
            // it.
            fragmentData.deliveryPoints?.let {
                deliveryPoints = it
            }
            completion(deliveryPoints, null)
            return
        }

        // Load the delivery points
        if (fragmentData.deliveryPointDataSourceType == DeliveryPointDataSourceType.DELIVERY_POINTS) {
            if (deliveryPoints.isEmpty()) {

                // A null method id is passed as an empty string.
                getDeliveryPoints(methodId ?: "") { deliveryPoints, errorText ->
                    deliveryPoints?.let {
                        this@DeliveryPointMapViewModel.deliveryPoints = it
                        completion(this@DeliveryPointMapViewModel.deliveryPoints, null)
                    } ?: completion(null, errorText)
                }

            } else {
                completion(deliveryPoints, null)
            }
        }
        // Load the stores
        else if (fragmentData.deliveryPointDataSourceType == DeliveryPointDataSourceType.STORES) {
            if (deliveryPoints.isEmpty()) {

                getStores { deliveryPoints, errorText ->
                    deliveryPoints?.let {
                        this@DeliveryPointMapViewModel.deliveryPoints = it
                        completion(this@DeliveryPointMapViewModel.deliveryPoints, null)
                    } ?: completion(null, errorText)
                }

            } else {
                completion(deliveryPoints, null)
            }
        }
        // Unknown data source type
        else {
            // Reached for any other data source type, including null.
            completion(null, resources.getString(R.string.unknown_error))
        }
    }

    /**
     * Creates LatLng objects from delivery points
     *
     * @param points The delivery points to parse
     * @return The created LatLng objects available in the delivery points
     */
    private fun createdDeliveryPointCoordinates(points: ArrayList<DeliveryPoint>?): ArrayList<LatLng> {
        return arrayListOf<LatLng>().apply {
            points?.let {
                points.forEach {
                    val latitude = it.address?.coordinates?.latitude
                    val longitude = it.address?.coordinates?.longitude
                    if (latitude != null && longitude != null) {
                        add(LatLng(latitude, longitude))
                    }
                }
            }
        }
    }

    /**
     * Creates the LatLngBounds objects
     *
     * @param userLocation The user's current location
     * @return The LatLngBounds of the markers to show, or null if there are no coordinates
     */
    fun createLatLngBounds(userLocation: Location?): LatLngBounds? {
        val builder = LatLngBounds.Builder()
        if (userLocation != null && initialZoomType == InitialZoomType.NEAREST_MARKER) {
            builder.include(LatLng(userLocation.latitude, userLocation.longitude))
            // Sorts deliveryPointCoordinates in place, so the new order persists after this call.
            // firstOrNull below takes the first element as the nearest, so closer coordinates must
            // compare as smaller.
            sortCoordinatesByDistance(userLocation, deliveryPointCoordinates)
            deliveryPointCoordinates.firstOrNull()?.let {
                builder.include(it)
            }
        } else {
            // LatLngBounds.Builder.build() throws IllegalStateException when nothing was included,
            // so an empty list returns null instead.
            if (deliveryPointCoordinates.isEmpty()) return null
            deliveryPointCoordinates.forEach {
                builder.include(it)
            }
        }

        // In the NEAREST_MARKER branch the user location is always included, so the builder is
        // never empty there. With no delivery coordinates the bounds shrink to that single point.
        return builder.build()
    }

    /**
     * Removes the placeholders from pointName
     *
     * @param pointName The point name to modify
     * @return The modified pointName
     */
    fun removePlaceholderFromPointName(pointName: String): String {
        val startIndex = pointName.indexOf(deliveryIdPlaceholder)
        return if (startIndex >= 0) {
            // Cuts from the placeholder to the end, dropping the id. The space before it remains:
            // "Main St DeliveryId:42" becomes "Main St ".
            pointName.replaceRange(startIndex..(pointName.length - 1), "")
        } else {
            pointName
        }
    }

    /**
     * Retrieves the pointId from pointName
     *
     * @param pointName The point name to parse
     * @return The parsed id (if available), otherwise empty string
     */
    fun getPointId(pointName: String): String {
        val placeholderIndex = pointName.indexOf(deliveryIdPlaceholder)
        // Only used when placeholderIndex >= 0. For "Main St DeliveryId:42" the placeholder starts
        // at 8 and is 11 characters long, so the id starts at 19 and is "42". The first occurrence
        // of the placeholder wins.
        val startIndex = deliveryIdPlaceholder.length + placeholderIndex
        return if (placeholderIndex >= 0) {
            pointName.substring(startIndex..(pointName.length - 1))
        } else {
            ""
        }
    }

    /**
     * Creates point to be displayed inside the view
     *
     * @param resources Used to create the description text
     * @param deliveryPoint The delivery point to parse
     * @return The created point
     */
    fun createClusterPointFromDeliveryPoint(resources: Resources, deliveryPoint: DeliveryPoint): Point {
        // Missing coordinates become 0.0, which createDistance treats as having no location.
        val lat = deliveryPoint.address?.coordinates?.latitude ?: 0.0
        val lng = deliveryPoint.address?.coordinates?.longitude ?: 0.0

        // The name string carries "DeliveryId:" plus the id, so getPointId and
        // removePlaceholderFromPointName can recover both parts from the marker.
        return Point(
                createDescriptionText(resources, deliveryPoint),
                "${deliveryPoint.name} $deliveryIdPlaceholder${deliveryPoint.pointId}",
                LatLng(lat, lng)
        )
    }

    /**
     * Creates the text to be displayed inside the view according to the configuration
     *
     * @param resources Used to load the distance text
     * @param deliveryPoint The delivery point to parse
     * @return The created text
     */
    private fun createDescriptionText(resources: Resources, deliveryPoint: DeliveryPoint): String {
        val distance = createDistance(deliveryPoint)?.let {
            LocationUtils.formatDistanceToKm(it)
        }

        return when {
            (distance != null && deliveryPoint.description != null) -> {
                // Description, then a blank line, then the formatted distance.
                deliveryPoint.description + " \n\n${resources.getString(R.string.delivery_point_distance, distance)}"
            }
            (distance != null) -> {
                resources.getString(R.string.delivery_point_distance, distance)
            }
            else -> {
                deliveryPoint.description ?: ""
            }
        }
    }

    /**
     * Finds the relevant delivery point by pointId
     *
     * @param pointId The delivery point's id to find
     * @return The found point
     */
    fun findDeliveryPoint(pointId: String): DeliveryPoint? {
        return deliveryPoints.find {
            it.pointId == pointId
        }
    }

    /**
     * Sorts the coordinates by distance
     *
     * @param userLocation The user's current location to calculate distance
     * @param arrayList The coordinates to sort
     */
    private fun sortCoordinatesByDistance(userLocation: Location, arrayList: ArrayList<LatLng>) {
        arrayList.sortWith(Comparator { o1, o2 ->
            LocationUtils.getDistanceDifference(
                userLocation,
                o1.latitude,
                o1.longitude,
                o2.latitude,
                o2.longitude
            )
        })
    }

    /**
     * Calculates the distance from user's current Location to delivery point's coordinates
     *
     * @param deliveryPoint The delivery point to use
     * @return The calculated distance
     */
    private fun createDistance(deliveryPoint: DeliveryPoint): Int? {
        return when (shouldShowDistance) {
            true -> {
                userLocation?.let { userLocation ->
                    val lat = deliveryPoint.address?.coordinates?.latitude ?: 0.0
                    val lng = deliveryPoint.address?.coordinates?.longitude ?: 0.0
                    // A coordinate of exactly 0.0 on either axis is treated as missing, so no
                    // distance is shown for such points.
                    if (lat != 0.0 && lng != 0.0) {
                        // Non-local return: this leaves createDistance directly with the distance,
                        // skipping the null below.
                        return LocationUtils.getDistance(userLocation, lat, lng)
                    }
                }
                null
            }
            false -> {
                null
            }
        }
    }
}
