/*
 * Describes one home screen tile: its type, colours, icon, text, text size choice and optional
 * click handler. Only the tile type is fixed; every other property can be reassigned after
 * creation.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import android.view.View
import hu.brarodor.android.loginetwebshop.enumeration.HomeTileItemType

data class HomeTileItemModel(
    val homeTileItemType: HomeTileItemType,
    var backgroundColor: Int,
    var iconSrc: Int,
    var iconColor: Int,
    var text: String,
    var itemTextColor: Int,
    var isSmallTextSizeNeeded: Boolean = false,
    var action: View.OnClickListener? = null
)
