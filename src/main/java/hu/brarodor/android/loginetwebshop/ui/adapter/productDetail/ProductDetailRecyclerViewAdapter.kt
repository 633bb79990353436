/*
 * Shows a product detail page as one scrolling list of mixed rows, each row type drawn by its own
 * custom view. Each BaseItemModel in the inherited items list is mapped to an integer view type by
 * getItemViewType. RecyclerView then hands that number to onCreateItemView, which builds the
 * matching view, and to onBindViewHolder, which casts the model to its concrete class and passes
 * it to that view's bind. The type checks in these three methods must stay in step; a model class
 * added to only one of them gets a blank or unbound row.
 */
package hu.brarodor.android.loginetwebshop.ui.adapter.productDetail

import android.view.View
import android.view.ViewGroup

import hu.brarodor.android.loginetwebshop.enumeration.ProductReviewsViewType
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.carousel.CarouselModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.GalleryModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.PackageItemsModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.PackageOffersItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductButtonContainerItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductCountModifierItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductDescriptionItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductDistributorItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductDownloadableContentModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductKeyFeaturesItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductNameItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductPriceItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductRatingItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductRecommendationItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductReplacementItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductReviewsItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductUnitSwitcherItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductVariantSelectorItemModel
import hu.brarodor.android.loginetwebshop.ui.adapter.ViewWrapper
import hu.brarodor.android.loginetwebshop.ui.adapter.base.RecyclerViewAdapterBase
import hu.brarodor.android.loginetwebshop.ui.view.carousel.CarouselView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.PackageItemsView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.PackageOffersView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductButtonContainerView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductCountModifierView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductDescriptionView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductDistributorView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductDownloadableContentView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductGalleryView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductKeyFeaturesView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductNameView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductPriceView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductRatingView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductRecommendationView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductReplacementView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductReviewsView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductUnitSwitcherView
import hu.brarodor.android.loginetwebshop.ui.view.productDetail.ProductVariantSelectorView

/**
 * Items live in the items list inherited from RecyclerViewAdapterBase. Each row's view is wrapped
 * in a ViewWrapper holder, so the view type is left as plain View here.
 */
class ProductDetailRecyclerViewAdapter : RecyclerViewAdapterBase<BaseItemModel, View>() {

    /**
     * The view type constants run from 0 to 17 with no gaps or repeats, and -1 stays free for
     * unknown models. Each value is used in all three of getItemViewType, onCreateItemView and
     * onBindViewHolder, so giving two constants the same number would make every when branch after
     * the first one for that number unreachable.
     */
    private var PRODUCT_GALLERY_VIEW = 0

    private val PRODUCT_NAME_VIEW = 1

    private val PRODUCT_RATING_VIEW = 2

    private val PRODUCT_PRICE_VIEW = 3

    private val PRODUCT_UNIT_SWITHER_VIEW = 4

    private val PRODUCT_COUNT_MODIFIER_VIEW = 5

    private val PRODUCT_VARIANT_SELECTOR_VIEW = 6

    private val BUTTON_CONTAINER_VIEW = 7

    private val PRODUCT_DESCRIPTION_VIEW = 8

    private val PRODUCT_KEY_FEATURES_VIEW = 9

    private val PRODUCT_REVIEWS_VIEW = 10

    private val PRODUCT_RECOMMENDATION_VIEW = 11

    private val PACKAGE_OFFERS_VIEW = 12

    private val PRODUCT_PACKAGE_ITEMS = 13

    private val PRODUCT_DISTRIBUTOR_VIEW = 14

    private val PRODUCT_DOWNLOADABLE_CONTENT = 15

    private val PRODUCT_REPLACEMENT = 16

    private val PRODUCT_CAROUSEL = 17

