package hu.brarodor.android.loginetwebshop.ui.adapter.productDetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.ui.view.ReviewItemView

/**
 * Review preview pages of the product detail: one review per page, shown as a carousel item, so a
 * tap opens the reviews screen at that review.
 */
class ReviewsPagerAdapter(private val context: Context, private val reviews: List<Review>) : PagerAdapter() {

    override fun getCount() = reviews.size

    /**
     * Each page's key object is its view, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ReviewItemView(context)
        view.bind(reviews[position], ReviewItemView.ReviewItemViewDisplayType.CAROUSEL)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
