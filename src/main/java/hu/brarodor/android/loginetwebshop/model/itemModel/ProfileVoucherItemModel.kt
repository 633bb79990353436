/*
 * Describes one voucher row: its id, code, icon, description, discount value and text,
 * availability and selection flags, and optional validity strings.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class ProfileVoucherItemModel(
    val voucherId: String,
    val code: String,
    val iconResourceId: Int,
    val description: String,
    val discountValue: String,
    val discountDescription: String? = null,
    val isVoucherAvailable: Boolean,
    val isVoucherSelected: Boolean,
    val isSelectAvailable: Boolean,
    val validFrom: String? = null,
    val validTo: String? = null
) : BaseItemModel()
