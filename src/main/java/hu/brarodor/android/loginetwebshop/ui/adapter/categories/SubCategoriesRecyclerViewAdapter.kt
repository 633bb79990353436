/*
 * Shows SubCategoriesItemModel rows as SubCategoriesItemView, one type for all rows. animStarted
 * and animEnded let the owner flag every item currently held while an animation runs; neither
 * calls a notify method, so only the models change and already bound views are not rebound.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.categories

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.SubCategoriesItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.SubCategoriesItemView

class SubCategoriesRecyclerViewAdapter : RecyclerViewAdapterBase<SubCategoriesItemModel, SubCategoriesItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): SubCategoriesItemView {
        return SubCategoriesItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<SubCategoriesItemView>, position: Int) {
        val subCategoriesItemView = holder.view
        subCategoriesItemView.bind(getItems().get(position))
    }

    fun animStarted() {
        // Only items present at call time are flagged; items added later keep whatever value they
        // were created with.
        getItems().forEach {
            it.isAnimationRunning = true
        }
    }

    fun animEnded() {
        getItems().forEach {
            it.isAnimationRunning = false
        }
    }
}
