/*
 * Builds the home screen list from a mixed list of item models, choosing a view for each model
 * class. getItemViewType maps each model to an integer code, and onCreateItemView builds the
 * matching custom view for that code. onBindViewHolder then casts both the holder view and the
 * model back to their classes and calls bind. A model of an unlisted class falls to -1, which
 * creates a bare View that is never bound.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.home

import android.view.View
import android.view.ViewGroup
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.carousel.CarouselModel
import hu.brarodor.android.loginetwebshop.model.itemModel.home.BannerItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.home.CollectionItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.home.QuickActionsItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.home.SmallCollectionItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.home.SocialActionsItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.home.SubscribeItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.SocialActionsView
import hu.brarodor.android.loginetwebshop.ui.view.SubscribeView
import hu.brarodor.android.loginetwebshop.ui.view.carousel.CarouselView
import hu.brarodor.android.loginetwebshop.ui.view.home.BannerView
import hu.brarodor.android.loginetwebshop.ui.view.home.CollectionView
import hu.brarodor.android.loginetwebshop.ui.view.home.QuickActionsView
import hu.brarodor.android.loginetwebshop.ui.view.home.SmallCollectionView

class HomeRecyclerViewAdapter(items: ArrayList<BaseItemModel>) : RecyclerViewAdapterBase<BaseItemModel, View>() {

    /**
     * View type codes must be distinct, since onCreateItemView and onBindViewHolder choose a
     * branch only by comparing against them.
     */
    val BANNER = 1
    private val COLLECTION = 2
    private val PRODUCT_CAROUSEL = 3
    private val SMALL_COLLECTION = 4
    private val SUBSCRIBE = 6
    private val CONTACT = 7

    /**
     * Code 0 is what getItemViewType returns for a QuickActionsItemModel.
     */
    private var QUICK_ACTIONS = 0

    init {
        this.items = items;
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        if (viewType == QUICK_ACTIONS) {
            // The height comes from the first QuickActionsItemModel in the list, not from the
            // position being created, and it is null if no such model exists.
            val quickActionsHeight = (items.firstOrNull { it is QuickActionsItemModel } as? QuickActionsItemModel?)?.height
            return QuickActionsView(parent.context, height = quickActionsHeight)
        } else if (viewType == BANNER) {
            return BannerView(parent.context)
        } else if (viewType == COLLECTION) {
            return CollectionView(parent.context)
        } else if (viewType == PRODUCT_CAROUSEL) {
            return CarouselView(parent.context)
        } else if (viewType == SMALL_COLLECTION) {
            return SmallCollectionView(parent.context)
        } else if (viewType == SUBSCRIBE) {
            return SubscribeView(parent.context)
        } else if (viewType == CONTACT) {
            return SocialActionsView(parent.context)
        }

        // Reached for code -1, an unknown model class; the plain View has no content and no bind
        // branch applies to it.
        return View(parent.context)
    }

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        // Each branch checks the holder's view class as well as the code, so a holder of another
        // class is left unbound rather than failing the view cast. The model cast still relies on
        // getItemViewType having matched the model's class.
        if (getItemViewType(position) == QUICK_ACTIONS && holder.view is QuickActionsView) {
            (holder.view as QuickActionsView).bind(items[position] as QuickActionsItemModel)
        } else if (getItemViewType(position) == BANNER && holder.view is BannerView) {
            (holder.view as BannerView).bind(items[position] as BannerItemModel)
        } else if (getItemViewType(position) == COLLECTION && holder.view is CollectionView) {
            (holder.view as CollectionView).bind(items[position] as CollectionItemModel)
        } else if (getItemViewType(position) == PRODUCT_CAROUSEL && holder.view is CarouselView) {
            (holder.view as CarouselView).bind(items[position] as CarouselModel)
        } else if (getItemViewType(position) == SMALL_COLLECTION && holder.view is SmallCollectionView) {
            (holder.view as SmallCollectionView).bind(items[position] as SmallCollectionItemModel)
        } else if (getItemViewType(position) == SUBSCRIBE && holder.view is SubscribeView) {
            (holder.view as SubscribeView).bind(items[position] as SubscribeItemModel)
        } else if (getItemViewType(position) == CONTACT && holder.view is SocialActionsView) {
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Checks run in order and the first matching class wins, so a model that is an instance of
        // more than one of these classes gets the earlier code.
        if (items[position] is QuickActionsItemModel) {
            return QUICK_ACTIONS
        } else if (items[position] is BannerItemModel) {
            return BANNER
        } else if (items[position] is CollectionItemModel) {
            return COLLECTION
        } else if (items[position] is CarouselModel) {
            return PRODUCT_CAROUSEL
        } else if (items[position] is SmallCollectionItemModel) {
            return SMALL_COLLECTION
        } else if (items[position] is SubscribeItemModel) {
            return SUBSCRIBE
        } else if (items[position] is SocialActionsItemModel) {
            return CONTACT
        }
        // For example, a model of none of these classes gets -1, which matches no constant in
        // either method.
        return -1
    }
}
