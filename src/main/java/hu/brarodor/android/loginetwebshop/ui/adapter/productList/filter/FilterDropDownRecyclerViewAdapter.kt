/*
 * Fills the filter drop-down with checkbox filters, single-choice filters and sort options, all in
 * one list. getItemViewType turns each model's class into a code, and onCreateItemView picks the
 * view for that code. onBindViewHolder then casts the model and calls the matching bind method.
 * Single-choice filters and sort options share FilterSingleSelectionItemView and differ only in
 * which bind method they get.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productList.filter

import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterCheckboxItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterSingleSelectionItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.SortOptionItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.filter.FilterCheckboxListItemView
import hu.brarodor.android.loginetwebshop.ui.view.filter.FilterSingleSelectionItemView

class FilterDropDownRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel,View>(){

    //Items
    private var FILTER_CHECKBOX_ITEM = 0
    private val FILTER_SINGLE_SELECTION_ITEM = 1
    private val SORT_OPTION_SINGLE_SELECTION_ITEM =  2

    /**
     * Any other code, including -1, yields an empty View that is never bound.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        if (viewType == FILTER_CHECKBOX_ITEM)
            return FilterCheckboxListItemView(parent.context)
        if (viewType == FILTER_SINGLE_SELECTION_ITEM)
            return FilterSingleSelectionItemView(parent.context)
        if (viewType == SORT_OPTION_SINGLE_SELECTION_ITEM)
            return FilterSingleSelectionItemView(parent.context)

        return View(parent.context)
    }

    /**
     * Both the code and the view class of the holder are checked before casting, so a holder that
     * does not match is skipped instead of being bound with the wrong model.
     */
    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        if(getItemViewType(position) == FILTER_CHECKBOX_ITEM && holder.view is FilterCheckboxListItemView) {
            val view = holder.view
            view.bind(items[position] as FilterCheckboxItemModel)
        }
        else if (getItemViewType(position) == FILTER_SINGLE_SELECTION_ITEM && holder.view is FilterSingleSelectionItemView)
        {
            val view = holder.view
            view.bindSingleSelectionFilterItem(items[position] as FilterSingleSelectionItemModel)
        }
        else if (getItemViewType(position) == SORT_OPTION_SINGLE_SELECTION_ITEM && holder.view is FilterSingleSelectionItemView)
        {
            val view = holder.view
            view.bindSortOption(items[position] as SortOptionItemModel)
        }
    }


    /**
     * The checks run in order and the first matching class wins. A model of none of the three
     * classes gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items[position] is FilterCheckboxItemModel)
            FILTER_CHECKBOX_ITEM
        else if(items[position] is FilterSingleSelectionItemModel)
            FILTER_SINGLE_SELECTION_ITEM
        else if(items[position] is SortOptionItemModel)
            SORT_OPTION_SINGLE_SELECTION_ITEM
        else -1
    }

}
