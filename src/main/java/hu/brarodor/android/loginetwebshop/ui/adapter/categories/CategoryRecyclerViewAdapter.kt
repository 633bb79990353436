/*
 * Shows a list of BaseItemModel entries in which only MainCategoryCellItemModel items get a real
 * cell. getItemViewType picks the type from each item's class, onCreateItemView builds a
 * MainCategoryCellItemView for that type, and onBindViewHolder binds it.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.categories

import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.categoryItems.MainCategoryCellItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.categoryItems.MainCategoryCellItemView

class CategoryRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel, View>() {

    private var MAIN_CATEGORY_CELL: Int = 0

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        // Both checks are needed because a type -1 row holds a bare View; the cast below runs only
        // once the view is known to be a MainCategoryCellItemView.
        if (getItemViewType(position) == MAIN_CATEGORY_CELL && holder.view is MainCategoryCellItemView) {
            val mainCatView: MainCategoryCellItemView = holder.view as MainCategoryCellItemView
            mainCatView.bind(getItems().get(position) as MainCategoryCellItemModel)
        }
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return if (viewType == MAIN_CATEGORY_CELL) {
            MainCategoryCellItemView(parent.context)
        } else {
            View(parent.context)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any other model class gets -1, which yields a plain empty View that is never bound.
        return if (getItems().get(position) is MainCategoryCellItemModel) {
            MAIN_CATEGORY_CELL
        } else {
            -1
        }
    }
}
