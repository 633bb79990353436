/*
 * Builds list row models for the user's billing and delivery addresses and sends a chosen address
 * to checkout. Both builders read the current values of the profile repository's address LiveData
 * and mark as selected the row whose id matches the address held by the checkout order's current
 * value. The two select methods look the address up by id, wrap it in an OrderUploadClientData and
 * call proceedCheckout, reporting the outcome through addressesFragmentListener, which must be set
 * before a selection for anyone to hear the result.
 */
package hu.brarodor.android.loginetwebshop.viewModel.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.AddressesFragmentType
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.GeneralAddressConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddressesFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.AddressItemModel
import hu.brarodor.android.loginetwebshop.ui.listener.AddressesFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager

class AddressesViewModel : ViewModel() {

    /**
     * Every callback goes through a safe call, so while this is null the save results are simply
     * dropped.
     */
    var addressesFragmentListener: AddressesFragmentListener? = null
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentData: AddressesFragmentData

    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()
    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()

    /**
     * Only its current value is read, as a snapshot, so a row's selected state reflects the order
     * as it stood when the list was built.
     */
    private var orderLiveData: LiveData<Order> = checkoutRepository.checkoutLiveData
    /**
     * The builders read .value directly; before the repository has delivered data the value is
     * null, and the builders then hand an empty list to completion.
     */
    var billingInfosLiveData: LiveData<List<BillingAddress>> = profileRepository.getBillingInfos()
    var deliveryAddressesLiveData: LiveData<List<ShippingAddress>> = profileRepository.getAddresses()

    /**
     * Read once when the ViewModel is created; its isAddressEditingEnabled flag is copied into
     * every row, so all rows share the same editable state.
     */
    val generalAddressConfig: GeneralAddressConfigurationModel =
        ConfigurationManager.getGeneralAddressConfigurationModel()

    // Public Methods

    /**
     * Generates the AddressItemModels from the billing addresses and passes them to completion.
     *
     * @param completion receives the ArrayList of AddressItemModel built from the BillingAddress objects
     */
    fun createBillingAddressItemModel(selectIsNeeded: Boolean, completion: (addressItemModels: ArrayList<AddressItemModel>) -> Unit)
    {
        val addressItemModels: ArrayList<AddressItemModel> = ArrayList()
        // orEmpty turns a not yet loaded (null) list into an empty one, so completion is still
        // invoked, with no rows.
        for (billingInfo in billingInfosLiveData.value.orEmpty()) {
            var isActive = false
            val billingId = orderLiveData.value?.billingAddress?.billingId
            // When selection is not needed every row stays unselected and not clickable, whatever
            // the current order holds.
            if (selectIsNeeded) {
                isActive = billingId == billingInfo.billingId
            }
            val addressItemModel = AddressItemModel(
                id = billingInfo.billingId,
                name = billingInfo.name ?: billingInfo.companyName.orEmpty(),
                address = billingInfo.address?.formattedAddress(),
                isSelected = isActive,
                isClickEnabled = selectIsNeeded,
                isEditable = generalAddressConfig.isAddressEditingEnabled,
                fragmentType = AddressesFragmentType.BILLING
            )
            addressItemModels.add(addressItemModel)
        }
        // Called synchronously, after all rows are built and in the same order as the source list.
        completion.invoke(addressItemModels)
    }

    /**
     * Generates the AddressItemModels from the shipping addresses and passes them to completion.
     *
     * @param completion receives the ArrayList of AddressItemModel built from the ShippingAddress objects
     */
    fun createShippingAddressesItemModel(selectIsNeeded: Boolean, completion: (addressItemModels: ArrayList<AddressItemModel>) -> Unit)
    {
        val addressItemModels: ArrayList<AddressItemModel> = ArrayList()
        for (singleAddress in deliveryAddressesLiveData.value.orEmpty()) {
            var isActive = false
            val addressId = orderLiveData.value?.shippingAddress?.addressId
            if (selectIsNeeded) {
                isActive = addressId == singleAddress.addressId
            }
            val addressItemModel = AddressItemModel(
                id = singleAddress.addressId,
                name = singleAddress.recipientName.orEmpty(),
                address = singleAddress.address?.formattedAddress(),
                isSelected = isActive,
                isClickEnabled = selectIsNeeded,
                isEditable = generalAddressConfig.isAddressEditingEnabled,
                fragmentType = AddressesFragmentType.DELIVERY
            )
            addressItemModels.add(addressItemModel)
        }
        completion.invoke(addressItemModels)
    }

    fun selectBillingInfo(id: String)
    {
        // findLast means that if several billing entries share the id, the last one in the list is
        // the one sent.
        val billingAddress: BillingAddress? = billingInfosLiveData.value?.findLast { billingInfo ->
            billingInfo.billingId == id
        }

        val orderUploadClientData = OrderUploadClientData(
            billingAddress = ConverterManager.createBillingAddressDataFromBillingAddress(billingAddress)
        )

        // A non-null order counts as success; otherwise the repository's error message, which may
        // itself be null, is forwarded to the listener.
        checkoutRepository.proceedCheckout(orderUploadClientData) { order, errorMsg ->
            if (order != null) {
                addressesFragmentListener?.onBillingInfoSaved()
            } else {
                addressesFragmentListener?.onBillingInfoSaveError(errorMsg)
            }
        }

    }

    fun selectDeliveryAddress(id: String)
    {

        // As with billing, the last entry with a matching id wins when ids repeat.
        val address: ShippingAddress? = deliveryAddressesLiveData.value?.findLast {singleAddress ->
            singleAddress.addressId == id
        }

        val orderUploadClientData = OrderUploadClientData(ConverterManager.createAddressDataFromAddress(address))

        checkoutRepository.proceedCheckout(orderUploadClientData) { order, errorMsg ->
            if (order != null) {
                addressesFragmentListener?.onDeliveryAddressSaved()
            } else {
                addressesFragmentListener?.onDeliveryAddressSaveError(errorMsg)
            }
        }
    }
}
