/*
 * Collects the views of a product list cell by id at construction, so callers hold typed
 * references instead of repeating lookups during binding. Each lookup searches the given view and
 * its descendants. An id the inflated layout lacks leaves its property null. A view whose class
 * differs from the declared type throws ClassCastException while the holder is built. Besides the
 * price, quantity and cart controls, it resolves the not-available button and the status views.
 * Every property except skuTextView is an immutable val fixed at construction.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.iarcuschin.simpleratingbar.SimpleRatingBar

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.AddToCartButton
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView

/**
 * No reference to the given view is kept, so each inflated cell needs its own holder, and the
 * holder reflects only the hierarchy that existed when it was built.
 */
class ProductListCellLayoutImpl(view: View) {

    /**
     * Unlike the other properties, this one is not found by id. It starts null and only this class
     * can assign it, so callers may read it but must allow for null.
     */
    var skuTextView: CustomTextView? = null
        private set

    /**
     * Both the outer RelativeLayout and the ConstraintLayout container are resolved, so callers
     * can reach either one on its own.
     */
    val rootRelativeLayout: RelativeLayout? = view.findViewById(R.id.rootRelativeLayout)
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
     * These buttons are only looked up here; no listeners or state are attached, so click handling
     * is set up by the code that uses this holder.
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
    val notAvailableButton: CustomButton? = view.findViewById(R.id.notAvailableButton)
    /**
     * The status container and its image and text are resolved separately, so callers can change
     * the icon or the message without searching the container again.
     */
    val statusRelativeLayout: RelativeLayout? = view.findViewById(R.id.statusRelativeLayout)
    val statusImageView: ImageView? = view.findViewById(R.id.statusImageView)
    val statusTextView: CustomTextView? = view.findViewById(R.id.statusTextView)
    /**
     * This is the last lookup. A property added here also needs its id in the layout; otherwise it
     * is simply null.
     */
    val packageOfferIndicatorImageView: ImageView? =
        view.findViewById(R.id.packageOfferIndicatorImageView)
}
