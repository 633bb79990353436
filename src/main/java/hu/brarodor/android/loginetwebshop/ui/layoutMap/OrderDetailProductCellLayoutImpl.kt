/*
 * Gathers the child views of one ordered-product cell into properties and resolves every id in
 * declaration order when the object is built. A caller can create it once per inflated cell and
 * reuse it across binds instead of searching the tree each time.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView

class OrderDetailProductCellLayoutImpl(view: View) {
    val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraintLayout)
    val productImageView = view.findViewById<ImageView>(R.id.productImageView)
    val discountedFlagView = view.findViewById<DiscountedFlagView>(R.id.discountedFlagView)
    val productImageProgressBar = view.findViewById<ProgressBar>(R.id.productImageProgressBar)
    val productNameTextView = view.findViewById<CustomTextView>(R.id.productNameTextView)
    val productOldPriceTextView = view.findViewById<CustomTextView>(R.id.productOldPriceTextView)
    /**
     * Each price has a label view and a value view as separate fields, so the two can be set or
     * shown independently.
     */
    val grossPriceLabelTextView = view.findViewById<CustomTextView>(R.id.grossPriceLabelTextView)
    val grossPriceTextView = view.findViewById<CustomTextView>(R.id.grossPriceTextView)
    val netPriceLabelTextView = view.findViewById<CustomTextView>(R.id.netPriceLabelTextView)
    val netPriceTextView = view.findViewById<CustomTextView>(R.id.netPriceTextView)
    val vatTextView = view.findViewById<CustomTextView>(R.id.vatTextView)
    val vatValueTextView = view.findViewById<CustomTextView>(R.id.vatValueTextView)
    val productPriceTextView = view.findViewById<CustomTextView>(R.id.productPriceTextView)
    val productPerUnitTextView = view.findViewById<CustomTextView>(R.id.productPerUnitTextView)
    val discountTextView = view.findViewById<CustomTextView>(R.id.discountTextView)
    val productQuantityTextView = view.findViewById<CustomTextView>(R.id.productQuantityTextView)
    /**
     * When several views share an id, the lookup returns the first one found in the passed tree,
     * which matters for a common id such as this one.
     */
    val divider = view.findViewById<View>(R.id.divider)
    val guideline = view.findViewById<Guideline>(R.id.guideline)
    val flagsLinearLayout = view.findViewById<LinearLayout>(R.id.flagsLinearLayout)
}
