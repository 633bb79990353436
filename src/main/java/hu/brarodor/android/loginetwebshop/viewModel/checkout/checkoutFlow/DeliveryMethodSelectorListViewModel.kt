/*
 * Loads the delivery methods offered for checkout and turns them into list item models for the
 * selector screen. initLiveData must run before deliveryMethodsLiveData is read. The screen then
 * passes the loaded list to createDeliveryMethodItemModels, which flags the method matching the
 * order's current selection and formats each price.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.fragmentData.DeliveryMethodSelectorListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.DeliveryMethodItemModel
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.viewModel.checkout.interactions.DeliveryMethodSelectable

class DeliveryMethodSelectorListViewModel : ViewModel(), DeliveryMethodSelectable {

    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()

    lateinit var fragmentData: DeliveryMethodSelectorListFragmentData
    lateinit var deliveryMethodsLiveData: LiveData<ResponseWrapper<ArrayList<DeliveryMethod>, String>>

    fun initLiveData() {
        deliveryMethodsLiveData = checkoutRepository.getCheckoutDeliveryMethods()
    }

    /**
     * A null list yields an empty result, and a missing name shows as empty text.
     */
    fun createDeliveryMethodItemModels(deliveryMethods: ArrayList<DeliveryMethod>?): ArrayList<DeliveryMethodItemModel> {
        val deliveryMethodItemModels = ArrayList<DeliveryMethodItemModel>()

        deliveryMethods?.forEach { deliveryMethod ->
            deliveryMethodItemModels.add(
                    DeliveryMethodItemModel(
                            id = deliveryMethod.deliveryId,
                            name = deliveryMethod.name ?: "",
                            inSelectedStatus = isSelectedDeliveryMethod(deliveryMethod.deliveryId),
                            price = getPriceString(deliveryMethod.price)
                    )
            )

        }

        return deliveryMethodItemModels
    }

    /**
     * With no order loaded, null is compared against a non-null id, so no item is marked selected.
     */
    private fun isSelectedDeliveryMethod(deliveryId: String): Boolean {
        val order = checkoutRepository.checkoutLiveDataOnly.value
        return order?.selectedDeliveryMethod?.deliveryId == deliveryId
    }

    /**
     * Joins the formatted gross amount and the currency with a space: a gross formatted as 990
     * with currency EUR gives "990 EUR". A null currency leaves a trailing space, and a null price
     * gives empty text.
     */
    private fun getPriceString(price: Price?): String {
        return if (price != null) {
            "${price.gross.formatToString()} ${price.currency ?: ""}"
        } else {
            ""
        }
    }
}
