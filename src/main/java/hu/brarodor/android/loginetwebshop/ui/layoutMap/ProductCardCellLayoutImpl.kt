/*
 * Caches the child views of one product card cell, finding each by id when the holder is
 * constructed, so later binding code works only with stored references.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.iarcuschin.simpleratingbar.SimpleRatingBar

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView

class ProductCardCellLayoutImpl(view: View) {

    /**
     * Properties are initialized top to bottom at construction, and each one runs a separate
     * search of the given view tree. The view must already be inflated with the matching layout,
     * or the lookups yield null.
     */
    val rootFrameLayout = view.findViewById<FrameLayout>(R.id.rootFrameLayout)
    val rootConstraintLayout = view.findViewById<ConstraintLayout>(R.id.rootConstraintLayout)
    val productImageView = view.findViewById<ImageView>(R.id.productImageView)
    val loadingProgressBar = view.findViewById<ProgressBar>(R.id.loadingProgressBar)
    val discountedFlagView = view.findViewById<DiscountedFlagView>(R.id.discountedFlagView)
    val productNameTextView = view.findViewById<CustomTextView>(R.id.productNameTextView)
    val oldProductPriceTextView = view.findViewById<CustomTextView>(R.id.oldProductPriceTextView)
    val productPriceTextView = view.findViewById<CustomTextView>(R.id.productPriceTextView)
    val grossProductPriceTextView = view.findViewById<CustomTextView>(R.id.grossProductPriceTextView)
    val nettProductPriceTextView = view.findViewById<CustomTextView>(R.id.nettProductPriceTextView)
    /**
     * The wish-list button is typed as CustomButton, so callers reach that class's own members
     * through this reference.
     */
    val addToWishListButton = view.findViewById<CustomButton>(R.id.addToWishListButton)
    val overlayConstraintLayout = view.findViewById<ConstraintLayout>(R.id.overlayConstraintLayout)
    val selectedImageView = view.findViewById<ImageView>(R.id.selectedImageView)
    /**
     * The rating bar type comes from the external SimpleRatingBar library, so the layout must
     * declare that same class under this id.
     */
    val productRatingBar = view.findViewById<SimpleRatingBar>(R.id.productRatingBar)
    val flagsLinearLayout = view.findViewById<LinearLayout>(R.id.flagsLinearLayout)
}
