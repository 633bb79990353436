/*
 * Builds the rows for the checkout flow's delivery address and billing address pickers, and sends
 * the user's choice to the checkout repository. It reads the current order from the checkout
 * repository, and saved addresses and billing infos from the profile repository. Each list is read
 * once, from the current LiveData value, so the view must rebuild the rows when that data changes.
 * Choosing a row wraps the matching address in an OrderUploadClientData and passes it to
 * proceedCheckout, along with the caller's completion.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutFlowSelectableItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutFlowSelectableItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager

class AddressSelectorViewModel : ViewModel() {
    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()
    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()

    private var orderLiveData: LiveData<Order> = checkoutRepository.checkoutLiveDataOnly
    var deliveryAddressesLiveData: LiveData<List<ShippingAddress>> = profileRepository.getAddresses()
    /**
     * Stays null until initBillingLiveData runs; until then, the billing list holds at most the
     * same-as-shipping row.
     */
    var billingInfosLiveData: LiveData<List<BillingAddress>>? = null

    fun isUserLoggedIn() : Boolean = SharedPreferencesManager.isUserLoggedIn()

    fun initBillingLiveData() {
        billingInfosLiveData = profileRepository.getBillingInfos()
    }

    /**
     * Example: for a ship-to-address order with a shipping address and two saved billing infos,
     * this returns three rows, with the same-as-shipping row first.
     */
    fun createBillingAddressItemModels(): ArrayList<CheckoutFlowSelectableItemModel> {
        val items = ArrayList<CheckoutFlowSelectableItemModel>()

        createSameBillingAndShippingItemModel()?.let { item ->
            items.add(item)
        }

        // Returns no stored billing rows when the LiveData is missing or has no value yet.
        billingInfosLiveData?.value?.let { billingInfos ->
            billingInfos.forEach { billingInfo ->
                val item = CheckoutFlowSelectableItemModel(
                    id = billingInfo.billingId,
                    type = CheckoutFlowSelectableItemType.ADDRESS,
                    inSelectedStatus = isSelectedBillingAddress(billingInfo.billingId),
                    firstLine = billingInfo.name.orEmpty(),
                    secondLine = billingInfo.address?.formattedAddress()
                )
                items.add(item)
            }
        }

        return items
    }

    /**
     * Compares against the live checkout order, so a missing order or billing address marks no row
     * as selected.
     */
    private fun isSelectedBillingAddress(id: String) =
        checkoutRepository.checkoutLiveDataOnly.value?.billingAddress?.billingId == id

    /**
     * Offered only when the delivery method ships to an address and the order already has a
     * shipping address; the row always starts unselected.
     */
    fun createSameBillingAndShippingItemModel(): CheckoutFlowSelectableItemModel? =
        if (orderLiveData.value?.selectedDeliveryMethod?.setup == DeliveryMethodSetup.shipToAddress &&
                orderLiveData.value?.shippingAddress != null) {
            CheckoutFlowSelectableItemModel(
                type = CheckoutFlowSelectableItemType.SAME_BILLING_AND_SHIPPING,
                inSelectedStatus = false,
                twoLineStringId = R.string.same_billing_and_shipping
            )
        }
        else {
            null
        }

    /**
     * Delivery rows split each address into two display lines, and a row is selected when its id
     * matches the order's shipping address.
     */
    fun createDeliveryAddressItemModels(): ArrayList<CheckoutFlowSelectableItemModel> {
        val items = ArrayList<CheckoutFlowSelectableItemModel>()

        deliveryAddressesLiveData.value?.forEach { deliveryAddress ->
            val item = CheckoutFlowSelectableItemModel(
                id = deliveryAddress.addressId,
                type = CheckoutFlowSelectableItemType.ADDRESS,
                inSelectedStatus = isSelectedDeliveryAddress(deliveryAddress.addressId),
                firstLine = deliveryAddress.address?.firstHalf(),
                secondLine = deliveryAddress.address?.secondHalf()
            )
            items.add(item)
        }

        return items
    }

    private fun isSelectedDeliveryAddress(addressId: String) =
            checkoutRepository.checkoutLiveDataOnly.value?.shippingAddress?.addressId == addressId

    /**
     * Copies the order's current shipping address, after conversion, as the billing address in a
     * checkout update.
     */
    fun saveShippingAddressAsBillingAddress(completion: (Order?, String?) -> Unit) {
        val billingAddressData = ConverterManager.createBillingAddressDataFromShippingAddress(
                orderLiveData.value?.shippingAddress
        )
        val orderUpdateClientData = OrderUploadClientData(billingAddress = billingAddressData)
        checkoutRepository.proceedCheckout(orderUpdateClientData, completion)
    }

    fun selectBillingInfo(id: String, completion: (Order?, String?) -> Unit) {
        // If several billing infos share an id, findLast picks the last one; with no match, null
        // goes to the converter.
        val billingAddress = billingInfosLiveData?.value?.findLast { it.billingId == id }
        val orderClientData = OrderUploadClientData(
                billingAddress = ConverterManager.createBillingAddressDataFromBillingAddress(
                        billingAddress
                )
        )

        checkoutRepository.proceedCheckout(orderClientData, completion)
    }

    fun selectDeliveryAddress(id: String, completion: (Order?, String?) -> Unit) {
        // Same lookup rule as selectBillingInfo: the last matching address wins, and with no
        // match, null goes to the converter.
        val item = deliveryAddressesLiveData.value?.findLast { it.addressId == id }
        val orderClientData = OrderUploadClientData(
            shippingAddress = ConverterManager.createAddressDataFromAddress(
                item
            )
        )

        checkoutRepository.proceedCheckout(orderClientData, completion)
    }
}
