/*
 * Maps the views of a cart row that can be edited in place: besides the price, quantity and remove
 * views it exposes increase and decrease image buttons and a unit switcher, which
 * CartCellLayoutImpl does not have. Each reference is found by id once and then shared by all
 * binding code for the row.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView
import hu.brarodor.android.loginetwebshop.ui.view.RelatedProductsView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView

/**
 * Resolves each view of an editable cart row once, at construction. All ids but the nullable
 * label and VAT views, including both ConstraintLayouts, must be present with the declared types.
 * Otherwise construction fails with a ClassCastException or a null check. The references are
 * fixed vals and cannot be pointed at another view later.
 */
class ModifyCartCellLayoutImpl(view: View) {

    val rootConstraintLayout: ConstraintLayout =
        view.findViewById(R.id.rootConstraintLayout)

    val cartItemContainer: ConstraintLayout =
        view.findViewById(R.id.cartItemContainer)

    val productImageView: ImageView =
        view.findViewById(R.id.productImageView)

    val productImageProgressBar: ProgressBar =
        view.findViewById(R.id.productImageProgressBar)

    val discountedFlagView: DiscountedFlagView =
        view.findViewById(R.id.discountedFlagView)

    val productNameTextView: CustomTextView =
        view.findViewById(R.id.productNameTextView)

    val packageOfferIndicatorImageView: ImageView =
        view.findViewById(R.id.packageOfferIndicatorImageView)

    val unitSwitcher: ProductUnitSwitcherView =
        view.findViewById(R.id.unitSwitcher)

    val productOldPriceTextView: CustomTextView =
        view.findViewById(R.id.productOldPriceTextView)

    val productPriceTextView: CustomTextView =
        view.findViewById(R.id.productPriceTextView)

    /**
     * The gross and net label views are optional while the values they label are required, so the
     * given view may lack the labels but not the prices.
     */
    val grossPriceLabelTextView: CustomTextView? =
        view.findViewById(R.id.grossPriceLabelTextView)

    /**
     * The property name differs from its id: this field reads grossProductPriceTextView, the same
     * id the carousel cell uses, so the layout must carry that id, not grossPriceTextView.
     */
    val grossPriceTextView: CustomTextView =
        view.findViewById(R.id.grossProductPriceTextView)

    val netPriceLabelTextView: CustomTextView? =
        view.findViewById(R.id.netPriceLabelTextView)

    /**
     * Likewise bound to nettProductPriceTextView; renaming either id in the layout without
     * updating this lookup makes construction fail.
     */
    val netPriceTextView: CustomTextView =
        view.findViewById(R.id.nettProductPriceTextView)

    /**
     * Each VAT view is looked up on its own and may be null independently of the other, so check
     * each before setting text.
     */
    val vatTextView: CustomTextView? =
        view.findViewById(R.id.vatTextView)

    val vatValueTextView: CustomTextView? =
        view.findViewById(R.id.vatValueTextView)

    val productQuantityTextView: CustomTextView =
        view.findViewById(R.id.productQuantityTextView)

    val productPricePerUnitTextView: CustomTextView =
        view.findViewById(R.id.productPricePerUnitTextView)

    val discountTextView: CustomTextView =
        view.findViewById(R.id.discountTextView)

    val dividerHalf: View =
        view.findViewById(R.id.dividerHalf)

    /**
     * Increase and decrease are ImageButtons, not CustomButtons like removeButton, and the views
     * in the layout must have these types.
     */
    val increaseImageButton: ImageButton =
        view.findViewById(R.id.increaseImageButton)

    val decreaseImageButton: ImageButton =
        view.findViewById(R.id.decreaseImageButton)

    val removeButton: CustomButton =
        view.findViewById(R.id.removeButton)

    val relatedProductsView: RelatedProductsView =
        view.findViewById(R.id.relatedProductsView)

    /**
     * The top and bottom replacement-product dividers are separate required views.
     */
    val dividerReplacementProductTop: View =
        view.findViewById(R.id.dividerReplacementProductTop)

    val dividerReplacementProductBottom: View =
        view.findViewById(R.id.dividerReplacementProductBottom)

    val flagsLinearLayout: LinearLayout =
        view.findViewById(R.id.flagsLinearLayout)
}
