/*
 * Mutable state for an add button bound to one list: loading flag, icon and text for both its add
 * and added states, and a click listener for each.
 */
package hu.brarodor.android.loginetwebshop.model

import android.view.View
import hu.brarodor.android.loginetwebshop.ui.view.AddButtonView

data class AddButtonModel(
    var listId: String,
    var isLoading: Boolean,
    var addIconRes: Int,
    var addText: String?,
    var addedText: String?,
    var addedIconRes: Int,
    var buttonViewState: AddButtonView.State?,
    var addOnClickListener: View.OnClickListener?,
    var addedOnClickListener: View.OnClickListener?
)
