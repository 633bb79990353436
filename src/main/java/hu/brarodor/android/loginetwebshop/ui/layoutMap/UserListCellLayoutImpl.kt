/*
 * Holds the views of one user-list product cell as typed properties, each found in the given root
 * view by id. The generic findViewById casts each result to the declared type, so an id that names
 * a view of another class throws when the object is built. No data or listeners are set here. The
 * fields give other code direct access to the cell's image, name, price, quantity, status, rating
 * and cart controls.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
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
 * Every non-null property needs its id in the inflated layout. A missing id fails when this object
 * is built, not later when the view is used; the nullable ones stay null when the layout lacks
 * them. Lookups happen once per cell, which keeps binding from searching the view tree again.
 */
class UserListCellLayoutImpl(view: View) {
    val rootConstraintLayout: ConstraintLayout = view.findViewById(R.id.rootConstraintLayout)
    val guideline: Guideline = view.findViewById(R.id.guideline)

    val productImageView: ImageView = view.findViewById(R.id.productImageView)
    val addedToCartTextView: CustomTextView = view.findViewById(R.id.addedToCartTextView)
    val productImageProgressBar: ProgressBar = view.findViewById(R.id.productImageProgressBar)
    val discountedFlagView: DiscountedFlagView = view.findViewById(R.id.discountedFlagView)

    val productNameTextView: CustomTextView = view.findViewById(R.id.productNameTextView)

    val flagsLinearLayout: LinearLayout = view.findViewById(R.id.flagsLinearLayout)

    val unitSwitcher: ProductUnitSwitcherView = view.findViewById(R.id.unitSwitcher)

    /**
     * The gross and net labels and the two VAT views are nullable, so a layout may omit them,
     * while the gross and net price values must exist.
     */
    val grossPriceLabelTextView: CustomTextView? = view.findViewById(R.id.grossPriceLabelTextView)
    /**
     * The name differs from the id: grossPriceTextView reads grossProductPriceTextView, so
     * renaming either side must keep this mapping.
     */
    val grossPriceTextView: CustomTextView = view.findViewById(R.id.grossProductPriceTextView)
    val netPriceLabelTextView: CustomTextView? = view.findViewById(R.id.netPriceLabelTextView)
    /**
     * netPriceTextView reads the id spelled nettProductPriceTextView, the same id that
     * ProductPriceLayoutImpl binds to its nettProductPriceTextView property.
     */
    val netPriceTextView: CustomTextView = view.findViewById(R.id.nettProductPriceTextView)
    val vatTextView: CustomTextView? = view.findViewById(R.id.vatTextView)
    val vatValueTextView: CustomTextView? = view.findViewById(R.id.vatValueTextView)

    /**
     * This is nullable here, but ProductPriceLayoutImpl declares the same id non-null, so any
     * layout read by both classes must still contain it.
     */
    val oldPriceLabelTextView: CustomTextView? = view.findViewById(R.id.oldPriceLabelTextView)
    val oldProductPriceTextView: CustomTextView = view.findViewById(R.id.oldProductPriceTextView)

    val priceLabelTextView: CustomTextView? = view.findViewById(R.id.priceLabelTextView)
    val productPriceTextView: CustomTextView = view.findViewById(R.id.productPriceTextView)
    val productQuantityTextView: CustomTextView = view.findViewById(R.id.productQuantityTextView)
    val productPricePerUnitTextView: CustomTextView = view.findViewById(R.id.productPricePerUnitTextView)
    val discountTextView: CustomTextView = view.findViewById(R.id.discountTextView)

    /**
     * All five cart controls are non-null, so every cell layout must provide the increase,
     * decrease, add, remove and not-available buttons.
     */
    val increaseImageButton: ImageButton = view.findViewById(R.id.increaseImageButton)
    val decreaseImageButton: ImageButton = view.findViewById(R.id.decreaseImageButton)
    val addToCartButton: AddToCartButton = view.findViewById(R.id.addToCartButton)
    val removeButton: CustomButton = view.findViewById(R.id.removeButton)
    val notAvailableButton: CustomButton = view.findViewById(R.id.notAvailableButton)

    val statusImageView: ImageView = view.findViewById(R.id.statusImageView)

    val statusTextView: CustomTextView = view.findViewById(R.id.statusTextView)

    val productRatingBar: SimpleRatingBar = view.findViewById(R.id.productRatingBar)

    /**
     * This is the only nullable image view in the cell, and it stays null in layouts without the
     * package offer indicator.
     */
    val packageOfferIndicatorImageView: ImageView? = view.findViewById(R.id.packageOfferIndicatorImageView)
}
