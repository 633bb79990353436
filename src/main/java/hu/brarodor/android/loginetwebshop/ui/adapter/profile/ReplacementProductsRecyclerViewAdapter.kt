/*
 * Shows a mixed list with two row kinds: getItemViewType maps each item model class to a view
 * type, onCreateItemView builds the matching view, and onBindViewHolder binds only when view and
 * model classes fit. For items [header, product, product] the types are 0, 1, 1.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.view.View
import android.view.ViewGroup

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementProductHeaderItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementProductItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.orderDetail.OrderDetailReplacementProductHeaderView
import hu.brarodor.android.loginetwebshop.ui.view.orderDetail.OrderDetailReplacementProductItemView

/**
 * The header row of the replaced product, then one row per replacement product.
 */
class ReplacementProductsRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel, View>() {

    /**
     * View type values; they only need to differ from each other and from -1.
     */
    private val HEADER_ITEM = 0
    private val PRODUCT_ITEM = 1

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        // For any other type, such as -1 from getItemViewType, a plain empty View is returned.
        return when (viewType) {
            HEADER_ITEM -> OrderDetailReplacementProductHeaderView(parent.context)
            PRODUCT_ITEM -> OrderDetailReplacementProductItemView(parent.context)
            else -> View(parent.context)
        }
    }

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        val view = holder.view
        val item = items[position]
        // Both the view and the item classes are checked, so a pair that doesn't fit is left
        // unbound.
        when {
            view is OrderDetailReplacementProductHeaderView && item is OrderDetailReplacementProductHeaderItemModel -> view.bind(item)
            view is OrderDetailReplacementProductItemView && item is OrderDetailReplacementProductItemModel -> view.bind(item)
        }
    }

    /**
     * The type comes from the item's class, so header and product items may appear in any order.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is OrderDetailReplacementProductHeaderItemModel -> HEADER_ITEM
            is OrderDetailReplacementProductItemModel -> PRODUCT_ITEM
            else -> -1
        }
    }
}
