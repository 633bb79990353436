/*
 * Shows language item models as rows; the base class calls onCreateItemView for new rows and
 * onBindViewHolder to put each model into a row.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.LanguageItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.LanguageItemView

/**
 * The languages of the language chooser screen, each with its flag.
 */
class LanguageChooserRecyclerViewAdapter : RecyclerViewAdapterBase<LanguageItemModel, LanguageItemView>() {

    /**
     * One row type only; viewType is ignored and no attributes are given.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): LanguageItemView {
        return LanguageItemView(parent.context, null)
    }

    override fun onBindViewHolder(holder: ViewWrapper<LanguageItemView>, position: Int) {
        holder.view.bind(items[position])
    }
}
