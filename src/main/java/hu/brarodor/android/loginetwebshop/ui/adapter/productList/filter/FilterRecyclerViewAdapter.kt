/*
 * Shows the filter panel's list: a discounted-only row drawn by FilterDiscountedOnlyView and
 * filter rows drawn by FilterHeaderItemView. getItemViewType maps each model's class to a code,
 * and onCreateItemView builds the view for that code. onBindViewHolder casts the item and binds it
 * only when the code and the view class agree.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productList.filter

import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterDiscountedOnlyItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.filter.FilterDiscountedOnlyView
import hu.brarodor.android.loginetwebshop.ui.view.filter.FilterHeaderItemView

class FilterRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel, View>(){

    //Items
    private var FILTER_DISCOUNTED_ONLY_ITEM = 0
    private val FILTER_ITEM = 1

    /**
     * A FilterItemModel gets a FilterHeaderItemView. Unknown codes such as -1 give a plain View
     * that is left unbound.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {

        if (viewType == FILTER_DISCOUNTED_ONLY_ITEM)
        return FilterDiscountedOnlyView(parent.context)
        if (viewType == FILTER_ITEM)
            return FilterHeaderItemView(parent.context)

        return View(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {

        if(getItemViewType(position) == FILTER_DISCOUNTED_ONLY_ITEM && holder.view is FilterDiscountedOnlyView) {
            holder.view.bind(items[position] as FilterDiscountedOnlyItemModel)
        }
        else if (getItemViewType(position) == FILTER_ITEM && holder.view is FilterHeaderItemView)
        {
            holder.view.bind(items[position] as FilterItemModel)
        }
    }


    /**
     * FilterDiscountedOnlyItemModel is tested first, so a model that matches both classes counts
     * as the discounted-only row.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items[position] is FilterDiscountedOnlyItemModel)
            FILTER_DISCOUNTED_ONLY_ITEM
        else if(items[position] is FilterItemModel)
            FILTER_ITEM
        else -1
    }

}
