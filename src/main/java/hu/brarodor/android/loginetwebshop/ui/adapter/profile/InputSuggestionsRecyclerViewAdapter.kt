/*
 * Binds address suggestion item models to suggestion rows: rows are built empty in
 * onCreateItemView and receive the suggestion at their position in onBindViewHolder.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.AddressSuggestionItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.InputSuggestionItemView

/**
 * Address suggestions shown under the focused input field.
 */
class InputSuggestionsRecyclerViewAdapter : RecyclerViewAdapterBase<AddressSuggestionItemModel, InputSuggestionItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): InputSuggestionItemView {
        return InputSuggestionItemView(parent.context, null)
    }

    /**
     * Called again for a reused row, so the row always reflects the suggestion now at that
     * position.
     */
    override fun onBindViewHolder(holder: ViewWrapper<InputSuggestionItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
