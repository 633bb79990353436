package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView

/**
 * Only the first nine properties are looked up. A missing id among the non-null ones fails at
 * construction; the background and icon stay null when the layout lacks them.
 */
class VoucherItemCellLayoutImpl(view: View) {

    val voucherItemConstraintLayout: ConstraintLayout = view.findViewById(R.id.voucherItemConstraintLayout)

    val voucherItemBackground : FrameLayout? = view.findViewById(R.id.voucherItemBackground)

    val voucherIconImageView : ImageView? = view.findViewById(R.id.voucherIconImageView)
    val discountValueTextView : CustomTextView = view.findViewById(R.id.discountValueTextView)
    val discountValueDescriptionTextView : CustomTextView = view.findViewById(R.id.discountValueDescriptionTextView)
    val pipeIconContainerFrameLayout : FrameLayout = view.findViewById(R.id.pipeIconContainerFrameLayout)
    val pipeIconImageView : ImageView = view.findViewById(R.id.pipeIconImageView)
    val voucherDescriptionTextView : CustomTextView = view.findViewById(R.id.voucherDescriptionTextView)
    val voucherCodeTextView : CustomTextView = view.findViewById(R.id.voucherCodeTextView)

    // Not bound to any view; always null.
    val couponBackgroundImageView : ImageView? = null

    /**
     * This is a val set to null, so it never holds a view. Any use needs a null check.
     */
    val dashedLineImageView : ImageView? = null

    /**
     * This is also always null, so text set through it never appears on screen.
     */
    val validityTextView: CustomTextView? = null

}
