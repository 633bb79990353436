/*
 * Builds a checkout screen from a mixed list of summary, menu option, subscribe, terms and charity
 * models. getItemViewType maps each model class to a type, onCreateItemView builds the matching
 * view, and onBindViewHolder casts and binds it. handleError marks failed menu options and
 * unchecked terms and refreshes only those rows. The position helpers then let the screen scroll
 * to the first error or the personal data option, and the checked getters read the subscribe and
 * terms state back out of the models.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.checkout

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutMenuItemType
import hu.brarodor.android.loginetwebshop.model.CharityModel
import hu.brarodor.android.loginetwebshop.model.SubscribeMiniModel
import hu.brarodor.android.loginetwebshop.model.SummaryModel
import hu.brarodor.android.loginetwebshop.model.TermAndConditionsModel
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutOptionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.CharityView
import hu.brarodor.android.loginetwebshop.ui.view.CheckoutMenuOptionView
import hu.brarodor.android.loginetwebshop.ui.view.SubscribeMiniView
import hu.brarodor.android.loginetwebshop.ui.view.SummaryView
import hu.brarodor.android.loginetwebshop.ui.view.TermsAndConditionsView

class CheckoutRecyclerAdapter : RecyclerViewAdapterBase<BaseItemModel, View>()  {

    /**
     * View type ids 0 to 4 tie each model class in getItemViewType to its view in
     * onCreateItemView; anything unmatched is -1.
     */
    private var SUMMARY_ITEM: Int = 0
    private val CHECKOUT_MENU_ITEM: Int = 1
    private val SUBSCRIBE_MINI_ITEM: Int = 2
    private val TERM_AND_CONDITIONS_ITEM: Int = 3
    private val CHARITY_ITEM: Int = 4

    override fun onBindViewHolder(wrapper: ViewWrapper<View>, position: Int) {
        if(getItemViewType(position) == SUMMARY_ITEM && wrapper.view is SummaryView) {
            val summaryView = wrapper.view as SummaryView
            summaryView.bind(getItems()[position] as SummaryModel)
        } else if(getItemViewType(position) == CHECKOUT_MENU_ITEM && wrapper.view is CheckoutMenuOptionView) {
            val checkoutMenuOptionItemView = wrapper.view as CheckoutMenuOptionView
            val checkoutMenuOptionItemModel = getItems()[position]
            checkoutMenuOptionItemView.bind( checkoutMenuOptionItemModel as CheckoutOptionItemModel , position)
        } else if (getItemViewType(position) == SUBSCRIBE_MINI_ITEM && wrapper.view is SubscribeMiniView) {
            val subscribeMiniView = wrapper.view as SubscribeMiniView
            val subscribeItemModel = getItems()[position]
            subscribeMiniView.bind(subscribeItemModel as SubscribeMiniModel)
        } else if (getItemViewType(position) == TERM_AND_CONDITIONS_ITEM && wrapper.view is TermsAndConditionsView) {
            val termsAndConditionsView = wrapper.view as TermsAndConditionsView
            val termAndConditionsModel = getItems()[position]
            termsAndConditionsView.bind(termAndConditionsModel as TermAndConditionsModel)
        } else if (getItemViewType(position) == CHARITY_ITEM && wrapper.view is CharityView) {
            val charityView = wrapper.view as CharityView
            val charityModel = getItems()[position]
            charityView.bind(charityModel as CharityModel)
        }
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return if (viewType == SUMMARY_ITEM) {
            SummaryView(parent.context, null)
        } else if (viewType == CHECKOUT_MENU_ITEM) {
            CheckoutMenuOptionView(parent.context, null)
        } else if (viewType == SUBSCRIBE_MINI_ITEM) {
            SubscribeMiniView(parent.context, null)
        } else if (viewType == TERM_AND_CONDITIONS_ITEM) {
            val termsAndConditionsView = TermsAndConditionsView(parent.context, null)
            // Only the terms row gets this background colour; every other view keeps its own.
            termsAndConditionsView.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.colorBackgroundSubScreen))
            termsAndConditionsView
        } else if (viewType == CHARITY_ITEM) {
            CharityView(parent.context)
        } else {
            // Type -1 ends here as an empty View, and onBindViewHolder's view class checks skip
            // it.
            View(parent.context)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if(getItems()[position] is SummaryModel) {
            SUMMARY_ITEM
        } else if(getItems()[position] is CheckoutOptionItemModel) {
            CHECKOUT_MENU_ITEM
        } else if(getItems()[position] is SubscribeMiniModel) {
            SUBSCRIBE_MINI_ITEM
        } else if(getItems()[position] is TermAndConditionsModel) {
            TERM_AND_CONDITIONS_ITEM
        } else if(getItems()[position] is CharityModel) {
            CHARITY_ITEM
        } else {
            -1
        }
    }

    /**
     * Each listed type flags the first menu option with that type and refreshes only its row;
     * types with no matching option are skipped. The terms model is then set to error exactly when
     * its box is unchecked, and is refreshed only when in error.
     */
    fun handleError(errorMenuTypes: ArrayList<CheckoutMenuItemType>) {
        errorMenuTypes.forEach { errorMenuType ->
            val checkoutOptionItemModel: CheckoutOptionItemModel? = getItems().find { it is CheckoutOptionItemModel && it.checkoutMenuItemType == errorMenuType } as CheckoutOptionItemModel?
            checkoutOptionItemModel?.inErrorState = true
            checkoutOptionItemModel?.let { notifyItemChanged(getItems().indexOf(checkoutOptionItemModel)) }
        }

        // A terms model must be in the list: without one this cast, and the !! in
        // isTermAndConditionsChecked, throw.
        val termAndConditionsModel: TermAndConditionsModel? = getItems().find { it is TermAndConditionsModel } as TermAndConditionsModel
        termAndConditionsModel!!.inErrorState = !isTermAndConditionsChecked()
        if(termAndConditionsModel.inErrorState) {
            notifyItemChanged(getItems().indexOf(termAndConditionsModel!!))
        }
    }

    /**
     * retVal counts up from -1, so it equals each item's index. Example: items summary, option,
     * option(error) give 0, 1, 2 and return 2. If no option is in error, the loop ends on the last
     * index, or -1 for an empty list.
     */
    fun getFirstErrorMenuPosition() : Int {
        var retVal = -1
        getItems().forEach {
            retVal += 1
            if(it is CheckoutOptionItemModel && it.inErrorState) {
                return retVal
            }
        }
        return retVal
    }

    /**
     * Returns the index of the first option whose type is PERSONAL_DATA, or -1 when none exists.
     */
    fun getPersonalInfoCellPosition() : Int {
        @Suppress("UNCHECKED_CAST")
        val personalInfoItem : CheckoutOptionItemModel? = getItems().find{
            it is CheckoutOptionItemModel && it.checkoutMenuItemType == CheckoutMenuItemType.PERSONAL_DATA
        } as CheckoutOptionItemModel?
        return if (personalInfoItem != null) getItems().indexOf(personalInfoItem) else -1
    }

    /**
     * A list without a subscribe model reads as unchecked.
     */
    fun isSubscribeChecked() = (getItems().find { it is SubscribeMiniModel } as SubscribeMiniModel?)?.checked ?: false
    fun isTermAndConditionsChecked() = (getItems().find { it is TermAndConditionsModel } as TermAndConditionsModel?)!!.isChecked
}
