/*
 * Carries the title text for one profile section header row.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class ProfileSectionHeaderItemModel(
    val title: String
) : BaseItemModel()
