/*
 * Backs the one-page checkout screen. It holds the user, the current order and the lists of
 * payment and delivery methods as LiveData taken from the checkout and profile repositories, and
 * four flags record whether each of them has arrived. Once all four are in,
 * createCheckoutFragmentModels turns the order and the configuration into list item models,
 * walking the configured menu items in order and skipping cells that a config flag or the order
 * state rules out. Each selection or save method sends a one-field OrderUploadClientData through
 * proceedCheckout and hands the resulting order or error to a completion callback. getErrorText
 * and orderValidation read the same order to report what is still missing. initLiveData must run
 * before anything reads the payment or delivery method LiveData.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.classic

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.BillingAddressClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutMenuItemType
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutNavigationAction
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutSelectableMenuItemType
import hu.brarodor.android.loginetwebshop.model.SubscribeMiniModel
import hu.brarodor.android.loginetwebshop.model.SummaryModel
import hu.brarodor.android.loginetwebshop.model.TermAndConditionsModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.checkout.GeneralCheckoutConfigurationModel
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutOptionItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutSelectableMenuItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.view.SummaryView
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager
import hu.brarodor.android.loginetwebshop.viewModel.SummaryViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.BaseCheckoutViewModel
import hu.brarodor.android.loginetwebshop.viewModel.checkout.navigationData.CheckoutNavigationData

class CheckoutViewModel : ViewModel(), BaseCheckoutViewModel {

    private val checkoutRepository: CheckoutRepositoryInterface =
        RepositoryFactory.checkoutRepository
    private val profileRepository: ProfileRepositoryInterface =
        RepositoryFactory.profileRepository

    /**
     * Read once, when the view model is built. Configuration changes made after that are not seen
     * until a new instance is created.
     */
    private val checkoutConfig: GeneralCheckoutConfigurationModel =
        ConfigurationManager.getGeneralCheckoutConfiguration()
    private val isCharityEnabled =
        ConfigurationManager.getMainConfiguration().isCharityEnabled
    /**
     * Configured menu items, in display order. Both createCheckoutMenuModels and getErrorText
     * iterate this list, so its order sets the cell order and decides which missing-data message
     * is reported first.
     */
    private val onePageCheckoutMenuItems =
        ConfigurationManager.getOnePageCheckoutConfigurationModel().menuItems


    var navigationData: CheckoutNavigationData? = null
    var navigationAction: CheckoutNavigationAction? = null

    /**
     * Replaced by resetData with a fresh LiveData from the repository. Observers attached to the
     * old instance will not receive updates until they subscribe to the new one.
     */
    override var userLiveData: LiveData<User> = profileRepository.getUserLiveData()
    /**
     * Left uninitialized until initLiveData runs. Building the SHIPPING_METHOD or PAYMENT_METHOD
     * cells, or a successful selectDeliveryMethod, reads these values and throws
     * UninitializedPropertyAccessException if that call was skipped.
     */
    lateinit var paymentMethodsLiveData: LiveData<ResponseWrapper<ArrayList<PaymentMethod>, String>>
    lateinit var deliveryMethodsLiveData: LiveData<ResponseWrapper<ArrayList<DeliveryMethod>, String>>
    /**
     * Almost every check and text builder below reads orderLiveData.value directly. While no order
     * has been loaded, they all see null and treat each part of the order as missing.
     */
    override var orderLiveData: LiveData<Order> = checkoutRepository.checkoutLiveData

    /**
     * A guest has no user record to wait for, so the flag starts true when no one is logged in.
     * For a logged-in user it starts false and is set by whoever observes userLiveData.
     */
    var isUserArrived = !getUserIsLoggedIn()
    var isPaymentMethodsArrived = false
    var isDeliveryMethodsArrived = false
    var isOrderArrived = false

    fun getUserIsLoggedIn() = SharedPreferencesManager.isUserLoggedIn

    /**
     * An order counts as a modification when its modifiedOf field is set. In that state the
     * PAYMENT_METHOD cell is left out of the menu.
     */
    fun isModifyState() = orderLiveData.value?.modifiedOf != null

    /**
     * Guards UI rebuilding. The result is true only after all four arrival flags have been set to
     * true by the callers observing the corresponding LiveData.
     */
    fun isUpdateUiPossible(): Boolean {
        return isOrderArrived && isUserArrived && isDeliveryMethodsArrived && isPaymentMethodsArrived
    }

    /**
     * Each call asks the repository again and replaces both LiveData instances, so observers must
     * be attached after this call returns.
     */
    fun initLiveData() {
        paymentMethodsLiveData = checkoutRepository.getCheckoutPaymentMethods()
        deliveryMethodsLiveData = checkoutRepository.getCheckoutDeliveryMethods()
    }

    /**
     * The user is reset and re-fetched only when someone is logged in; for a guest, isUserArrived
     * stays at its initial true. The order is always reset, and both arrival flags that are
     * cleared here wait for new data before isUpdateUiPossible can return true again.
     */
    fun resetData() {
        if (getUserIsLoggedIn()) {
            isUserArrived = false
            profileRepository.resetUser()
            userLiveData = profileRepository.getUserLiveData()
        }

        isOrderArrived = false
        checkoutRepository.resetActualOrder()
        // The LiveData is read again after resetActualOrder, so the view model holds whatever
        // instance the repository now exposes instead of keeping a stale reference.
        orderLiveData = checkoutRepository.checkoutLiveData
    }

    /**
     * Builds the billing address from the current order's shipping address and sends only that
     * field. The callback receives either (order, null) on success or (null, error) on failure,
     * never both.
     */
    fun saveShippingAddressAsBillingAddress(completion: ((Order?, String?) -> Unit)) {
        val billingAddress: BillingAddressClientData? =
            ConverterManager.createBillingAddressDataFromShippingAddress(orderLiveData.value?.shippingAddress)
        val orderUploadClientData = OrderUploadClientData(billingAddress = billingAddress)
        checkoutRepository.proceedCheckout(orderUploadClientData) { order, error ->
            if (order != null) completion.invoke(order, null)
            else completion.invoke(null, error)
        }
    }

    /**
     * Sends only the selected payment method id. The server response decides the resulting order,
     * which is passed to completion as (order, null), or (null, error) when no order comes back.
     */
    fun selectPaymentMethod(paymentMethodId: String, completion: ((Order?, String?) -> Unit)) {
        val orderUploadClientData = OrderUploadClientData(selectedPaymentMethodId = paymentMethodId)
        checkoutRepository.proceedCheckout(orderUploadClientData) { order, error ->
            if (order != null) completion.invoke(order, null)
            else completion.invoke(null, error)
        }
    }

    /**
     * Same flow as selectPaymentMethod, but on success it also logs an analytics event before
     * calling completion.
     */
    fun selectDeliveryMethod(
        deliveryMethodId: String,
        completion: ((Order?, String?) -> Unit)
    ) {
        val orderUploadClientData = OrderUploadClientData(selectedDeliveryMethodId = deliveryMethodId)
        checkoutRepository.proceedCheckout(orderUploadClientData) { order, error ->
            if (order != null) {
                // The name is looked up in the already loaded delivery method list. If the id is
                // not in that list, or the list has not arrived yet, an empty string is logged
                // instead.
                AnalyticsManager.logSelectDeliveryMethod(
                    deliveryMethodsLiveData.value?.data?.find { it.deliveryId == deliveryMethodId }?.name
                        ?: ""
                )
                completion.invoke(order, null)
            } else completion.invoke(null, error)
        }
    }

    fun savePersonalInfo(
        completion: ((Order?, String?) -> Unit)
    ) {
        // Without loaded user data, the method returns early and completion is never invoked, so
        // callers must not wait on the callback in that case.
        userLiveData.value ?: return

        // The personal info comes from the user profile, not from the order, so whatever is saved
        // in the profile overwrites the order's personal data.
        val orderUploadClientData = OrderUploadClientData(
            personalInfo = ConverterManager.createPersonalInfoClientDataFromPersonalInfo(
                userLiveData.value?.personalInfo
            )
        )
        checkoutRepository.proceedCheckout(orderUploadClientData) { order, error ->
            if (order != null) completion.invoke(order, null)
            else completion.invoke(null, error)
        }
    }


    fun needToShowUserStatusSection(): Boolean {
        return checkoutConfig.isUserStatusVisible
    }

    fun isPhoneNumberValidationNeeded(): Boolean {
        return checkoutConfig.isPhoneNumberValidationNeeded
    }

    /**
     * Item order is fixed as follows: the summary, then the configured menu cells, then the
     * charity model and the subscribe model when their flags are on, and finally the terms item.
     * For example, with charity off and subscribe on, the list is summary, the menu cells,
     * subscribe, terms.
     */
    fun createCheckoutFragmentModels(
        context: Context,
        summaryViewModel: SummaryViewModel
    ): ArrayList<BaseItemModel> {
        val items = arrayListOf<BaseItemModel>()

        items.add(createSummaryItemModel(summaryViewModel))
        items.addAll(createCheckoutMenuModels(context))

        if (isCharityEnabled) items.add(createCharityModel(context.resources))

        if (checkoutConfig.isSubscribeEnabled)
            items.add(SubscribeMiniModel())

        items.add(TermAndConditionsModel())

        return items
    }

    /**
     * Takes a snapshot of orderLiveData.value at call time, so a later order update requires
     * rebuilding the models.
     */
    private fun createSummaryItemModel(summaryViewModel: SummaryViewModel): BaseItemModel {
        return SummaryModel(
            order = orderLiveData.value,
            summaryViewModel = summaryViewModel,
            backgroundType = SummaryView.BackgroundType.DARK
        )
    }

    /**
     * Builds one cell per configured menu item, but only when that item's condition holds. Item
     * types not handled here fall into the empty else branch and produce no cell.
     */
    private fun createCheckoutMenuModels(context: Context): ArrayList<CheckoutOptionItemModel> {
        val menuItemModels = arrayListOf<CheckoutOptionItemModel>()

        for (menuItem in onePageCheckoutMenuItems) {
            when (menuItem.itemType) {
                // This cell appears only when the time frame selector is available in the
                // configuration; otherwise the configured item is silently dropped.
                CheckoutMenuItemType.SHIPPING_INFO -> {
                    if (checkoutConfig.isTimeFrameSelectorAvailable) {
                        menuItemModels.add(
                            CheckoutOptionItemModel(
                                checkoutMenuItemType = menuItem.itemType,
                                menuIcon = R.drawable.van,
                                menuNameStringId = R.string.shipping_info,
                                menuValue = getShippingInfoText(context.resources),
                                isActionEnabled = menuItem.isActionEnabled
                            )
                        )
                    }
                }

                CheckoutMenuItemType.PERSONAL_DATA -> {
                    menuItemModels.add(
                        CheckoutOptionItemModel(
                            checkoutMenuItemType = menuItem.itemType,
                            menuIcon = R.drawable.contact,
                            menuNameStringId = R.string.contact_info,
                            menuValue = getPersonalInfoText(),
                            personalInfo = orderLiveData.value?.personalInfo,
                            isActionEnabled = menuItem.isActionEnabled
                        )
                    )
                }

                // The address cell is shown only when the navigation-style selector is configured
                // and the chosen delivery method ships to an address. With no order or no selected
                // method, the setup is null and the cell is left out.
                CheckoutMenuItemType.SHIPPING_ADDRESS -> {
                    if (checkoutConfig.isNavigationDeliveryMethodSelectorCellNeeded) {
                        val deliveryMethodSetup =
                            orderLiveData.value?.selectedDeliveryMethod?.setup

                        if (deliveryMethodSetup == DeliveryMethodSetup.shipToAddress) {
                            menuItemModels.add(
                                CheckoutOptionItemModel(
                                    checkoutMenuItemType = menuItem.itemType,
                                    menuIcon = R.drawable.shipping_address_icon,
                                    menuNameStringId = R.string.profile_shipping_address,
                                    menuValue = getSelectedDeliveryAddressText(),
                                    userHasSavedDeliveryAddress = userLiveData.value?.deliveryAddresses?.isNotEmpty()
                                        ?: false,
                                    isActionEnabled = menuItem.isActionEnabled
                                )
                            )
                        }
                    }
                }

                // Carries the selectable delivery method list. An empty selected id is passed when
                // nothing is chosen, so no entry is marked selected unless a method's id is itself
                // empty.
                CheckoutMenuItemType.SHIPPING_METHOD -> {
                    if (checkoutConfig.isAnimatableDeliveryMethodSelectorCellNeeded) {
                        menuItemModels.add(
                            CheckoutOptionItemModel(
                                checkoutMenuItemType = menuItem.itemType,
                                menuIcon = R.drawable.shipping_address_icon,
                                menuNameStringId = R.string.shipping,
                                menuValue = getDeliveryInfoText(),
                                modelForDeliveryAddresses = createDeliveryMethodsModel(
                                    deliveryMethodsLiveData.value?.data,
                                    orderLiveData.value?.selectedDeliveryMethod?.deliveryId ?: ""
                                ),
                                isActionEnabled = menuItem.isActionEnabled
                            )
                        )
                    }
                }

                // The checkbox cell appears only for ship-to-address delivery with a shipping
                // address already set. The first two conditions are implied by the third, which
                // can only be true when the method and its setup are both non-null.
                CheckoutMenuItemType.SAME_BILLING_AND_SHIPPING -> {
                    if (orderLiveData.value?.selectedDeliveryMethod != null && orderLiveData.value?.selectedDeliveryMethod?.setup != null
                        && orderLiveData.value?.selectedDeliveryMethod?.setup == DeliveryMethodSetup.shipToAddress && orderLiveData.value?.shippingAddress != null
                    ) {

                        // The result is false whenever the billing address is missing or the
                        // shipping address has no address object (the run branch). Otherwise it is
                        // true only if the mandatory properties of the two addresses match.
                        val isSame = orderLiveData.value?.billingAddress != null &&
                                (orderLiveData.value?.shippingAddress?.address?.let {
                                    it.mandatoryPropertiesAreEqual(
                                        orderLiveData.value?.billingAddress?.address
                                    )
                                } ?: run { false })

                        menuItemModels.add(
                            CheckoutOptionItemModel(
                                checkoutMenuItemType = menuItem.itemType,
                                menuIcon = 0,
                                menuNameStringId = R.string.same_billing_and_shipping,
                                deliveryAndBillingAddressesAreEqual = isSame,
                                isActionEnabled = menuItem.isActionEnabled
                            )
                        )
                    }
                }

                CheckoutMenuItemType.BILLING -> {
                    menuItemModels.add(
                        CheckoutOptionItemModel(
                            checkoutMenuItemType = menuItem.itemType,
                            menuIcon = R.drawable.billing_address_icon,
                            menuNameStringId = R.string.billing_address,
                            menuValue = getBillingInfoText(),
                            userHasSavedBillingAddress = userLiveData.value?.billingAddresses?.isNotEmpty()
                                ?: false,
                            isActionEnabled = menuItem.isActionEnabled
                        )
                    )
                }

                // Payment cannot be changed while a modification is in progress, so the cell is
                // omitted when isModifyState is true.
                CheckoutMenuItemType.PAYMENT_METHOD -> {
                    if (!isModifyState()) {
                        menuItemModels.add(
                            CheckoutOptionItemModel(
                                checkoutMenuItemType = menuItem.itemType,
                                menuIcon = R.drawable.payment,
                                menuNameStringId = R.string.payment_method,
                                menuValue = getPaymentMethodInfoText(),
                                modelForPaymentMethods = createPaymentMethodsModel(
                                    paymentMethodsLiveData.value?.data,
                                    orderLiveData.value?.selectedPaymentMethod?.paymentId ?: ""
                                ),
                                isActionEnabled = menuItem.isActionEnabled
                            )
                        )
                    }
                }
                // These two cells are always added when configured. Their values come from the
                // order's delivery date and the comment, which falls back to an empty string.
                CheckoutMenuItemType.DATE_SELECTOR -> {
                    menuItemModels.add(
                        CheckoutOptionItemModel(
                            checkoutMenuItemType = menuItem.itemType,
                            menuIcon = R.drawable.clock,
                            menuNameStringId = R.string.delivery_date,
                            menuValue = getDeliveryDate(context),
                            isActionEnabled = menuItem.isActionEnabled
                        )
                    )
                }
                CheckoutMenuItemType.COMMENT -> {
                    menuItemModels.add(
                        CheckoutOptionItemModel(
                            checkoutMenuItemType = menuItem.itemType,
                            menuIcon = R.drawable.comment_icon,
                            menuNameStringId = R.string.comment,
                            menuValue = orderLiveData.value?.comment ?: "",
                            isActionEnabled = menuItem.isActionEnabled
                        )
                    )

                }
                else -> {}
            }
        }
        return menuItemModels
    }

    /**
     * Builds the same cell as the PERSONAL_DATA branch so it can be refreshed on its own. If
     * PERSONAL_DATA is not configured, the action is enabled by default.
     */
    fun getPersonalInfoCellModel(): CheckoutOptionItemModel {
        return CheckoutOptionItemModel(
            checkoutMenuItemType = CheckoutMenuItemType.PERSONAL_DATA,
            menuIcon = R.drawable.contact,
            menuNameStringId = R.string.contact_info,
            menuValue = getPersonalInfoText(),
            personalInfo = orderLiveData.value?.personalInfo,
            isActionEnabled = onePageCheckoutMenuItems.firstOrNull { it.itemType == CheckoutMenuItemType.PERSONAL_DATA }?.isActionEnabled
                ?: true
        )
    }

    /**
     * A null list gives an empty result. Every entry uses the same card icon, and an entry is
     * marked selected by exact id match with the order's payment id.
     */
    private fun createPaymentMethodsModel(
        paymentMethods: ArrayList<PaymentMethod>?,
        selectedPaymentMethodId: String
    ): ArrayList<CheckoutSelectableMenuItemModel> {
        val paymentMethodsModel = arrayListOf<CheckoutSelectableMenuItemModel>()
        paymentMethods?.forEach { paymentMethod ->
            paymentMethodsModel.add(
                CheckoutSelectableMenuItemModel(
                    id = paymentMethod.paymentId,
                    labelText = paymentMethod.name ?: "",
                    iconRes = R.drawable.card_icon,
                    isSelected = paymentMethod.paymentId == selectedPaymentMethodId,
                    checkoutSelectableMenuItemType = CheckoutSelectableMenuItemType.PAYMENT
                )
            )
        }
        return paymentMethodsModel
    }

    /**
     * The icon is chosen by the delivery setup. Setups not listed below get 0, which means no
     * drawable resource.
     */
    private fun createDeliveryMethodsModel(
        deliveryMethods: ArrayList<DeliveryMethod>?,
        selectedDeliveryMethodId: String

    ): ArrayList<CheckoutSelectableMenuItemModel> {
        val deliveryMethodsModel = arrayListOf<CheckoutSelectableMenuItemModel>()
        deliveryMethods?.forEach { deliveryMethod ->
            deliveryMethodsModel.add(
                CheckoutSelectableMenuItemModel(
                    id = deliveryMethod.deliveryId,
                    labelText = deliveryMethod.name ?: "",
                    iconRes = when (deliveryMethod.setup) {
                        DeliveryMethodSetup.shipToAddress -> R.drawable.checkout_home
                        DeliveryMethodSetup.pickFromManyAddresses -> R.drawable.pick_pack_point_icon
                        DeliveryMethodSetup.pickAddress -> R.drawable.personal_pick_icon
                        else -> 0
                    },
                    isSelected = deliveryMethod.deliveryId == selectedDeliveryMethodId,
                    checkoutSelectableMenuItemType = CheckoutSelectableMenuItemType.DELIVERY
                )
            )
        }
        return deliveryMethodsModel
    }

    /**
     * @return Error message if there is any missing data, or if the terms and conditions checkbox is not checked
     */
    fun getErrorText(resources: Resources, eulaIsChecked: Boolean): String? {
        // Checks the configured items in display order and returns the message for the first one
        // that fails. The terms checkbox is checked only after every item has passed, so for
        // example missing personal info is reported even when the terms are also unchecked.
        for (menuItem in onePageCheckoutMenuItems) {
            when (menuItem.itemType) {
                CheckoutMenuItemType.PERSONAL_DATA -> {
                    if (isPersonalInfoMissing()) return resources.getString(R.string.missing_personal_info)
                }
                CheckoutMenuItemType.SHIPPING_INFO -> {
                    // The time frame check is skipped unless its validation flag is on, even when
                    // the SHIPPING_INFO item is configured.
                    if (checkoutConfig.isTimeFrameValidationNeeded) {
                        if (isTimeFrameMissing()) return resources.getString(R.string.missing_time_frame)
                    }
                }
                CheckoutMenuItemType.SHIPPING_ADDRESS -> {
                    if (isDeliveryAddressMissing()) return resources.getString(R.string.missing_delivery_address)
                }
                CheckoutMenuItemType.SHIPPING_METHOD -> {
                    if (isDeliveryMethodMissing()) return resources.getString(R.string.missing_delivery_method)
                }
                CheckoutMenuItemType.BILLING -> {
                    if (isBillingAddressMissing()) return resources.getString(R.string.missing_billing_info)
                }
                CheckoutMenuItemType.PAYMENT_METHOD -> {
                    if (isPaymentMethodMissing()) return resources.getString(R.string.missing_payment_method)
                }
                CheckoutMenuItemType.DATE_SELECTOR -> {
                    if (isDeliveryDateMissing()) return resources.getString(R.string.missing_delivery_date)
                }
                else -> {}
            }
        }
        // A null result means nothing is missing and the terms are accepted.
        return if (!eulaIsChecked) resources.getString(R.string.missing_terms_and_conditions) else null
    }

    /**
     * Unlike getErrorText, this collects every failing cell type rather than stopping at the
     * first, and most checks here do not depend on which items are configured. The list can hold
     * the same type more than once; for example, SHIPPING_INFO is added by both the time frame
     * check and the delivery method check.
     */
    fun orderValidation(): ArrayList<CheckoutMenuItemType> {
        val errorTypes = arrayListOf<CheckoutMenuItemType>()

        if (isPersonalInfoMissing()) errorTypes.add(CheckoutMenuItemType.PERSONAL_DATA)

        // A missing time slot marks only those of SHIPPING_INFO and DATE_SELECTOR that are
        // actually configured, so no error is flagged against a cell that is not on screen.
        if (isTimeFrameMissing()) listOf(
            CheckoutMenuItemType.SHIPPING_INFO,
            CheckoutMenuItemType.DATE_SELECTOR
        ).forEach { checkoutMenuItem ->
            if (onePageCheckoutMenuItems.any { menuItem -> menuItem.itemType == checkoutMenuItem }) errorTypes.add(
                checkoutMenuItem
            )
        }

        // With no method selected, the setup is null, so isDeliveryAddressMissing below is false.
        // For that reason the two blocks never both add SHIPPING_METHOD in the same call.
        if (isDeliveryMethodMissing()) {
            errorTypes.add(CheckoutMenuItemType.SHIPPING_INFO)
            errorTypes.add(CheckoutMenuItemType.SHIPPING_METHOD)
        }

        // The address counts as missing only for ship-to-address delivery. Pickup methods never
        // need a shipping address here.
        if (isDeliveryAddressMissing()) {
            errorTypes.add(CheckoutMenuItemType.SHIPPING_METHOD)
            errorTypes.add(CheckoutMenuItemType.SHIPPING_ADDRESS)
        }

        if (isBillingAddressMissing()) errorTypes.add(CheckoutMenuItemType.BILLING)

        if (isPaymentMethodMissing()) errorTypes.add(
            CheckoutMenuItemType.PAYMENT_METHOD
        )

        return errorTypes
    }

    /**
     * Reports a missing date only when the DATE_SELECTOR item is configured. Inside getErrorText
     * that is always the case, because this check runs only from the DATE_SELECTOR branch.
     */
    private fun isDeliveryDateMissing(): Boolean {
        return orderLiveData.value?.selectedDeliveryTimeSlot?.deliveryFromDate == null && onePageCheckoutMenuItems.any { it.itemType == CheckoutMenuItemType.DATE_SELECTOR }
    }

    private fun isPersonalInfoMissing(): Boolean {
        return orderLiveData.value?.personalInfo == null
    }

    /**
     * A time slot without a start date counts as missing, just like having no time slot at all.
     */
    private fun isTimeFrameMissing(): Boolean {
        return orderLiveData.value?.selectedDeliveryTimeSlot?.deliveryFromDate == null
    }

    private fun isDeliveryMethodMissing(): Boolean {
        return orderLiveData.value?.selectedDeliveryMethod == null
    }

    private fun isDeliveryAddressMissing(): Boolean {
        return orderLiveData.value?.selectedDeliveryMethod?.setup == DeliveryMethodSetup.shipToAddress
                && orderLiveData.value?.shippingAddress == null
    }

    private fun isBillingAddressMissing(): Boolean {
        return orderLiveData.value?.billingAddress == null
    }

    private fun isPaymentMethodMissing(): Boolean {
        return orderLiveData.value?.selectedPaymentMethod == null
    }

    /**
     * Starts with the shipping time label, then adds the postal code for delivery to an address or
     * the delivery point name for pickup. If a time slot is selected, its day and time are
     * appended, giving text such as "label: 1111 day, time" for postal code 1111.
     */
    private fun getShippingInfoText(resources: Resources): String {
        var info = resources.getString(R.string.home_shipping_time) + ": "

        when (orderLiveData.value?.selectedDeliveryMethod?.setup) {
            DeliveryMethodSetup.shipToAddress -> {
                info += (orderLiveData.value?.selectedPostalCode ?: "")
            }
            DeliveryMethodSetup.pickFromManyAddresses, DeliveryMethodSetup.pickAddress -> {
                info += (orderLiveData.value?.selectedDeliveryPoint?.name ?: "")
            }
            else -> {}
        }
        // With no time slot selected, nothing is appended and the text ends right after the postal
        // code or point name.
        orderLiveData.value?.selectedDeliveryTimeSlot?.let { timeSlot ->
            val day = timeSlot.getDeliveryDay()
            val from = timeSlot.getDeliveryTime()
            info += " $day, $from"
        }
        return info
    }

    private fun getSelectedDeliveryAddressText(): String {
        return orderLiveData.value?.shippingAddress?.address?.formattedAddress()
            ?: ""
    }

    /**
     * Returns an empty string when no method is selected or its setup is not one of the three
     * known ones. Otherwise the text is the method name, followed by ": " and the address or point
     * when one is set.
     */
    private fun getDeliveryInfoText(): String {
        return when (orderLiveData.value?.selectedDeliveryMethod) {
            null -> ""
            else -> {
                when (orderLiveData.value?.selectedDeliveryMethod?.setup) {
                    DeliveryMethodSetup.shipToAddress -> {
                        if (orderLiveData.value?.shippingAddress != null) {
                            "${orderLiveData.value?.selectedDeliveryMethod?.name}: ${
                                orderLiveData.value?.shippingAddress?.address?.formattedAddress()
                            }"
                        } else {
                            orderLiveData.value?.selectedDeliveryMethod?.name.toString()
                        }
                    }
                    // Both pickup setups display the chosen delivery point's name; before a point
                    // is picked, only the method name is shown.
                    DeliveryMethodSetup.pickFromManyAddresses, DeliveryMethodSetup.pickAddress -> {
                        if (orderLiveData.value?.selectedDeliveryPoint != null) {
                            "${orderLiveData.value?.selectedDeliveryMethod?.name}: ${orderLiveData.value?.selectedDeliveryPoint?.name}"
                        } else {
                            orderLiveData.value?.selectedDeliveryMethod?.name.toString()
                        }
                    }

                    else -> ""
                }
            }
        }

    }

    /**
     * Returns true once the loaded user has personal info, signalling that the personal data cell
     * can be refreshed from it.
     */
    fun updatePersonalInfoCellIsNeeded() = userLiveData.value?.personalInfo != null

    fun getUserName() = userLiveData.value?.personalInfo?.name ?: ""

    /**
     * The result is false both when the user has not loaded and when the user has an empty address
     * list.
     */
    fun hasDeliveryAddresses() =
        userLiveData.value?.deliveryAddresses.isNullOrEmpty().not()
}
