/*
 * Shows an order's details as one mixed list. Each model class in items has its own view type and
 * view class. getItemViewType turns the model at a position into an integer type. The RecyclerView
 * passes that type to onCreateItemView, which builds the matching view. onBindViewHolder then
 * works out the type again and hands the model to that view's bind method. Adding a row kind means
 * changing all three methods and adding a constant that does not clash with the others.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.profile

import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.CharityModel
import hu.brarodor.android.loginetwebshop.model.SummaryModel
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailButtonsModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailPersonalInfosModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailProductItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementOptionItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.CharityView
import hu.brarodor.android.loginetwebshop.ui.view.SummaryView
import hu.brarodor.android.loginetwebshop.ui.view.orderDetail.OrderDetailButtonsView
import hu.brarodor.android.loginetwebshop.ui.view.orderDetail.OrderDetailPersonalInfosView
import hu.brarodor.android.loginetwebshop.ui.view.orderDetail.OrderDetailProductItemView
import hu.brarodor.android.loginetwebshop.ui.view.orderDetail.OrderDetailReplacementOptionView

class OrderDetailRecyclerViewAdapter :
    RecyclerViewAdapterBase<BaseItemModel, View>() {

    /**
     * These constants are the only link between the model checks and the view factory. Each value
     * must stay unique, or two kinds of row would share recycled views.
     */
    private var PERSONAL_INFOS_ITEM: Int = 0
    private val SUMMARY_ITEM: Int = 1
    private val PRODUCT_ITEM: Int = 2
    private val REPLACEMENT_PRODUCT_ITEM: Int = 3
    private val BUTTONS_ITEM: Int = 4
    private val CHARITY_ITEM: Int = 5

    /**
     * A type of -1 comes from an unrecognised model. It matches no branch, so the view is a plain
     * empty View.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return when (viewType) {
            PERSONAL_INFOS_ITEM -> OrderDetailPersonalInfosView(parent.context)
            SUMMARY_ITEM -> SummaryView(parent.context)
            PRODUCT_ITEM -> OrderDetailProductItemView(parent.context)
            REPLACEMENT_PRODUCT_ITEM -> OrderDetailReplacementOptionView(parent.context)
            BUTTONS_ITEM -> OrderDetailButtonsView(parent.context)
            CHARITY_ITEM -> CharityView(parent.context)
            else -> View(parent.context)
        }
    }

    /**
     * Each branch needs both the computed type and the runtime view class to match. A recycled
     * view of the wrong class is therefore left unbound rather than cast. Because the type comes
     * from the same item being cast, the model cast matches the type check. A -1 type matches no
     * branch, so nothing is bound.
     */
    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        when {
            getItemViewType(
                position
            ) == PERSONAL_INFOS_ITEM && holder.view is OrderDetailPersonalInfosView -> (holder.view as OrderDetailPersonalInfosView).bind(
                items[position] as OrderDetailPersonalInfosModel
            )
            getItemViewType(
                position
            ) == SUMMARY_ITEM && holder.view is SummaryView -> (holder.view as SummaryView).bind(
                items[position] as SummaryModel
            )
            getItemViewType(
                position
            ) == PRODUCT_ITEM && holder.view is OrderDetailProductItemView -> (holder.view as OrderDetailProductItemView).bind(
                items[position] as OrderDetailProductItemModel
            )
            getItemViewType(
                position
            ) == REPLACEMENT_PRODUCT_ITEM && holder.view is OrderDetailReplacementOptionView -> (holder.view as OrderDetailReplacementOptionView).bind(
                items[position] as OrderDetailReplacementOptionItemModel
            )
            getItemViewType(
                position
            ) == BUTTONS_ITEM && holder.view is OrderDetailButtonsView -> (holder.view as OrderDetailButtonsView).bind(
                items[position] as OrderDetailButtonsModel
            )
            getItemViewType(
                position
            ) == CHARITY_ITEM && holder.view is CharityView -> (holder.view as CharityView).bind(
                items[position] as CharityModel
            )
        }
    }

    /**
     * The checks run from top to bottom and the first match wins. For example, items [personal
     * infos, product, product, summary] give types 0, 2, 2, 1. Any other model gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is OrderDetailPersonalInfosModel -> return PERSONAL_INFOS_ITEM
            items[position] is SummaryModel -> SUMMARY_ITEM
            items[position] is OrderDetailProductItemModel -> PRODUCT_ITEM
            items[position] is OrderDetailReplacementOptionItemModel -> REPLACEMENT_PRODUCT_ITEM
            items[position] is OrderDetailButtonsModel -> BUTTONS_ITEM
            items[position] is CharityModel -> CHARITY_ITEM
            else -> -1
        }
    }
}
