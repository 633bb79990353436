/*
 * Shows the profile screen as a list of four row kinds: a header, ordinary items, section headers
 * and a version-code row. getItemViewType chooses a type from the class of each model.
 * onCreateItemView builds the matching view, and onBindViewHolder casts both view and model by
 * that same type. findHeaderCellPosition lets callers find where the header row currently sits.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileHeaderItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileSectionHeaderItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileVersionCodeItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.ProfileHeaderItemView
import hu.brarodor.android.loginetwebshop.ui.view.ProfileItemView
import hu.brarodor.android.loginetwebshop.ui.view.ProfileSectionHeaderItemView
import hu.brarodor.android.loginetwebshop.ui.view.ProfileVersionCodeItemView

class ProfileRecyclerViewAdapter :
    RecyclerViewAdapterBase<BaseItemModel, View>() {

    /**
     * The view-type values 0 to 3 must stay distinct so that each row kind gets its own recycled
     * views.
     */
    private var HEADER: Int = 0
    private val ITEM: Int = 1
    private val SECTION_HEADER: Int = 2
    private val VERSION_CODE: Int = 3

    /**
     * Any unknown type builds an ordinary item view, matching the ITEM fallback in
     * getItemViewType.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return when (viewType) {
            HEADER -> ProfileHeaderItemView(parent.context, null)
            ITEM -> ProfileItemView(parent.context, null)
            SECTION_HEADER -> ProfileSectionHeaderItemView(parent.context, null)
            VERSION_CODE -> ProfileVersionCodeItemView(parent.context, null)
            else -> ProfileItemView(parent.context, null)
        }
    }

    /**
     * The casts are unchecked here. They rely on getItemViewType giving each position the type
     * that belongs to its model's class.
     */
    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        when (getItemViewType(position)) {
            HEADER -> (holder.view as ProfileHeaderItemView).bind(items[position] as ProfileHeaderItemModel)
            ITEM -> (holder.view as ProfileItemView).bind(items[position] as ProfileItemModel)
            SECTION_HEADER -> (holder.view as ProfileSectionHeaderItemView).bind(items[position] as ProfileSectionHeaderItemModel)
            VERSION_CODE -> (holder.view as ProfileVersionCodeItemView).bind(items[position] as ProfileVersionCodeItemModel)
        }
    }

    /**
     * The checks run in order and the first match wins. Any model that is not one of the four
     * classes is also mapped to ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is ProfileHeaderItemModel -> return HEADER
            items[position] is ProfileItemModel -> ITEM
            items[position] is ProfileSectionHeaderItemModel -> SECTION_HEADER
            items[position] is ProfileVersionCodeItemModel -> VERSION_CODE
            else -> ITEM
        }
    }

    /**
     * Returns the index of the first header item, or -1 when there is none. For example, [header,
     * section header, item] gives 0, and [section header, item] gives -1.
     */
    fun findHeaderCellPosition(): Int {
        for (item in items) {
            if (item is ProfileHeaderItemModel) {
                return items.indexOf(item)
            }
        }

        return -1
    }
}
