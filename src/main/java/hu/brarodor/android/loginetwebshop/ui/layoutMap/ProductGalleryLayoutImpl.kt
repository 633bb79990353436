/*
 * Looks up the gallery's root, image pager, page indicator and flag containers once from an
 * inflated view and keeps them as typed nullable references; a missing id leaves its property
 * null, and a view of another class under an id fails the cast when the holder is built.
 */
package hu.brarodor.android.loginetwebshop.ui.layoutMap

import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.view.CustomTextView
import hu.brarodor.android.loginetwebshop.ui.view.DiscountedFlagView

class ProductGalleryLayoutImpl(view: View) {

    val rootConstraintLayout: ConstraintLayout? = view.findViewById(R.id.rootConstraintLayout)
    val imagesViewPager: ViewPager? = view.findViewById(R.id.imagesViewPager)
    val pageNumberIndicatorTextView: CustomTextView? =
        view.findViewById(R.id.pageNumberIndicatorTextView)
    val discountedFlagView: DiscountedFlagView? = view.findViewById(R.id.discountedFlagView)
    val flagsLinearLayout: LinearLayout? = view.findViewById(R.id.flagsLinearLayout)
}
