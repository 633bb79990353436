/*
 * Describes a profile row with a loading flag, icon resource, optional title string id, image
 * address and click listener.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import android.view.View

data class ProfileItemModel(
    val loading: Boolean = false,
    val iconRes: Int = 0,
    val titleStringId: Int? = null,
    val imageUrl: String? = null,
    val action: View.OnClickListener? = null
) : BaseItemModel()
