/*
 * Supplies a product's delivery points to the stores screen. getStoresData loads the points
 * through getStores for fragmentData.productId, caches them after the first successful load and
 * answers later calls from that cache. getDeliveryPoint looks up a cached point by id, and
 * createStoreItemModels maps points to list rows. fragmentData must be set before the first
 * getStoresData call.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.model.fragmentData.StoresFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.DeliveryPointItemModel
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.StoresLoadable

class StoresViewModel : ViewModel(), StoresLoadable {
    /**
     * Stays null until a load succeeds, and a failed load leaves it null so the next call retries.
     */
    private var deliveryPoints: ArrayList<DeliveryPoint>? = null
    var isStoreDetailEnabled = ConfigurationManager.getStoresConfigurationModel().isStoreDetailEnabled
    lateinit var fragmentData: StoresFragmentData

    /**
     * A missing name or description becomes an empty string, and every row receives the same empty
     * first argument, false and null.
     */
    fun createStoreItemModels(deliveryPoints: ArrayList<DeliveryPoint>): ArrayList<DeliveryPointItemModel> {
        val result = ArrayList<DeliveryPointItemModel>()
        deliveryPoints.forEach { deliveryPoint ->
            result.add(
                DeliveryPointItemModel(
                    "",
                    deliveryPoint.pointId,
                    deliveryPoint.name ?: "",
                    deliveryPoint.address,
                    deliveryPoint.description ?: "",
                    false,
                    null
                )
            )
        }
        return result
    }

    fun getStoresData(completion: (deliveryPoints: ArrayList<DeliveryPoint>?, error: String?) -> Unit) {
        val loadedPoints = deliveryPoints
        if (loadedPoints == null) {
            getStores(availableVariantId = fragmentData.productId)
            { deliveryPoints, error ->
                if (deliveryPoints != null) {
                    this.deliveryPoints = deliveryPoints
                    completion.invoke(this.deliveryPoints, null)
                } else {
                    completion.invoke(null, error)
                }
            }
        } else {
            completion.invoke(loadedPoints, null)
        }
    }

    /**
     * Returns null when nothing is loaded yet or when no point has that id. With duplicate ids,
     * the first match in list order is returned.
     */
    fun getDeliveryPoint(pointId: String): DeliveryPoint? {
        deliveryPoints?.let { points ->
            return points.firstOrNull { deliveryPoint ->
                deliveryPoint.pointId == pointId
            }
        }
        return null
    }
}
