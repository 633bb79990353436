/*
 * Looks up the child views of a main-category cell once, at construction, and keeps them for
 * binding code. Six fields are required and throw on a missing id or a view of another type.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.makeramen.roundedimageview.RoundedImageView

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView

class MainCategoriesCellLayoutImpl(view: View) {

    val rootFrameLayout: FrameLayout =
            view.findViewById(R.id.rootFrameLayout)

    val cellContainerConstraintLayout: ConstraintLayout =
            view.findViewById(R.id.cellContainerConstraintLayout)

    val categoryImageView: RoundedImageView =
            view.findViewById(R.id.categoryImageView)

    val loadingProgressBar: ProgressBar =
            view.findViewById(R.id.loadingProgressBar)

    val categoryNameTextView: CustomTextView =
            view.findViewById(R.id.categoryNameTextView)

    /**
     * These three may be absent from the given view; findViewById then yields null, so the same
     * class can wrap a view that lacks them, and callers must check each before use.
     */
    val subCategoriesTextView: CustomTextView? =
            view.findViewById(R.id.subCategoriesTextView)

    val divider: View? =
            view.findViewById(R.id.divider)

    val productCountTextView: CustomTextView? =
            view.findViewById(R.id.productCountTextView)

    val discountFlagImageView: ImageView =
            view.findViewById(R.id.discountFlagImageView)
}
