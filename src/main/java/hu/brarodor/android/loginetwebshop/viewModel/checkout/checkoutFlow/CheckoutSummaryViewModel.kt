/*
 * Builds the row list for the checkout summary screen from the current order held by the checkout
 * repository and from the login state. initLiveDatas binds orderLiveData and userLiveData to the
 * repositories and must run first, because every method that reads the order touches those
 * lateinit properties. createCheckoutSummaryFragmentModels then takes the order's current value
 * and turns it into summary, section, product and opt-in rows. setPersonalInfoToOrder pushes a
 * logged-in user's profile data into the order when the order has none yet.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutSummaryItemType
import hu.brarodor.android.loginetwebshop.model.SubscribeMiniModel
import hu.brarodor.android.loginetwebshop.model.SummaryModel
import hu.brarodor.android.loginetwebshop.model.TermAndConditionsModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.checkout.GeneralCheckoutConfigurationModel
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutSummaryItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProductSummaryItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProductSummaryTitleModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.view.SummaryView
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager
import hu.brarodor.android.loginetwebshop.viewModel.SummaryViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.BaseCheckoutViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.navigationData.CheckoutNavigationData

class CheckoutSummaryViewModel : ViewModel(), BaseCheckoutViewModel {

    /**
     * Both are lateinit, so reading either before initLiveDatas throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var orderLiveData: LiveData<Order>
    override lateinit var userLiveData: LiveData<User>

    var navigationAction: CheckoutNavigationAction? = null
    var navigationData: CheckoutNavigationData? = null

    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()
    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()

    /**
     * Configuration values are read once when the view model is created, so later configuration
     * changes do not reach an existing instance.
     */
    val configuration: GeneralCheckoutConfigurationModel = ConfigurationManager.getGeneralCheckoutConfiguration()

    private val isCharityEnabled = ConfigurationManager.getMainConfiguration().isCharityEnabled

    /**
     * The order counts as a modification of an earlier one when modifiedOf is set; with no order
     * loaded yet this returns false.
     */
    fun isModifyState(): Boolean {
        val order = orderLiveData.value
        return order?.modifiedOf != null
    }

    fun isUserLoggedIn(): Boolean {
        return SharedPreferencesManager.isUserLoggedIn()
    }

    fun initLiveDatas() {
        orderLiveData = checkoutRepository.checkoutLiveData
        userLiveData = profileRepository.getUserLiveData()
    }

    /**
     * Row order is fixed: summary header, checkout sections, product title and products, then the
     * optional charity and subscribe rows, with terms and conditions always last. Each row reads
     * orderLiveData.value at call time, so the list shows the order only as it was when this was
     * called.
     */
    fun createCheckoutSummaryFragmentModels(resources: Resources, summaryViewModel: SummaryViewModel): ArrayList<BaseItemModel> {
        val items = ArrayList<BaseItemModel>()

        items.add(createSummaryItemModel(summaryViewModel))
        items.addAll(createCheckoutSummaryItemModels())
        items.addAll(createProductsSummaryModels())
        if (isCharityEnabled) {
            items.add(createCharityModel(resources))
        }
        if (configuration.isSubscribeEnabled) {
            items.add(SubscribeMiniModel())
        }
        items.add(TermAndConditionsModel())

        return items
    }

    private fun createSummaryItemModel(summaryViewModel: SummaryViewModel): BaseItemModel {
        return SummaryModel(orderLiveData.value, backgroundType = SummaryView.BackgroundType.DARK, summaryViewModel = summaryViewModel)
    }

    /**
     * The contact info row appears only for guests. The delivery method, delivery address, billing
     * and payment rows are always present, even when their text is empty.
     */
    private fun createCheckoutSummaryItemModels(): ArrayList<CheckoutSummaryItemModel> {
        val items = ArrayList<CheckoutSummaryItemModel>()

        if (!isUserLoggedIn()) {
            items.add(CheckoutSummaryItemModel(firstLineStringId = R.string.title_contact_info, secondLine = getPersonalInfoText(), checkoutSummaryItemType = CheckoutSummaryItemType.CONTACT_INFO))
        }

        items.add(CheckoutSummaryItemModel(firstLineStringId = R.string.title_delivery_method_selector, secondLine = getDeliveryMethodText(), checkoutSummaryItemType = CheckoutSummaryItemType.DELIVERY_METHOD))
        items.add(CheckoutSummaryItemModel(firstLineStringId = R.string.title_delivery_address, secondLine = getDeliveryInfoText(), checkoutSummaryItemType = CheckoutSummaryItemType.DELIVERY_ADDRESS))
        items.add(CheckoutSummaryItemModel(firstLineStringId = R.string.billing_address, secondLine = getBillingInfoText(), checkoutSummaryItemType = CheckoutSummaryItemType.BILLING_ADDRESS))
        items.add(CheckoutSummaryItemModel(firstLineStringId = R.string.payment_method, secondLine = getPaymentMethodInfoText(), checkoutSummaryItemType = CheckoutSummaryItemType.PAYMENT_METHOD))

        // A comment row is added only for a non-blank comment, so a comment of three spaces trims
        // to empty and is skipped.
        val order = orderLiveData.value
        if (order?.comment != null && order.comment!!.trim().isNotEmpty()) {
            items.add(CheckoutSummaryItemModel(firstLineStringId = R.string.comment, secondLine = (orderLiveData.value?.comment) ?: "", checkoutSummaryItemType = CheckoutSummaryItemType.COMMENT))
        }

        return items
    }

    /**
     * The product title row is added even when the cart is null or empty, which gives a
     * one-element list; a missing quantity or gross price string shows as empty text.
     */
    private fun createProductsSummaryModels(): ArrayList<BaseItemModel> {
        val products = ArrayList<BaseItemModel>()

        products.add(ProductSummaryTitleModel())

        val cartItems = orderLiveData.value?.cart?.items
        cartItems?.let {
            for (cartItem in cartItems) {
                products.add(ProductSummaryItemModel(
                        name = cartItem.item.productFullName(),
                        quantity = cartItem.realQuantity() ?: "",
                        price = cartItem.productGrossPriceString ?: ""
                ))
            }
        }

        return products
    }

    private fun getDeliveryMethodText(): String {
        val order = orderLiveData.value
        val deliveryMethod = order?.selectedDeliveryMethod
        return deliveryMethod?.name ?: ""
    }

    /**
     * Ship-to-address orders show the formatted shipping address and both pickup setups show the
     * selected delivery point's name; with no selected method, or with any other setup, the text
     * stays empty.
     */
    private fun getDeliveryInfoText(): String {
        var deliveryInfo = ""

        val deliveryMethod = orderLiveData.value?.selectedDeliveryMethod
        deliveryMethod?.let {
            val deliveryType = orderLiveData.value?.selectedDeliveryMethod?.setup
            when (deliveryType) {
                DeliveryMethodSetup.shipToAddress -> {
                    deliveryInfo = orderLiveData.value?.shippingAddress?.address?.formattedAddress()?.toString() ?: ""
                }
                DeliveryMethodSetup.pickAddress, DeliveryMethodSetup.pickFromManyAddresses -> {
                    deliveryInfo = orderLiveData.value?.selectedDeliveryPoint?.name ?: ""
                }
                else -> {}
            }
        }

        return deliveryInfo
    }

    fun isPhoneNumberValidationNeeded(): Boolean {
        return configuration.isPhoneNumberValidationNeeded
    }

    /**
     * Falls back to shipToAddress when no order or delivery method is loaded, so callers always
     * get a setup to branch on.
     */
    fun getSelectedDeliveryMethodSetup(): DeliveryMethodSetup {
        return orderLiveData.value?.selectedDeliveryMethod?.setup
                ?: DeliveryMethodSetup.shipToAddress
    }

    /**
     * Runs only for logged-in users whose order has no personal info yet, so guest orders and info
     * already on the order are left unchanged. The user's profile personal info, which is null
     * when the user live data holds no value, is converted and uploaded through proceedCheckout.
     */
    fun setPersonalInfoToOrder() {
        if (!isUserLoggedIn() || orderLiveData.value?.personalInfo != null) {
            return
        }
        val orderUploadData = OrderUploadClientData(
                personalInfo = ConverterManager.createPersonalInfoClientDataFromPersonalInfo(userLiveData.value?.personalInfo)
        )
        // The completion callback ignores both of its arguments, so a failed upload is not
        // reported from here.
        checkoutRepository.proceedCheckout(orderUploadData) { _, _ -> }
    }
}
