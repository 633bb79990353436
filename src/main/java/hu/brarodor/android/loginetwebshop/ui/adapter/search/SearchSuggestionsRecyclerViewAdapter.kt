/*
 * Shows one RecyclerView list that mixes plain text suggestions and product suggestions.
 * getItemViewType maps each model's class to a type code, onCreateItemView builds the view for
 * that code, and onBindViewHolder casts the view and the model back before binding, so all three
 * must agree on TEXT and PRODUCT. The two clear methods drop text or product suggestions from the
 * shared items list independently.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.search

import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.SearchSuggestionProductItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.SuggestionTextItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.SearchSuggestionItemView
import hu.brarodor.android.loginetwebshop.ui.view.SearchSuggestionProductItemView

class SearchSuggestionsRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel, View>() {

    var TEXT = 0
        private set
    val PRODUCT = 1

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        // Binds only when the view type and the holder's view class match; any other item,
        // including type -1, stays unbound.
        when {
            ((getItemViewType(position) == TEXT) && holder.view is SearchSuggestionItemView) -> {
                (holder.view as SearchSuggestionItemView).bind(items[position] as SuggestionTextItemModel)
            }
            ((getItemViewType(position) == PRODUCT) && holder.view is SearchSuggestionProductItemView) -> {
                (holder.view as SearchSuggestionProductItemView).bind(items[position] as SearchSuggestionProductItemModel)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return when(viewType) {
            TEXT -> SearchSuggestionItemView(parent.context)
            PRODUCT -> SearchSuggestionProductItemView(parent.context)
            else -> View(parent.context)
        }
    }

    /**
     * Example: a SuggestionTextItemModel gives TEXT (0), and a model of any other class gives -1,
     * which onCreateItemView turns into an empty plain View.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items[position] is SuggestionTextItemModel ) {
            TEXT
        } else if(items[position] is SearchSuggestionProductItemModel) {
            PRODUCT
        } else {
            -1
        }
    }

    /**
     * Removes through the iterator so items can be dropped while walking the list; product
     * suggestions keep their order.
     */
    fun clearSuggestionTextItems() {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() is SuggestionTextItemModel) {
                iterator.remove()
            }
        }
    }

    fun clearSuggestionProductItems() {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() is SearchSuggestionProductItemModel) {
                iterator.remove()
            }
        }
    }
}
