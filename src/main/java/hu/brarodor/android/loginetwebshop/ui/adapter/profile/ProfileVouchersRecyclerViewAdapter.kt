/*
 * Shows the voucher list on the profile, made of one header row and coupon rows. getItemViewType
 * sorts items by model class, onCreateItemView builds the matching view, and onBindViewHolder
 * binds a model only when both the type and the view class agree. Any other model gets a plain
 * empty View and is never bound.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileVoucherHeaderItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileVoucherItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.ProfileVoucherHeaderItemView
import hu.brarodor.android.loginetwebshop.ui.view.ProfileVoucherItemView

class ProfileVouchersRecyclerViewAdapter :
    RecyclerViewAdapterBase<BaseItemModel, View>() {

    /**
     * HEADER_CELL is 0 and COUPON_CELL is 1, and getItemViewType returns -1 for anything else.
     * These values must stay distinct for the view factory to tell the rows apart.
     */
    private var HEADER_CELL: Int = 0
    private val COUPON_CELL: Int = 1

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return when (viewType) {
            HEADER_CELL -> ProfileVoucherHeaderItemView(parent.context)
            COUPON_CELL -> ProfileVoucherItemView(parent.context)
            else -> View(parent.context)
        }
    }

    /**
     * Checking the view's class before the cast leaves a mismatched recycled view unbound instead
     * of failing. A type of -1 matches no branch.
     */
    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        when {
            getItemViewType(
                position
            ) == HEADER_CELL && holder.view is ProfileVoucherHeaderItemView -> (holder.view as ProfileVoucherHeaderItemView).bind(
                items[position] as ProfileVoucherHeaderItemModel
            )
            getItemViewType(
                position
            ) == COUPON_CELL && holder.view is ProfileVoucherItemView -> (holder.view as ProfileVoucherItemView).bind(
                items[position] as ProfileVoucherItemModel
            )
        }
    }

    /**
     * The header class is checked first, and only these two model classes get a real type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is ProfileVoucherHeaderItemModel -> return HEADER_CELL
            items[position] is ProfileVoucherItemModel -> COUPON_CELL
            else -> -1
        }
    }
}
