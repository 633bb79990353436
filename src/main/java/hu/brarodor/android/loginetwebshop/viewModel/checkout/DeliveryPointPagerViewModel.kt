package hu.brarodor.android.loginetwebshop.viewModel.checkout

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryPointPagerFragmentData
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryPointFilterable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryPointLoadable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryPointSelectable
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.StoresLoadable

/**
 * DeliveryPointPager ViewModel
 */
class DeliveryPointPagerViewModel : ViewModel(), DeliveryPointLoadable, DeliveryPointFilterable,
    DeliveryPointSelectable, StoresLoadable {

    /**
     * Must be assigned before requestData or any property here is read.
     */
    lateinit var fragmentData: DeliveryPointPagerFragmentData

    /**
     * Null means not loaded yet. Any non-null list, even an empty one, is treated as loaded and
     * returned without another request.
     */
    private var deliveryPoints: ArrayList<DeliveryPoint>? = null

    // True if the DeliveryPointPagerFragmentData DeliveryPointDataSourceType is DeliveryPointDataSourceType.DELIVERY_POINTS
    fun dataSourceIsDeliveryPoints(): Boolean {
        return fragmentData.deliveryPointDataSourceType == DeliveryPointDataSourceType.DELIVERY_POINTS
    }

    // True if the DeliveryPointPagerFragmentData origin is DeliveryPointsOrigin.CHECKOUT_FLOW
    val isCheckoutFlow: Boolean
        get() = fragmentData.origin == DeliveryPointsOrigin.CHECKOUT_FLOW

    // The method id held by the fragment data. Can be null
    val methodId: String?
        get() = fragmentData.methodId

    // Defines where the fragment is presented from
    val origin: DeliveryPointsOrigin?
        get() = fragmentData.origin

    // Defines a type to handle different actions inside the fragment
    val selectionAction: DeliveryPointSelectionAction
        get() = fragmentData.selectionAction

    // Returns whether the data source is coming from delivery points or stores
    val dataSourceType: DeliveryPointDataSourceType
        get() = fragmentData.deliveryPointDataSourceType

    /**
     * Collects the data according to the type of the data held by DeliveryPointPagerFragmentData
     *
     * @param completion Can be filled with all the available loaded delivery points or an errorText
     */
    fun requestData(completion: (ArrayList<DeliveryPoint>?, String?) -> Unit) {

        // For any other value, including null, completion is never invoked.
        when (fragmentData.deliveryPointDataSourceType) {
            DeliveryPointDataSourceType.DELIVERY_POINTS -> {
                if (deliveryPoints == null) {

                    // A null method id is passed as an empty string.
                    getDeliveryPoints(methodId ?: "") { deliveryPoints, errorText ->
                        if (deliveryPoints != null) {
                            // Only successful results are cached; after an error the field stays
                            // null, so the next call requests again.
                            this.deliveryPoints = deliveryPoints
                            completion(this.deliveryPoints, null)
                        } else {
                            completion(null, errorText)
                        }
                    }

                } else {
                    completion(deliveryPoints, null)
                }
            }
            DeliveryPointDataSourceType.STORES -> {
                if (deliveryPoints == null) {

                    getStores { deliveryPoints, errorText ->
                        if (deliveryPoints != null) {
                            this.deliveryPoints = deliveryPoints
                            completion(this.deliveryPoints, null)
                        } else {
                            completion(null, errorText)
                        }
                    }

                } else {
                    completion(deliveryPoints, null)
                }
            }
        }
    }
}
