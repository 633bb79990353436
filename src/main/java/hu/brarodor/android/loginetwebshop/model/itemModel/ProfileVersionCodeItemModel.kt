/*
 * Carries a mutable version code string for a profile version row.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class ProfileVersionCodeItemModel(
    var versionCode: String
) : BaseItemModel()
