/*
 * Supplies a RecyclerView with KeyFeaturesItemView rows for the KeyFeatureItemModel items kept by
 * RecyclerViewAdapterBase. Each row view is constructed in code from the parent's context, and
 * binding passes the view its model along with its position.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productDetail

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.KeyFeatureItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.KeyFeaturesItemView

class KeyFeaturesRecyclerViewAdapter : RecyclerViewAdapterBase<KeyFeatureItemModel, KeyFeaturesItemView>() {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): KeyFeaturesItemView {
        return KeyFeaturesItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<KeyFeaturesItemView>, position: Int) {
        holder.view.bind(items[position], position)
    }
}
