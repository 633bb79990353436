/*
 * Carries the title text for a header row above the profile vouchers.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class ProfileVoucherHeaderItemModel(
    val title: String
) : BaseItemModel()
