/*
 * Holds a profile header row's email, name and type, plus an optional remote image address or
 * local image Uri.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import android.net.Uri
import hu.brarodor.android.loginetwebshop.enumeration.profile.ProfileHeaderItemType

data class ProfileHeaderItemModel(
    var email: String,
    var name: String,
    var imageUrl: String? = null,
    var imageUri: Uri? = null,
    var profileHeaderItemType: ProfileHeaderItemType
) : BaseItemModel()