    /**
     * Builds a new row view from the view type returned by getItemViewType, using only the
     * parent's context. No data is set here; the model is applied later in onBindViewHolder. Any
     * other number, including -1 for an unknown model, falls to an empty plain View, so that row
     * shows nothing.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return when (viewType) {
            PRODUCT_GALLERY_VIEW -> ProductGalleryView(parent.context)
            PRODUCT_NAME_VIEW -> ProductNameView(parent.context)
            PRODUCT_RATING_VIEW -> ProductRatingView(parent.context)
            PRODUCT_PRICE_VIEW -> ProductPriceView(parent.context)
            PRODUCT_UNIT_SWITHER_VIEW -> ProductUnitSwitcherView(parent.context)
            PRODUCT_COUNT_MODIFIER_VIEW -> ProductCountModifierView(parent.context)
            PRODUCT_VARIANT_SELECTOR_VIEW -> ProductVariantSelectorView(parent.context)
            BUTTON_CONTAINER_VIEW -> ProductButtonContainerView(parent.context)
            PRODUCT_DISTRIBUTOR_VIEW -> ProductDistributorView(parent.context)
            PRODUCT_DESCRIPTION_VIEW -> ProductDescriptionView(parent.context)
            PRODUCT_KEY_FEATURES_VIEW -> ProductKeyFeaturesView(parent.context)
            PRODUCT_REVIEWS_VIEW -> ProductReviewsView(parent.context)
            PRODUCT_DOWNLOADABLE_CONTENT -> ProductDownloadableContentView(parent.context)
            PRODUCT_RECOMMENDATION_VIEW -> ProductRecommendationView(parent.context)
            PACKAGE_OFFERS_VIEW -> PackageOffersView(parent.context)
            PRODUCT_PACKAGE_ITEMS -> PackageItemsView(parent.context)
            PRODUCT_REPLACEMENT -> ProductReplacementView(parent.context)
            PRODUCT_CAROUSEL -> CarouselView(parent.context)
            else -> View(parent.context)
        }
    }

    /**
     * Both the position's view type and the holder's actual view class are checked before casting.
     * This way a holder whose view does not match, such as the plain View made for type -1, falls
     * through every branch and is left unbound instead of failing a cast. The model cast still
     * assumes getItemViewType picked this branch from the same model class.
     */
    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        when {
            // Worked case: if position 0 holds a GalleryModel, getItemViewType returns 0,
            // onCreateItemView made a ProductGalleryView, and this branch casts both and calls
            // bind.
            getItemViewType(position) == PRODUCT_GALLERY_VIEW && holder.view is ProductGalleryView -> {
                (holder.view as ProductGalleryView).bind(items[position] as GalleryModel)
            }
            getItemViewType(position) == PRODUCT_NAME_VIEW && holder.view is ProductNameView -> {
                (holder.view as ProductNameView).bind(items[position] as ProductNameItemModel)
            }
            getItemViewType(position) == PRODUCT_RATING_VIEW && holder.view is ProductRatingView -> {
                (holder.view as ProductRatingView).bind(items[position] as ProductRatingItemModel)
            }
            getItemViewType(position) == PRODUCT_PRICE_VIEW && holder.view is ProductPriceView -> {
                (holder.view as ProductPriceView).bind(items[position] as ProductPriceItemModel)
            }
            getItemViewType(position) == PRODUCT_UNIT_SWITHER_VIEW && holder.view is ProductUnitSwitcherView -> {
                (holder.view as ProductUnitSwitcherView).bind(items[position] as ProductUnitSwitcherItemModel)
            }
            getItemViewType(position) == PRODUCT_COUNT_MODIFIER_VIEW && holder.view is ProductCountModifierView -> {
                (holder.view as ProductCountModifierView).bind(items[position] as ProductCountModifierItemModel)
            }
            getItemViewType(position) == PRODUCT_VARIANT_SELECTOR_VIEW && holder.view is ProductVariantSelectorView -> {
                (holder.view as ProductVariantSelectorView).bind(items[position] as ProductVariantSelectorItemModel)
            }
            getItemViewType(position) == BUTTON_CONTAINER_VIEW && holder.view is ProductButtonContainerView -> {
                (holder.view as ProductButtonContainerView).bind(items[position] as ProductButtonContainerItemModel)
            }
            getItemViewType(position) == PRODUCT_DESCRIPTION_VIEW && holder.view is ProductDescriptionView -> {
                (holder.view as ProductDescriptionView).bind(items[position] as ProductDescriptionItemModel)
            }
            getItemViewType(position) == PRODUCT_KEY_FEATURES_VIEW && holder.view is ProductKeyFeaturesView -> {
                (holder.view as ProductKeyFeaturesView).bind(items[position] as ProductKeyFeaturesItemModel)
            }
            // Unlike every other branch, this one calls bind with a second argument: the reviews
            // row is always shown in ProductReviewsViewType.PREVIEW mode.
            getItemViewType(position) == PRODUCT_REVIEWS_VIEW && holder.view is ProductReviewsView -> {
                (holder.view as ProductReviewsView).bind(items[position] as ProductReviewsItemModel,
                        ProductReviewsViewType.PREVIEW)
            }
            getItemViewType(position) == PRODUCT_DOWNLOADABLE_CONTENT && holder.view is ProductDownloadableContentView -> {
                (holder.view as ProductDownloadableContentView).bind(items[position] as ProductDownloadableContentModel)
            }
            getItemViewType(position) == PRODUCT_RECOMMENDATION_VIEW && holder.view is ProductRecommendationView -> {
                (holder.view as ProductRecommendationView).bind(items[position] as ProductRecommendationItemModel)
            }
            getItemViewType(position) == PACKAGE_OFFERS_VIEW && holder.view is PackageOffersView -> {
                (holder.view as PackageOffersView).bind(items[position] as PackageOffersItemModel)
            }
            getItemViewType(position) == PRODUCT_PACKAGE_ITEMS && holder.view is PackageItemsView -> {
                (holder.view as PackageItemsView).bind(items[position] as PackageItemsModel)
            }
            getItemViewType(position) == PRODUCT_DISTRIBUTOR_VIEW && holder.view is ProductDistributorView -> {
                (holder.view as ProductDistributorView).bind(items[position] as ProductDistributorItemModel)
            }
            getItemViewType(position) == PRODUCT_REPLACEMENT && holder.view is ProductReplacementView -> {
                (holder.view as ProductReplacementView).bind(items[position] as ProductReplacementItemModel)
            }
            // Carousel rows take a CarouselModel, which is imported from the carousel model
            // package rather than the product detail models.
            getItemViewType(position) == PRODUCT_CAROUSEL && holder.view is CarouselView -> {
                (holder.view as CarouselView).bind(items[position] as CarouselModel)
            }
        }
    }

    /**
     * Maps a model's runtime class to its view type. It tests the classes one at a time in the
     * order written and returns on the first match. If one of these model classes ever extends
     * another listed here, the branch that comes first decides the type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is GalleryModel -> PRODUCT_GALLERY_VIEW
            items[position] is ProductNameItemModel -> PRODUCT_NAME_VIEW
            items[position] is ProductRatingItemModel -> PRODUCT_RATING_VIEW
            items[position] is ProductPriceItemModel -> PRODUCT_PRICE_VIEW
            items[position] is ProductUnitSwitcherItemModel -> PRODUCT_UNIT_SWITHER_VIEW
            items[position] is ProductCountModifierItemModel -> PRODUCT_COUNT_MODIFIER_VIEW
            items[position] is ProductVariantSelectorItemModel -> PRODUCT_VARIANT_SELECTOR_VIEW
            items[position] is ProductButtonContainerItemModel -> BUTTON_CONTAINER_VIEW
            items[position] is ProductDescriptionItemModel -> PRODUCT_DESCRIPTION_VIEW
            items[position] is ProductKeyFeaturesItemModel -> PRODUCT_KEY_FEATURES_VIEW
            items[position] is ProductReviewsItemModel -> PRODUCT_REVIEWS_VIEW
            items[position] is ProductRecommendationItemModel -> PRODUCT_RECOMMENDATION_VIEW
            items[position] is PackageOffersItemModel -> PACKAGE_OFFERS_VIEW
            items[position] is PackageItemsModel -> PRODUCT_PACKAGE_ITEMS
            items[position] is ProductDistributorItemModel -> PRODUCT_DISTRIBUTOR_VIEW
            items[position] is ProductDownloadableContentModel -> PRODUCT_DOWNLOADABLE_CONTENT
            items[position] is ProductReplacementItemModel -> PRODUCT_REPLACEMENT
            // Models of any other class come back as -1. onCreateItemView then builds an empty
            // View for them, and onBindViewHolder binds nothing.
            items[position] is CarouselModel -> PRODUCT_CAROUSEL
            else -> -1
        }
    }

    /**
     * Returns the index of the first ProductReviewsItemModel in the list, or -1 when there is
     * none. For example, with items [gallery, name, reviews] it returns 2. The result is a plain
     * list index, so it no longer holds once items are added or removed in front of the reviews
     * row.
     */
    fun findReviewsCellPosition(): Int {
        // find stops at the first reviews model it meets, so if there are several, only the
        // earliest is located.
        val reviewsModel = items.find { it is ProductReviewsItemModel }
        return if (reviewsModel != null) {
            // indexOf compares with equals, so it gives the position of the first element equal to
            // the model that find returned.
            items.indexOf(reviewsModel)
        } else {
            -1
        }
    }

    /**
     * Gives callers the adapter's own item list, typed as a read-only List of BaseItemModel.
     */
    fun getItemModels(): List<BaseItemModel> {
        return items
    }
}
