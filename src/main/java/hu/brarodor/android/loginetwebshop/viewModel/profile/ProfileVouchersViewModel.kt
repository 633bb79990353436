/*
 * Holds the customer's vouchers and the current checkout order, and turns them into list rows for
 * a tabbed voucher screen with one tab per voucher type. Callers copy data into `vouchers` and
 * `order` and set `fragmentData` and `selectedTabPosition` before `createItemModels` builds the
 * rows. The three mutating methods build a full list of voucher codes from the current order and
 * send it through `checkoutRepository.proceedCheckout`. They then pass the repository's error, or
 * a localized message, to the caller's completion callback.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.VoucherType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.Voucher
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.VouchersScreenType
import hu.brarodor.android.loginetwebshop.model.fragmentData.VouchersFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileVoucherHeaderItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileVoucherItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.util.DateUtils
import hu.brarodor.android.loginetwebshop.util.VoucherUtil
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import java.util.Comparator

class ProfileVouchersViewModel : ViewModel() {

    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()
    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()
    /**
     * Exposed for observation; the methods below read only the `vouchers` and `order` fields, not
     * these LiveData values.
     */
    val voucherLiveData: LiveData<ArrayList<Voucher>?> = profileRepository.getVouchers()
    val actualOrderLiveData: LiveData<Order> = checkoutRepository.checkoutLiveData

    /**
     * Set from outside this class; `voucherTypes` and `createItemModels` read this field rather
     * than `voucherLiveData`.
     */
    var vouchers: ArrayList<Voucher>? = null
    /**
     * Index into `voucherTypes`. It must be within its range whenever `createItemModels` filters a
     * non-empty `vouchers` list.
     */
    var selectedTabPosition = 0
    lateinit var fragmentData: VouchersFragmentData
    var order: Order? = null

    /**
     * Both `order` and `vouchers` must be set before rows can show prices and selection state.
     */
    val isUpdateUiPossible: Boolean
        get() = order != null && vouchers != null

    /**
     * False, not true, while the LiveData holds no value yet.
     */
    val isVoucherListEmpty: Boolean
        get() = voucherLiveData.value?.isEmpty() ?: false

    /**
     * Computed once, from whatever `vouchers` holds on first access. If `vouchers` is still null
     * then, the list stays empty for the life of this ViewModel. Types with no voucher never
     * appear, because the keys come from grouping.
     */
    val voucherTypes: List<VoucherType> by lazy {
        vouchers?.groupBy { it.type }?.keys?.sortedWith(specialsFirstComparator) ?: listOf()
    }

    // Places special vouchers before the other types
    private val specialsFirstComparator = Comparator<VoucherType> { t1, _ ->
        if (t1 == VoucherType.special) -1 else 1
    }

    val voucherTypeCount: Int
        get() = voucherTypes.size

    /**
     * `fragmentData` must be initialised first. For example, with types [special, X] and tab 1,
     * only type-X vouchers become rows. The header row appears only on the selectable screen.
     */
    fun createItemModels(resources: Resources): ArrayList<BaseItemModel> {
        val itemModels = arrayListOf<BaseItemModel>()
        if (fragmentData.profileVouchersType == VouchersScreenType.SELECTABLE) {
            itemModels.add(ProfileVoucherHeaderItemModel(resources.getString(R.string.voucher_description)))
        }
        vouchers
            ?.filter { it.type == voucherTypes[selectedTabPosition] }
            ?.forEach { voucher ->
                itemModels.add(
                    ProfileVoucherItemModel(
                        voucherId = voucher.voucherId,
                        code = voucher.code,
                        iconResourceId = VoucherUtil.getVoucherIconDrawable(voucher.priceModifier),
                        description = voucher.description ?: "",
                        discountValue = VoucherUtil.getVoucherValue(
                            resources,
                            order?.price?.currency,
                            voucher
                        ),
                        discountDescription = VoucherUtil.getDiscountDescription(resources, voucher),
                        isVoucherAvailable = voucher.applied,
                        isVoucherSelected = isVoucherSelected(voucher.voucherId),
                        isSelectAvailable = fragmentData.profileVouchersType == VouchersScreenType.SELECTABLE,
                        validFrom = voucher.validFrom?.formatToString(
                            pattern = DateUtils.yearShortMonthShortDayFormat,
                            locale = DateUtils.getLocaleFromContext(resources)
                        ),
                        validTo = voucher.validTo?.formatToString(
                            pattern = DateUtils.yearShortMonthShortDayFormat,
                            locale = DateUtils.getLocaleFromContext(resources)
                        )
                    )
                )
            }
        return itemModels
    }

    /**
     * Example: the order holds A and B. Toggling B uploads [A]; toggling C uploads [A, B, C]. The
     * add is logged only when the upload returns no error.
     */
    fun toggleVoucher(code: String, completion: (error: String?) -> Unit) {
        val codes = arrayListOf<String>()
        order?.vouchers?.forEach {
            codes.add(it.code)
        }
        if (codes.contains(code)) {
            codes.remove(code)
            val data = OrderUploadClientData(
                voucherCodes = codes
            )
            checkoutRepository.proceedCheckout(data) { _, error ->
                completion(error)
            }
        } else {
            codes.add(code)
            val data = OrderUploadClientData(
                voucherCodes = codes
            )
            checkoutRepository.proceedCheckout(data) { _, error ->
                if (error == null) {
                    AnalyticsManager.logAddVoucher(code)
                }
                completion(error)
            }
        }
    }

    /**
     * Uploads every code on the current order except the given one. `minus` drops only its first
     * occurrence.
     */
    fun removeVoucher(code: String, completion: (error: String?) -> Unit) {
        val codes = order?.vouchers?.map {
            it.code
        }?.minus(code)
        val data = OrderUploadClientData(
            voucherCodes = codes as ArrayList<String>
        )
        checkoutRepository.proceedCheckout(data) { _, error ->
            completion(error)
        }
    }

    /**
     * A code already on the order is rejected with the `voucher_exists` message, and no upload
     * takes place.
     */
    fun addVoucherCode(
        resources: Resources,
        code: String,
        completion: (error: String?) -> Unit
    ) {
        val vouchercodes = arrayListOf<String>()
        order?.vouchers?.forEach {
            vouchercodes.add(it.code)
        }
        if (!vouchercodes.contains(code)) {
            vouchercodes.add(code)
            val data = OrderUploadClientData(
                voucherCodes = vouchercodes
            )
            checkoutRepository.proceedCheckout(data) { order, error ->
                if (order != null) {
                    AnalyticsManager.logAddVoucher(code)
                    // A returned order with an empty voucher list is reported as a bad coupon code
                    // instead of passing on the repository error. A null voucher list falls
                    // through to that error.
                    if (order.vouchers?.isEmpty() == true) {
                        completion(resources.getString(R.string.bad_coupon_code))
                    } else {
                        completion(error)
                    }
                } else {
                    completion(error)
                }
            }
        } else {
            completion(resources.getString(R.string.voucher_exists))
        }
    }

    /**
     * Compares ids against the order's vouchers; a null id matches a voucher whose id is also
     * null.
     */
    private fun isVoucherSelected(voucherId: String?): Boolean {
        return order?.vouchers?.any { it.voucherId == voucherId } ?: false
    }
}
