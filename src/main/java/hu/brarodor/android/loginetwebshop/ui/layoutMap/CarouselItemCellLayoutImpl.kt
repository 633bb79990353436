package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.makeramen.roundedimageview.RoundedImageView

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomButton
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView

/**
 * Resolves each child once at construction, so binding code reuses these references instead of
 * searching the tree again. The given view must hold every non-null id below with a matching
 * type. Otherwise construction throws; the nullable ones stay null where a layout lacks them.
 */
class CarouselItemCellLayoutImpl(view: View) {
    val rootFrameLayout: FrameLayout = view.findViewById(R.id.rootFrameLayout)
    val containerConstraintLayout: ConstraintLayout = view.findViewById(R.id.containerConstraintLayout)
    /**
     * A Guideline is never drawn; it only positions the constraints of sibling views.
     */
    val guideline: Guideline? = view.findViewById(R.id.guideline)
    val productImageView: RoundedImageView = view.findViewById(R.id.productImageView)
    val productImageProgressBar: ProgressBar = view.findViewById(R.id.productImageProgressBar)
    val discountedFlagView: DiscountedFlagView = view.findViewById(R.id.discountedFlagView)
    val flagsLinearLayout: LinearLayout = view.findViewById(R.id.flagsLinearLayout)
    val productNameTextView: CustomTextView = view.findViewById(R.id.productNameTextView)
    val ratingBarProduct: SimpleRatingBar? = view.findViewById(R.id.ratingBarProduct)
    val oldProductPriceTextView: CustomTextView = view.findViewById(R.id.oldProductPriceTextView)
    val productPriceTextView: CustomTextView = view.findViewById(R.id.productPriceTextView)
    val grossProductPriceTextView: CustomTextView = view.findViewById(R.id.grossProductPriceTextView)
    val nettProductPriceTextView: CustomTextView = view.findViewById(R.id.nettProductPriceTextView)
    val discountTextView: CustomTextView? = view.findViewById(R.id.discountTextView)
    val addToWishListButton: CustomButton? = view.findViewById(R.id.addToWishListButton)
}
