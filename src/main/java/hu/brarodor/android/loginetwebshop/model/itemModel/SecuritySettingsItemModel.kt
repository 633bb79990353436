/*
 * Pairs a SecuritySettingsItemType with icon and title ints and an active flag. Unlike its
 * neighbours, it does not extend BaseItemModel.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.enumeration.profile.SecuritySettingsItemType

data class SecuritySettingsItemModel(val securitySettingsItemType: SecuritySettingsItemType,
                                     val iconRes: Int,
                                     val titleStringId: Int,
                                     val isActive: Boolean)
