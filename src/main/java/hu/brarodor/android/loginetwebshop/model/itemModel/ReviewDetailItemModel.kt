/*
 * Holds one review's product, rating, date and text for display, plus optional click listeners
 * that default to null.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import android.view.View

data class ReviewDetailItemModel(
    val productName: String,
    val productImage: String,
    val reviewId: String,
    val rating: Int,
    val postDate: String,
    val body: String,
    val editTextOnClick: View.OnClickListener? = null,
    val productOnClick: View.OnClickListener? = null
)
