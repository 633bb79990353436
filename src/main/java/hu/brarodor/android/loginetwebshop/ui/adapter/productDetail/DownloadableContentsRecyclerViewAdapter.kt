/*
 * Supplies a RecyclerView with DownloadableItemView rows for the DownloadableItemModel items held
 * by RecyclerViewAdapterBase. Each row view is created in code from the parent's context, and
 * binding hands the view its model together with its position.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productDetail

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.DownloadableItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.DownloadableItemView

class DownloadableContentsRecyclerViewAdapter :
        RecyclerViewAdapterBase<DownloadableItemModel, DownloadableItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): DownloadableItemView {
        return DownloadableItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<DownloadableItemView>, position: Int) {
        holder.view.bind(items[position], position)
    }
}
