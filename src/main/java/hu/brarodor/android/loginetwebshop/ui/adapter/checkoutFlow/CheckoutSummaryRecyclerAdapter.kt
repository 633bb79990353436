/*
 * Shows the checkout summary as a RecyclerView list of mixed rows, each backed by a BaseItemModel
 * in items. getItemViewType maps the model's class to a view type number, onCreateItemView builds
 * the matching custom view for that number, and onBindViewHolder hands the model to that view. The
 * helper methods at the end find the subscription and terms rows in items. They read the checkbox
 * state of those rows or flag the terms row as an error.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkoutFlow

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import hu.brarodor.android.loginetwebshop.model.CharityModel
import hu.brarodor.android.loginetwebshop.model.SubscribeMiniModel
import hu.brarodor.android.loginetwebshop.model.SummaryModel
import hu.brarodor.android.loginetwebshop.model.TermAndConditionsModel
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutSummaryItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProductSummaryItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.ProductSummaryTitleModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.CharityView
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutSummaryItemView
import hu.brarodor.android.loginetwebshop.ui.view.ProductsSummaryItemView
import hu.brarodor.android.loginetwebshop.ui.view.ProductsSummaryTitleView
import hu.brarodor.android.loginetwebshop.ui.view.SubscribeMiniView
import hu.brarodor.android.loginetwebshop.ui.view.SummaryView
import hu.brarodor.android.loginetwebshop.ui.view.TermsAndConditionsView

class CheckoutSummaryRecyclerAdapter : RecyclerViewAdapterBase<BaseItemModel, View>() {

    /**
     * View type numbers run from 0 to 6. Each must stay distinct and must match across
     * getItemViewType, onCreateItemView and onBindViewHolder.
     */
    private var SUMMARY_ITEM = 0
    private val CHECKOUT_SUMMARY_ITEM = 1
    private val PRODUCTS_SUMMARY_TITLE = 2
    private val PRODUCTS_SUMMARY_ITEM = 3
    private val SUBSCRIBE_MINI_ITEM = 4
    private val TERM_AND_CONDITIONS_ITEM = 5
    private val CHARITY_ITEM = 6


    /**
     * The summary and terms rows get the sub screen background colour, and the other views keep
     * their own.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {

        return when (viewType) {
            SUMMARY_ITEM -> {
                SummaryView(parent.context).apply {
                    this.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.colorBackgroundSubScreen))
                }
            }
            CHECKOUT_SUMMARY_ITEM -> {
                CheckoutSummaryItemView(parent.context)
            }
            PRODUCTS_SUMMARY_TITLE -> {
                ProductsSummaryTitleView(parent.context)
            }
            PRODUCTS_SUMMARY_ITEM -> {
                ProductsSummaryItemView(parent.context)
            }
            SUBSCRIBE_MINI_ITEM -> {
                SubscribeMiniView(parent.context)
            }
            TERM_AND_CONDITIONS_ITEM -> {
                TermsAndConditionsView(parent.context).apply {
                    this.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.colorBackgroundSubScreen))
                }
            }
            CHARITY_ITEM -> {
                CharityView(parent.context)
            }
            else -> {
                // Reached for type -1, which getItemViewType returns for a model that is not one
                // of the listed classes, so such rows show as an empty View.
                View(parent.context)
            }
        }
    }

    /**
     * Checks both the view type and the view's class before casting, so a view of another class is
     * never bound. Types with no branch, such as the products summary title and -1, keep the view
     * as it was created, with no binding.
     */
    override fun onBindViewHolder(wrapper: ViewWrapper<View>, position: Int) {
        if (this.getItemViewType(position) == SUMMARY_ITEM && wrapper.view is SummaryView) {
            (wrapper.view as SummaryView).bind(items[position] as SummaryModel)
        } else if (this.getItemViewType(position) == CHECKOUT_SUMMARY_ITEM && wrapper.view is CheckoutSummaryItemView) {
            (wrapper.view as CheckoutSummaryItemView).bind(items[position] as CheckoutSummaryItemModel)
        } else if (this.getItemViewType(position) == PRODUCTS_SUMMARY_ITEM && wrapper.view is ProductsSummaryItemView) {
            (wrapper.view as ProductsSummaryItemView).bind(items[position] as ProductSummaryItemModel)
        } else if (this.getItemViewType(position) == SUBSCRIBE_MINI_ITEM && wrapper.view is SubscribeMiniView) {
            (wrapper.view as SubscribeMiniView).bind(items[position] as SubscribeMiniModel)
        } else if (this.getItemViewType(position) == TERM_AND_CONDITIONS_ITEM && wrapper.view is TermsAndConditionsView) {
            (wrapper.view as TermsAndConditionsView).bind(items[position] as TermAndConditionsModel)
        } else if (this.getItemViewType(position) == CHARITY_ITEM && wrapper.view is CharityView) {
            (wrapper.view as CharityView).bind(items[position] as CharityModel)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, items [SummaryModel, ProductSummaryTitleModel, CharityModel] give view
        // types 0, 2 and 6.
        return when (items[position]) {
            is SummaryModel -> SUMMARY_ITEM
            is CheckoutSummaryItemModel -> CHECKOUT_SUMMARY_ITEM
            is ProductSummaryTitleModel -> PRODUCTS_SUMMARY_TITLE
            is ProductSummaryItemModel -> PRODUCTS_SUMMARY_ITEM
            is SubscribeMiniModel -> SUBSCRIBE_MINI_ITEM
            is TermAndConditionsModel -> TERM_AND_CONDITIONS_ITEM
            is CharityModel -> CHARITY_ITEM
            else -> -1
        }
    }

    /**
     * Marks the first terms row as in error and has it rebound through notifyItemChanged at its
     * index in items.
     */
    fun setTermErrorState() {

        // Needs a TermAndConditionsModel in items. If none is present, firstOrNull returns null
        // and the cast throws.
        val termAndConditions = items.firstOrNull { it is TermAndConditionsModel } as TermAndConditionsModel
        termAndConditions.inErrorState = true

        if (termAndConditions.inErrorState) {
            notifyItemChanged(items.indexOf(termAndConditions))
        }
    }

    /**
     * Reads checked from the first SubscribeMiniModel in items. As with the terms lookup, the list
     * must hold one or the cast throws.
     */
    fun isSubscribeChecked(): Boolean {

        val subscribe = items.firstOrNull { it is SubscribeMiniModel } as SubscribeMiniModel

        return subscribe.checked
    }

    /**
     * Returns isChecked of the first TermAndConditionsModel, so items must contain one.
     */
    fun isTermAndConditionsChecked(): Boolean {

        val termAndConditions = items.firstOrNull { it is TermAndConditionsModel } as TermAndConditionsModel

        return termAndConditions.isChecked
    }

}
