/*
 * Lists header and product rows for choosing a product to compare, with both kinds of model in one
 * list. getItemViewType maps each model's class to a cell code. onCreateItemView builds a
 * SmallProductItemView only for the product code and a plain empty View for any other code.
 * onBindViewHolder fills only product rows.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productDetail

import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.SelectProductToCompareHeaderItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.SmallProductItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.SmallProductItemView

class SelectProductToCompareRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel, View>(){

    private var HEADER_CELL = 0
    private val PRODUCT_CELL = 1

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {

        return if (viewType == PRODUCT_CELL)
            SmallProductItemView(parent.context, null)
        else View(parent.context)
    }

    /**
     * Header rows get no binding because their View is empty. The check on the view class makes
     * sure the holder really is a SmallProductItemView before the model is cast and bound.
     */
    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {

        if(getItemViewType(position) == PRODUCT_CELL && holder.view is SmallProductItemView) {
            val view = holder.view
            view.bind(items[position] as SmallProductItemModel)
        }
    }

    /**
     * Models of any other class get -1, which onCreateItemView also turns into a plain View.
     */
    override fun getItemViewType(position: Int): Int {
        if(items[position] is SelectProductToCompareHeaderItemModel)
            return HEADER_CELL
        if(items[position] is SmallProductItemModel)
            return PRODUCT_CELL

        return -1
    }

}
