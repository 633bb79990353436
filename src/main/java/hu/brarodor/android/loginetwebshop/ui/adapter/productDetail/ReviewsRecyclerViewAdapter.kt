/*
 * Shows a list of Review items, each drawn by a ReviewItemView in its LIST display type, and can
 * look up the row of a review by its id.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productDetail

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.ReviewItemView

class ReviewsRecyclerViewAdapter : RecyclerViewAdapterBase<Review, ReviewItemView>(){

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): ReviewItemView{
        return ReviewItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<ReviewItemView>, position: Int) {
        holder.view.bind(items[position], ReviewItemView.ReviewItemViewDisplayType.LIST)
    }

    /**
     * Returns the index of the first review whose reviewId equals the given id, or -1 if no item
     * matches.
     */
    fun getItemPosition(reviewId: String) : Int {
        return items.indexOfFirst { it.reviewId == reviewId }
    }

}
