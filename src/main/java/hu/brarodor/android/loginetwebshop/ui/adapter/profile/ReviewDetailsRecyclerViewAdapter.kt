/*
 * Puts review detail item models into rows: onCreateItemView creates a blank row view from the
 * parent's context, and onBindViewHolder binds it to the model stored at that position in items.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.ReviewDetailItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.ReviewDetailItemView

/**
 * The reviews the user wrote, one row per reviewed product.
 */
class ReviewDetailsRecyclerViewAdapter : RecyclerViewAdapterBase<ReviewDetailItemModel, ReviewDetailItemView>() {

    /**
     * All rows share this view, so viewType is unused.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): ReviewDetailItemView {
        return ReviewDetailItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<ReviewDetailItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
