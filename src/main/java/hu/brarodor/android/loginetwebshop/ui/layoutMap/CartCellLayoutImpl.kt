/*
 * Caches the child views of a cart row by looking each id up once with findViewById when the
 * holder is built, so binding code reads fields instead of searching the tree on every bind.
 * Properties initialise in declaration order, and every looked-up field is non-null. A missing id
 * or a view of another type therefore makes the constructor throw at the first bad field. Nothing
 * here sets text or listeners; callers bind through these references.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView
import hu.brarodor.android.loginetwebshop.ui.view.RelatedProductsView

class CartCellLayoutImpl(view: View) {
    /**
     * Both status fields are set to null and never looked up, so every read gives null and callers
     * can reach them only through safe calls or null checks.
     */
    val statusImageView: ImageView? = null
    val statusTextView: CustomTextView? = null
    val root: LinearLayout =
        view.findViewById(R.id.root)

    val cartItemConstraintLayout: ConstraintLayout =
        view.findViewById(R.id.cartItemConstraintLayout)

    /**
     * Unlike the nullable guideline of the carousel cell, this one must be present in the inflated
     * view.
     */
    val guideline: Guideline =
        view.findViewById(R.id.guideline)

    val productImageImageView: ImageView =
        view.findViewById(R.id.productImageImageView)

    val productImageProgressBar: ProgressBar =
        view.findViewById(R.id.productImageProgressBar)

    val discountedFlagView: DiscountedFlagView =
        view.findViewById(R.id.discountedFlagView)

    val productNameTextView: CustomTextView =
        view.findViewById(R.id.productNameTextView)

    val packageOfferIndicatorImageView: ImageView =
        view.findViewById(R.id.packageOfferIndicatorImageView)

    val productOldPriceTextView: CustomTextView =
        view.findViewById(R.id.productOldPriceTextView)

    val productPriceTextView: CustomTextView =
        view.findViewById(R.id.productPriceTextView)

    val grossPriceLabelTextView: CustomTextView =
        view.findViewById(R.id.grossPriceLabelTextView)

    val grossPriceTextView: CustomTextView =
        view.findViewById(R.id.grossPriceTextView)

    val netPriceLabelTextView: CustomTextView =
        view.findViewById(R.id.netPriceLabelTextView)

    val netPriceTextView: CustomTextView =
        view.findViewById(R.id.netPriceTextView)

    val vatTextView: CustomTextView =
        view.findViewById(R.id.vatTextView)

    val vatValueTextView: CustomTextView =
        view.findViewById(R.id.vatValueTextView)

    val productQuantityTextView: CustomTextView =
        view.findViewById(R.id.productQuantityTextView)

    val productPerUnitTextView: CustomTextView =
        view.findViewById(R.id.productPerUnitTextView)

    val discountTextView: CustomTextView =
        view.findViewById(R.id.discountTextView)

    /**
     * dividerHalf, divider and dividerView are three separate ids, and each must exist in the
     * layout on its own.
     */
    val dividerHalf: View =
        view.findViewById(R.id.dividerHalf)

    val removeButton: CustomButton =
        view.findViewById(R.id.removeButton)

    val divider: View =
        view.findViewById(R.id.divider)

    val relatedProductsView: RelatedProductsView =
        view.findViewById(R.id.relatedProductsView)

    val dividerView: View =
        view.findViewById(R.id.dividerView)

    val flagsLinearLayout: LinearLayout =
        view.findViewById(R.id.flagsLinearLayout)
}
