/*
 * Binds a list of SubCategoriesItemModel, given to the constructor, to
 * SubCategoriesChildrenItemView rows with a single view type; each row's bind call gets the model
 * at its position.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.categories

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.SubCategoriesItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.SubCategoriesChildrenItemView

class SubCategoriesChildrenRecyclerViewAdapter(model: ArrayList<SubCategoriesItemModel>): RecyclerViewAdapterBase<SubCategoriesItemModel, SubCategoriesChildrenItemView>() {

    init {
        // The constructor list's contents are added to the base adapter's items here, so they are
        // present before any row is created or bound.
        getItems().addAll(model)
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): SubCategoriesChildrenItemView {
        return SubCategoriesChildrenItemView(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<SubCategoriesChildrenItemView>, position: Int) {
        holder.view.bind(getItems().get(position))
    }
}
