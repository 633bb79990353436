/*
 * One tracking entry: its text and an optional click listener, null by default.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import android.view.View

data class ParcelTrackingItemModel(
    val text: String,
    val action: View.OnClickListener? = null,
) : BaseItemModel()
