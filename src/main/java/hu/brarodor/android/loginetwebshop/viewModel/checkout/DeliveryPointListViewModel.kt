/*
 * Backs a screen that lists delivery points or stores for a delivery method, either inside the
 * checkout flow or in the delivery method selector pager. The caller assigns fragmentData first,
 * then calls initTransformedLiveData, then requestData. requestData fills the shared
 * deliveryPoints list from the fragment data, from the cached list, or from the getDeliveryPoints
 * or getStores loaders. createStoreItemModels then sorts the points and maps them to item models,
 * adding the selection state and the distance from userLocation.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout

import android.content.res.Resources
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.SelectedDeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin
import hu.brarodor.android.loginetwebshop.model.configurationModel.deliveryPoints.DeliveryPointsConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.DeliveryPointItemModel
import hu.brarodor.android.loginetwebshop.util.LocationUtils
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.CartDifferenceCheckable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryMethodSelectable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryPointFilterable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryPointLoadable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryPointSelectable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.StoresLoadable

class DeliveryPointListViewModel : ViewModel(),
    DeliveryPointLoadable,
    DeliveryPointFilterable,
    DeliveryPointSelectable,
    CartDifferenceCheckable,
    DeliveryMethodSelectable,
    StoresLoadable
{
    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()
    private val config: DeliveryPointsConfigurationModel = ConfigurationManager.getDeliveryPointsConfigurationModel()
    // A single limit serves two checks: search is enabled and distance sorting is applied only
    // when there are more points than this. With no configured value, 21 points turn both on and
    // 20 points turn both off.
    private val threshold = config.listConfigurationModel?.collectionOperationsModel?.threshold ?: 20
    private val shouldShowDistance = config.listConfigurationModel?.shouldShowDistance ?: false
    // Cached result of requestData, which replaces it as a whole. findDeliveryPoint and
    // isSearchEnabled read this list, so both reflect the last completed load.
    var deliveryPoints = arrayListOf<DeliveryPoint>()
    // Assigned by the caller. While it is null, points are not sorted and every distance is null.
    var userLocation: Location? = null

    // Every other member reads this, so it must be assigned before any other call.
    lateinit var fragmentData: DeliveryPointListFragmentData
    // Assigned only when the data source is DELIVERY_POINTS. Reading it otherwise throws, so
    // pickPackPointIsSelected is reached only for that source.
    lateinit var selectedDeliveryPointLiveData: LiveData<DeliveryPoint?>
    // Assigned only when a time frame selector is needed. Observing it in any other case throws.
    lateinit var deliveryTimeSlotLiveData: LiveData<SelectedDeliveryTimeSlot?>

    // Both values are projections of the same checkout LiveData, so a single checkout update
    // refreshes the selected point and the time slot together.
    fun initTransformedLiveData() {
        if (isSelectedTimeFrameAvailable()) {
            deliveryTimeSlotLiveData = Transformations.map(checkoutRepository.checkoutLiveDataOnly) { checkoutData ->
                checkoutData?.selectedDeliveryTimeSlot
            }
        }
        if (fragmentData.deliveryPointDataSourceType == DeliveryPointDataSourceType.DELIVERY_POINTS) {
            selectedDeliveryPointLiveData = Transformations.map(checkoutRepository.checkoutLiveDataOnly) { checkoutData ->
                checkoutData?.selectedDeliveryPoint
            }
        }
    }

    private fun isPointsAvailable(): Boolean {
        // A non-null list in the fragment data counts as available even when it is empty. That
        // empty list is then delivered to the completion and no loader runs.
        return fragmentData.deliveryPoints != null || deliveryPoints.isNotEmpty()
    }

    fun isLocationPermissionRequestNeeded(): Boolean {
        return config.listConfigurationModel?.needToRequestLocationPermission ?: false
    }

    fun hasDeliveryPoints(): Boolean {
        return deliveryPoints.isNotEmpty()
    }

    fun isSelectedTimeFrameAvailable(): Boolean {
        return fragmentData.timeFrameSelectorNeeded
    }

    fun dataSourceIsDeliveryPoints(): Boolean {
        return fragmentData.deliveryPointDataSourceType == DeliveryPointDataSourceType.DELIVERY_POINTS
    }

    fun isCheckoutFlow(): Boolean {
        return fragmentData.origin == DeliveryPointsOrigin.CHECKOUT_FLOW
    }

    fun isNeedToGoToTimeFrameSelector(): Boolean {
        return fragmentData.origin == DeliveryPointsOrigin.DELIVERY_METHOD_SELECTOR_PAGER && fragmentData.timeFrameSelectorNeeded
    }

    fun getMethodId(): String? {
        return fragmentData.methodId
    }

    fun needToBindTitleBar(): Boolean {
        return !fragmentData.isInViewPager
    }

    fun needToShowCheckoutFlowIndicator(): Boolean {
        return !fragmentData.isInViewPager && fragmentData.origin == DeliveryPointsOrigin.CHECKOUT_FLOW
    }

    // The comparison is strict, so exactly threshold points keeps search disabled.
    fun isSearchEnabled(): Boolean {
        return deliveryPoints.size > threshold
    }

    // The completion gets either a list and a null error, or a null list and an error message. It
    // runs immediately when data is already present, and otherwise inside the loader's callback.
    fun requestData(resources: Resources, completion: (deliveryPoints: ArrayList<DeliveryPoint>?, error: String?) -> Unit) {
        if (isPointsAvailable()) {
            // A list supplied by the fragment always replaces the cache. When the fragment
            // supplies none, the already cached list is reused.
            fragmentData.deliveryPoints?.let { this.deliveryPoints = it }
            completion(this.deliveryPoints, null)
        }
        else if (fragmentData.deliveryPointDataSourceType == DeliveryPointDataSourceType.DELIVERY_POINTS) {
            if (deliveryPoints.isEmpty()) {
                // A missing method id is passed to the loader as an empty string.
                getDeliveryPoints(fragmentData.methodId ?: "") { deliveryPoints, error ->
                    if (deliveryPoints != null) {
                        this.deliveryPoints = deliveryPoints
                        completion(this.deliveryPoints, null)
                    } else {
                        completion(null, error)
                    }
                }
            } else {
                completion(this.deliveryPoints, null)
            }
        }
        else if (fragmentData.deliveryPointDataSourceType == DeliveryPointDataSourceType.STORES) {
            if (deliveryPoints.isEmpty()) {
                getStores { stores, error ->
                    if (stores != null) {
                        this.deliveryPoints = stores
                        completion(this.deliveryPoints, null)
                    } else {
                        completion(null, error)
                    }
                }
            } else {
                completion(this.deliveryPoints, null)
            }
        }
        else {
            // Any other data source type ends with the generic unknown error text.
            completion(null, resources.getString(hu.brarodor.android.loginetwebshop.penguin.pharmacy.R.string.unknown_error))
        }
    }

    // The given list is sorted in place. When the caller passes the cached deliveryPoints, the
    // cache is reordered as well.
    fun createStoreItemModels(deliveryPoints: ArrayList<DeliveryPoint>): ArrayList<DeliveryPointItemModel> {
        val storeModels = arrayListOf<DeliveryPointItemModel>()
        sortDeliveryPointsByDistanceIfNeeded(deliveryPoints)
        deliveryPoints.forEach {
            storeModels.add(createStoreItemModel(it, dataSourceIsDeliveryPoints()))
        }
        return storeModels
    }

    private fun sortDeliveryPointsByDistanceIfNeeded(deliveryPoints: ArrayList<DeliveryPoint>) {
        val userLocation = userLocation
        // Sorting needs both a known user location and a list longer than threshold. Shorter lists
        // keep their received order.
        if (userLocation != null && deliveryPoints.size > threshold) {
            sortByDistance(userLocation, deliveryPoints)
        }
    }

    // Points without full coordinates are placed after all located points, keeping their order
    private fun sortByDistance(location: Location, deliveryPoints: ArrayList<DeliveryPoint>) {
        deliveryPoints.sortWith(Comparator { firstPoint, secondPoint ->
            val firstLat = firstPoint.address?.coordinates?.latitude
            val firstLng = firstPoint.address?.coordinates?.longitude
            val secondLat = secondPoint.address?.coordinates?.latitude
            val secondLng = secondPoint.address?.coordinates?.longitude
            if (firstLat != null && firstLng != null && secondLat != null && secondLng != null) {
                // Only when both points have latitude and longitude does the comparison depend on
                // LocationUtils.getDistanceDifference relative to the user location.
                LocationUtils.getDistanceDifference(location, firstLat, firstLng, secondLat, secondLng)
            } else if (firstLat != null && firstLng != null) {
                -1
            } else if (secondLat != null && secondLng != null) {
                1
            } else {
                0
            }
        })
    }

    // Only the delivery points source can show a point as selected; stores always get false. A
    // null name or description becomes an empty string.
    private fun createStoreItemModel(deliveryPoint: DeliveryPoint, selectable: Boolean): DeliveryPointItemModel {
        return DeliveryPointItemModel(
            fragmentData.methodId ?: "",
            deliveryPoint.pointId,
            deliveryPoint.name ?: "",
            deliveryPoint.address,
            deliveryPoint.description ?: "",
            if (selectable) pickPackPointIsSelected(deliveryPoint.pointId) else false,
            createDistance(deliveryPoint)
        )
    }

    // Returns null when distance display is off or the user location is unknown. Missing
    // coordinates default to 0.0, and the zero check then rejects them. For example, latitude 47.5
    // with longitude 0.0 also yields null.
    private fun createDistance(deliveryPoint: DeliveryPoint): Int? {
        var distance: Int? = null
        if (shouldShowDistance) {
            val userLocation: Location? = userLocation
            if (userLocation != null) {
                val lat: Double = deliveryPoint.address?.coordinates?.latitude ?: 0.0
                val lng: Double = deliveryPoint.address?.coordinates?.longitude ?: 0.0
                if (lat != 0.0 && lng != 0.0)
                distance = LocationUtils.getDistance(userLocation, lat, lng)
            }
        }
        return distance
    }

    // Joins the day and the time with a comma and a space, giving text of the form "day, time".
    fun getSelectedTimeFrameText(selectedDeliveryTimeSlot: SelectedDeliveryTimeSlot): String {
        return "${selectedDeliveryTimeSlot.getDeliveryDay()}, ${selectedDeliveryTimeSlot.getDeliveryTime()}"
    }

    private fun pickPackPointIsSelected(pointId: String): Boolean {
        // Reads the LiveData's current value without observing it. When that value is null, no
        // point counts as selected.
        return selectedDeliveryPointLiveData.value?.pointId == pointId
    }

    // Returns the first cached point with a matching id, or null if there is none.
    fun findDeliveryPoint(pointId: String): DeliveryPoint? = deliveryPoints.find { it.pointId == pointId }

}
