/*
 * Holds a voucher's display data; only code and icon resource id are required, and applied
 * defaults to false.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class VoucherItemModel (
    val code: String,
    val iconResourceId: Int,
    val description: String? = null,
    val value: String? = null,
    val additionalDescription: String? = null,
    val applied: Boolean = false,
    val validFrom: String? = null,
    val validTo: String? = null
)
