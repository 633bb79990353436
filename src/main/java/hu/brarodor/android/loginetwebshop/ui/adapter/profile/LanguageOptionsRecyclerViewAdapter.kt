/*
 * Lists language option item models, each in its own row view made by onCreateItemView and bound
 * to the model at its position by onBindViewHolder.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.LanguageOptionItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.LanguageOptionItemView

/**
 * The languages of the simple language options screen.
 */
class LanguageOptionsRecyclerViewAdapter : RecyclerViewAdapterBase<LanguageOptionItemModel, LanguageOptionItemView>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): LanguageOptionItemView {
        return LanguageOptionItemView(parent.context, null)
    }

    /**
     * Recycled rows are bound again, so a row never keeps a previous language.
     */
    override fun onBindViewHolder(holder: ViewWrapper<LanguageOptionItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
