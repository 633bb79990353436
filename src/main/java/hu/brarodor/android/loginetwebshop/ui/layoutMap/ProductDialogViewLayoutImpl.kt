/*
 * Finds each child view of the product dialog layout that callers bind data to, once at
 * construction, and exposes each one as a read-only nullable property. The cast of findViewById's
 * generic result follows each property's declared type. An id whose view has another class throws
 * ClassCastException while the holder is built. An id missing from the given hierarchy gives null
 * instead, so callers need safe calls. The view must already be inflated, because later changes to
 * its hierarchy do not update these fields.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.iarcuschin.simpleratingbar.SimpleRatingBar

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.AddToCartButton
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView

/**
 * The view passed in is not stored, only the references found in it, so this holder cannot look up
 * further ids later.
 */
class ProductDialogViewLayoutImpl(view: View) {

    /**
     * Lookups run in declaration order during construction, and each one searches the given view
     * and its descendants; if an id occurs more than once, only one of those views is returned.
     */
    val cellContainerConstraintLayout: ConstraintLayout? =
        view.findViewById(R.id.cellContainerConstraintLayout)
    val productImageView: ImageView? = view.findViewById(R.id.productImageView)
    val productImageProgressBar: ProgressBar? = view.findViewById(R.id.productImageProgressBar)
    val discountedFlagView: DiscountedFlagView? = view.findViewById(R.id.discountedFlagView)
    val addedToCartImageView: ImageView? = view.findViewById(R.id.addedToCartImageView)
    val addedToCartTextView: CustomTextView? = view.findViewById(R.id.addedToCartTextView)
    val guideline: Guideline? = view.findViewById(R.id.guideline)
    val moreImageView: ImageView? = view.findViewById(R.id.moreImageView)
    val flagsLinearLayout: LinearLayout? = view.findViewById(R.id.flagsLinearLayout)
    val unitSwitcher: ProductUnitSwitcherView? = view.findViewById(R.id.unitSwitcher)
    val packageCountLabelTextView: CustomTextView? = view.findViewById(R.id.packageCountLabelTextView)
    val packageCountTextView: CustomTextView? = view.findViewById(R.id.packageCountTextView)
    val productNameTextView: CustomTextView? = view.findViewById(R.id.productNameTextView)
    val productQuantityTextView: CustomTextView? = view.findViewById(R.id.productQuantityTextView)
    val productRatingBar: SimpleRatingBar? = view.findViewById(R.id.productRatingBar)
    val oldPriceLabelTextView: CustomTextView? = view.findViewById(R.id.oldPriceLabelTextView)
    val oldProductPriceTextView: CustomTextView? = view.findViewById(R.id.oldProductPriceTextView)
    val priceLabelTextView: CustomTextView? = view.findViewById(R.id.priceLabelTextView)
    val productPriceTextView: CustomTextView? = view.findViewById(R.id.productPriceTextView)
    val productPricePerUnitTextView: CustomTextView? =
        view.findViewById(R.id.productPricePerUnitTextView)
    val productAdditionalPriceTextView: CustomTextView? =
        view.findViewById(R.id.productAdditionalPriceTextView)
    val discountLabelTextView: CustomTextView? = view.findViewById(R.id.discountLabelTextView)
    val discountTextView: CustomTextView? = view.findViewById(R.id.discountTextView)
    /**
     * These buttons are only looked up here and get no listeners, so click handling belongs to the
     * code that uses this holder.
     */
    val increaseImageButton: ImageButton? = view.findViewById(R.id.increaseImageButton)
    val decreaseImageButton: ImageButton? = view.findViewById(R.id.decreaseImageButton)
    val addToCartButton: AddToCartButton? = view.findViewById(R.id.addToCartButton)
    val grossPriceLabelTextView: CustomTextView? = view.findViewById(R.id.grossPriceLabelTextView)
    val grossPriceTextView: CustomTextView? = view.findViewById(R.id.grossPriceTextView)
    val netPriceLabelTextView: CustomTextView? = view.findViewById(R.id.netPriceLabelTextView)
    val netPriceTextView: CustomTextView? = view.findViewById(R.id.netPriceTextView)
    val vatTextView: CustomTextView? = view.findViewById(R.id.vatTextView)
    val vatValueTextView: CustomTextView? = view.findViewById(R.id.vatValueTextView)
    val dividerBottom: View? = view.findViewById(R.id.dividerBottom)
    /**
     * Every field is a val fixed at construction, so showing a re-inflated layout needs a new
     * holder built from the new view.
     */
    val loadingContainer: FrameLayout? = view.findViewById(R.id.loadingContainer)
}
