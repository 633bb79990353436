/*
 * Drives the checkout step where a payment method is chosen and vouchers are managed, using the
 * shared checkout repository and its order LiveData. The screen calls initLiveData first, then
 * turns the loaded payment methods into selectable items, marking the one the current order
 * already uses. Selecting a method or changing vouchers sends OrderUploadClientData through
 * proceedCheckout, and the result comes back through a completion callback. The method list kept
 * by createPaymentMethodItemModels is later used to find the chosen method's name for analytics.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentMethod
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutFlowSelectableItemType
import hu.brarodor.android.loginetwebshop.model.VoucherModel
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutFlowSelectableItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.VoucherItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.util.DateUtils
import hu.brarodor.android.loginetwebshop.util.VoucherUtil
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class PaymentMethodSelectorViewModel : ViewModel() {
    /**
     * Kept only to find a method's display name when logging analytics after a selection.
     */
    private var paymentMethods: List<PaymentMethod>? = null

    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()
    val orderLiveData: LiveData<Order> = checkoutRepository.checkoutLiveDataOnly

    /**
     * Uninitialised until initLiveData runs, so observing it earlier throws.
     */
    lateinit var paymentMethodsLiveData: LiveData<ResponseWrapper<ArrayList<PaymentMethod>, String>>

    fun initLiveData() {
        paymentMethodsLiveData = checkoutRepository.getCheckoutPaymentMethods()
    }

    fun createPaymentMethodItemModels(paymentMethods: ArrayList<PaymentMethod>?): ArrayList<CheckoutFlowSelectableItemModel> {
        val result = ArrayList<CheckoutFlowSelectableItemModel>()
        // Stored even when null, which makes a later analytics lookup give an empty name.
        this.paymentMethods = paymentMethods
        paymentMethods?.let {
            for(method in it) {
                result.add(createCheckoutFlowSelectableItemModel(method))
            }
        }
        return result
    }

    private fun createCheckoutFlowSelectableItemModel(paymentMethod: PaymentMethod): CheckoutFlowSelectableItemModel {
        return CheckoutFlowSelectableItemModel(
            id = paymentMethod.paymentId,
            type = CheckoutFlowSelectableItemType.PAYMENT,
            inSelectedStatus = isSelectedPayment(paymentMethod.paymentId),
            twoLineText = paymentMethod.name ?: ""
        )
    }

    private fun isSelectedPayment(paymentId: String): Boolean {
        // Compares with the current order's selected method; with no order loaded yet, no item is
        // marked selected.
        return checkoutRepository.checkoutLiveDataOnly.value?.selectedPaymentMethod?.paymentId == paymentId
    }

    fun selectPaymentMethod(paymentMethodId: String, completion: (Order?, String?) -> Unit) {
        val orderUploadClientData = OrderUploadClientData(
            selectedPaymentMethodId = paymentMethodId
        )
        checkoutRepository.proceedCheckout(orderUploadClientData) { order, error ->
            if(error == null) {
                // Logged only on success; if the id is not in the cached list, an empty name is
                // logged.
                AnalyticsManager.logAddPaymentInfo(paymentMethods?.firstOrNull { it.paymentId == paymentMethodId }?.name ?: "")
            }
            completion(order, error)
        }
    }

    private fun createVoucherItemModels(resources: Resources) : ArrayList<VoucherItemModel> {
        val result = ArrayList<VoucherItemModel>()
        // Read once before the loop, so every voucher value uses the order's currency.
        val currency = orderLiveData.value?.price?.currency
        orderLiveData.value?.let { order ->
            order.vouchers?.let { vouchers ->
                for (voucher in vouchers) {
                    result.add(
                        VoucherItemModel(
                            code = voucher.code,
                            iconResourceId = VoucherUtil.getVoucherIconDrawable(voucher.priceModifier),
                            description = voucher.description,
                            applied = voucher.applied,
                            value = VoucherUtil.getVoucherValue(resources, currency, voucher, isLongFreeTextNeeded = false),
                            additionalDescription = VoucherUtil.getAdditionalDescription(resources, voucher),
                            validFrom = voucher.validFrom?.formatToString(DateUtils.yearShortMonthShortDayFormat, DateUtils.getLocaleFromContext(resources)),
                            validTo = voucher.validTo?.formatToString(DateUtils.yearShortMonthShortDayFormat, DateUtils.getLocaleFromContext(resources)),
                        )
                    )
                }
            }
        }
        return result
    }

    fun createVoucherModel(resources: Resources): VoucherModel {
        return VoucherModel(
            voucherItemModels = createVoucherItemModels(resources),
            disableCollapsableMenu = false,
            voucherAdditionMode = ConfigurationManager.getGeneralCheckoutConfiguration().voucherAdditionMode,
            maxNumberOfVouchers = ConfigurationManager.getCartConfiguration().maxNumberOfVouchers
        )
    }

    fun removeVoucher(code: String, completion: (String?) -> Unit) {
        // The code is removed from the current order's voucher codes, and the remaining codes are
        // sent as the full new list. For example, with vouchers A and B, removing A sends only B.
        // Only the first match is dropped if a code appears twice.
        val voucherCodes = orderLiveData.value?.vouchers?.map { it.code }?.minus(code) as ArrayList<String>
        checkoutRepository.proceedCheckout(OrderUploadClientData(voucherCodes = voucherCodes)) {
                _, error ->
            completion(error)
        }
    }

    fun addVoucherCode(resources: Resources, code: String, completion: (String?) -> Unit) {
        // The full current code list is rebuilt, because the upload replaces the order's vouchers
        // rather than appending one.
        val voucherList = ArrayList<String>()
        orderLiveData.value?.vouchers?.let { vouchers ->
            for (voucher in vouchers) {
                voucherList.add(voucher.code)
            }
        }

        // A code already on the order is not resent; completion instead gets the voucher_exists
        // message.
        if (!voucherList.contains(code)) {
            voucherList.add(code)

            checkoutRepository.proceedCheckout(OrderUploadClientData(voucherCodes = voucherList)) {
                    order, error ->

                order?.let {
                    AnalyticsManager.logAddVoucher(code)
                    // A null voucher list counts as applied, and an empty list counts as not
                    // applied. For example, an order that comes back with vouchers = [] gives the
                    // bad_coupon_code message even when error is null.
                    val voucherApplied = it.vouchers?.let { appliedVouchers -> !appliedVouchers.isEmpty() } ?: true
                    if (!voucherApplied) {
                        completion(resources.getString(R.string.bad_coupon_code))
                    }
                    else {
                        completion(error)
                    }
                } ?: run {
                    completion(error)
                }
            }
        } else {
            completion(resources.getString(R.string.voucher_exists))
        }
    }
}
