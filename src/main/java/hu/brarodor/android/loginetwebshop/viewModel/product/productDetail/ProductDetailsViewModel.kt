/*
 * Drives the product detail screen: it loads a product by item id or bar code, picks the variant
 * to show and turns an ordered configuration into the list of item models the screen renders. The
 * loaded product, the shown variant, selectedUnit and countModifierStepCount are shared by every
 * builder and calculator here. fragmentData must be assigned before preloading, requesting or
 * reading selectedVariantId. createItemModels overwrites product and variant with its arguments,
 * and the cart quantity helpers then read that stored state together with the current cart
 * LiveData value. Cart, wish list and stock reminder changes go through the capability interfaces,
 * and cart results are broadcast over EventBus.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product.productDetail

import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReviewAvailability
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SectionType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.StockLevelType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.PackageItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductMedia
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductParameter
import hu.brarodor.android.loginetwebshop.coreinterface.model.StockInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.coreinterface.model.Variant
import hu.brarodor.android.loginetwebshop.coreinterface.repository.cart.CartRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.CarouselItemType
import hu.brarodor.android.loginetwebshop.enumeration.GalleryItemType
import hu.brarodor.android.loginetwebshop.enumeration.ProductDetailConfigurationType
import hu.brarodor.android.loginetwebshop.enumeration.ProductKeyFeaturesType
import hu.brarodor.android.loginetwebshop.event.productDetail.AddToCartFromProductDetailEndedEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.UpdateCountModifierEvent
import hu.brarodor.android.loginetwebshop.event.productDetail.UpdatePackageOfferView
import hu.brarodor.android.loginetwebshop.model.configurationModel.home.CarouselConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail.ProductDetailConfigurationItemModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail.ProductDetailsConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductDetailsFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.DiscountModel
import hu.brarodor.android.loginetwebshop.model.itemModel.VariantItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.carousel.CarouselModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.GalleryItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.GalleryModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.KeyFeatureItemModel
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
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.formatToString
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.ProductDetailFragment
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.manager.CompareProductsManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.SpecialOfferHelper
import hu.brarodor.android.loginetwebshop.util.manager.VibrationManager
import hu.brarodor.android.loginetwebshop.viewModel.carousel.CarouselViewModel
import hu.brarodor.android.loginetwebshop.viewModel.cart.interactions.AddToCartCapable
import hu.brarodor.android.loginetwebshop.viewModel.product.PackageItemsViewModel
import hu.brarodor.android.loginetwebshop.viewModel.product.PackageOffersViewModel
import hu.brarodor.android.loginetwebshop.viewModel.product.ProductRecommendationViewModel
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.AddToStockReminderCapable
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.AddToWishListCapable
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.RemoveFromStockReminderCapable
import hu.brarodor.android.loginetwebshop.viewModel.profile.interactions.RemoveFromWishListCapable

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.Locale

/**
 * addToCart, addToWishList, removeFromWishList, addToStockReminder and removeFromStockReminder,
 * called further down, come from these implemented interfaces.
 */
class ProductDetailsViewModel : ViewModel(), AddToCartCapable, AddToWishListCapable, RemoveFromWishListCapable, AddToStockReminderCapable,
    RemoveFromStockReminderCapable {

    /**
     * Must be set before isPreloadNeeded, getPreloadData, requestData, the selectedVariantId
     * getter or the gallery builder run, otherwise reading this lateinit property throws.
     */
    lateinit var fragmentData: ProductDetailsFragmentData

    /**
     * Read once when the view model is built; the order of its item models fixes the order of the
     * rows that createItemModels returns.
     */
    private val configuration: ProductDetailsConfigurationModel = ConfigurationManager.getProductDetailsConfiguration()

    /**
     * The variant currently shown. It is set by getPreloadData, handleArrivedData,
     * createItemModels and changeSelectedVariant, and every count, price and max-quantity helper
     * below reads it.
     */
    private var variant: Variant? = null

    var product: Product? = null
    /**
     * Unit used by the count modifier and the cart labels. It is reset to the variant's own unit
     * on load and on a variant change, and the unit switcher and count modifier builders fill it
     * in only while it is still null.
     */
    var selectedUnit: Unit? = null

    // Falls back to the variant requested by the fragment, then to the product's default variant
    var selectedVariantId: String? = null
        get() = field ?: fragmentData.variantId ?: product?.defaultVariantId
    var variantDrawable: Drawable? = null

    /**
     * Evaluated once at construction: true only when the main configuration's
     * timeFrameButtonTargets contains this exact screen name string.
     */
    val isFabVisible = ConfigurationManager.getMainConfiguration().timeFrameButtonTargets.contains("ProductDetailFragment")

    /**
     * Public and reassignable; each product call below goes through whichever instance is held at
     * the moment of the call.
     */
    var productRepository: ProductRepositoryInterface =
        RepositoryFactory.getProductRepository()

    private val cartRepository: CartRepositoryInterface = RepositoryFactory.getCartRepository()

    var profileRepository: ProfileRepositoryInterface =
        RepositoryFactory.getProfileRepository()

    /**
     * Number of quantity steps the user has picked; it is multiplied by the variant's
     * quantityStepSize for the add-to-cart amount, for example 3 steps of 0.5 give 1.5. Reset to 1
     * after a successful add and on a variant change.
     */
    var countModifierStepCount = 1

    /**
     * The cart LiveData is fetched from the repository on first access and then reused; until it
     * has a value, the cart lookups below treat the cart as empty.
     */
    val cartLiveData: LiveData<Cart> by lazy {
        cartRepository.getCart()
    }

    /**
     * This and the next two lazy lists are read through their current value when the button
     * container is built, so a list that has not arrived yet counts as not containing the variant.
     */
    val wishListLiveData: LiveData<UserList> by lazy {
        profileRepository.getCachedWishList()
    }

    val stockReminderLiveData: LiveData<UserList> by lazy {
        profileRepository.getCachedStockReminder()
    }

    val shoppingListsLiveData: LiveData<List<UserList>> by lazy {
        profileRepository.getCachedUserMadeUserLists()
    }

    /**
     * Null until a variant has been chosen by one of the loading or selecting paths.
     */
    val variantId: String?
        get() = variant?.variantId

    val status: ProductVariantStatus?
        get() = variant?.status

    fun isUserLoggedIn(): Boolean = SharedPreferencesManager.isUserLoggedIn()

    /**
     * True when the repository cannot yet supply the product for the fragment's item id, so the
     * caller can show the data carried in fragmentData first.
     */
    fun isPreloadNeeded(): Boolean = !productRepository.isProductAvailable(fragmentData.itemId)

    /**
     * Uses the product passed in fragmentData. The variant is picked only when none is stored yet,
     * first the one requested by the fragment, then the default, so a variant chosen earlier
     * survives a repeated preload. The chosen variant is written back as the product's
     * defaultVariant and the completion runs synchronously.
     */
    fun getPreloadData(completion: (Product?, Variant?) -> kotlin.Unit) {
        product = fragmentData.product
        if (variant == null) {
            variant = product?.findVariant(fragmentData.variantId) ?: product?.findDefaultVariant()
        }
        variant?.let { product?.defaultVariant = it }
        completion.invoke(product, variant)
    }

    /**
     * Completion receives the product, the chosen variant, an error message and a flag that is
     * true only for the bar code not found case. Both request modes end in handleArrivedData.
     */
    fun requestData(resources: Resources, completion: (Product?, Variant?, String?, Boolean) -> kotlin.Unit) {
        when (fragmentData.dataRequestMode) {
            ProductDetailFragment.DataRequestMode.ITEM_ID -> {
                // The item id lookup passes no error code, so the not found branch of
                // handleArrivedData never applies to it.
                productRepository.getProductDetail(fragmentData.itemId) { product, error ->
                    handleArrivedData(resources, product, null, error, completion)
                }
            }
            ProductDetailFragment.DataRequestMode.BAR_CODE -> {
                // Without a bar code nothing is requested and the completion gets the generic
                // unknown error string with the flag false.
                if (fragmentData.barCode != null) {
                    productRepository.getProductDetailByBarCode(fragmentData.barCode ?: "") { product, errorCode, error ->
                        handleArrivedData(resources, product, errorCode, error, completion)
                    }
                } else {
                    completion.invoke(null, null, resources.getString(R.string.unknown_error), false)
                }
            }
        }
    }

    /**
     * A 404 code wins over everything else and reports the no-product-for-bar-code message with
     * the flag true. Otherwise a present product is stored together with its chosen variant, and a
     * missing product passes the repository's error string, which may itself be null, with the
     * flag false.
     */
    private fun handleArrivedData(
        resources: Resources,
        product: Product?,
        errorCode: Int?,
        error: String?,
        completion: (Product?, Variant?, String?, Boolean) -> kotlin.Unit
    ) {
        if (errorCode != 404) {
            if (product != null) {
                // The selectedVariantId getter prefers an explicit selection, then the fragment's
                // requested id, then the product's defaultVariantId; if none of these matches a
                // variant, the product's default variant is used.
                variant = product.findVariant(selectedVariantId) ?: product.findDefaultVariant()
                variant?.let { product.defaultVariant = it }
                this.product = product
                // A freshly loaded product always starts in its variant's own unit, discarding any
                // unit chosen before.
                selectedUnit = variant?.unit
                completion.invoke(product, variant, null, false)
            } else {
                completion.invoke(null, null, error, false)
            }
        } else {
            completion.invoke(null, null, resources.getString(R.string.no_product_for_bar_code), true)
        }
    }

    /**
     * Walks the configured item types in order and appends zero, one or, for the dynamic part,
     * several models for each. A type whose required product or variant is null is skipped, so a
     * build with a null variant yields only the rows that do not need it. The arguments replace
     * the stored product and variant even when null, which changes what the count helpers see
     * afterwards. Types not handled below add nothing.
     */
    fun createItemModels(fragment: Fragment, isPreload: Boolean, product: Product?, variant: Variant?): ArrayList<BaseItemModel> {
        val list = ArrayList<BaseItemModel>()
        this.variant = variant
        this.product = product
        for (model in configuration.productDetailConfigurationItemModels) {
            when (model.type) {
                ProductDetailConfigurationType.PRODUCT_GALLERY -> {
                    if (variant != null) {
                        list.add(createGalleryModel(variant, isPreload))
                    }
                }
                ProductDetailConfigurationType.PRODUCT_NAME -> {
                    if (product != null && variant != null) {
                        list.add(createProductNameItemModel(product, variant))
                    }
                }
                ProductDetailConfigurationType.PRODUCT_RATING -> {
                    if (variant != null) {
                        createProductRatingItemModel(variant)?.let { list.add(it) }
                    }
                }
                ProductDetailConfigurationType.PRODUCT_PRICE -> {
                    if (variant != null) {
                        list.add(createProductPriceItemModel(variant))
                    }
                }
                // Stock info is shown as a navigating key-features row with one entry per store in
                // variant.stockInfo.
                ProductDetailConfigurationType.PRODUCT_STOCK_INFO -> {
                    if (variant != null) {
                        list.add(
                            createProductKeyFeaturesItemModel(
                                fragment.resources.getString(R.string.stock_info),
                                variant.findImage(),
                                variant.name,
                                createKeyFeatureItemModelsFromStockInfos(fragment.resources, variant.stockInfo),
                                ProductKeyFeaturesType.NAVIGATING
                            )
                        )
                    }
                }
                ProductDetailConfigurationType.PRODUCT_PACKAGE_ITEMS -> {
                    if (variant != null) {
                        val packageItems = variant.packageItems
                        if (packageItems != null && packageItems.isNotEmpty()) {
                            // Scoped to the fragment through ViewModelProviders, so rebuilding the
                            // list while the fragment lives reuses the same PackageItemsViewModel
                            // instance.
                            val packageItemsViewModel = ViewModelProviders.of(fragment).get(PackageItemsViewModel::class.java)
                            createProductPackageItemsModel(variant.packageItems, packageItemsViewModel)?.let { list.add(it) }
                        }
                    }
                }
                ProductDetailConfigurationType.PRODUCT_UNIT_SWITCHER -> {
                    if (variant != null) {
                        createProductUnitSwitcherItemModel(variant)?.let { list.add(it) }
                    }
                }
                ProductDetailConfigurationType.PRODUCT_COUNT_MODIFIER -> {
                    if (variant != null) {
                        list.add(createProductCountModifierItemModel(variant))
                    }
                }
                ProductDetailConfigurationType.PRODUCT_VARIANT_SELECTOR -> {
                    if (product != null) {
                        createProductVariantSelectorItemModel(fragment.resources, product)?.let { list.add(it) }
                    }
                }
                ProductDetailConfigurationType.PRODUCT_BUTTON_CONTAINER -> {
                    if (product != null && variant != null) {
                        list.add(createProductButtonContainerItemModel(model, product, variant))
                    }
                }
                ProductDetailConfigurationType.PRODUCT_DISTRIBUTOR -> {
                    if (variant != null) {
                        createDistributorItemModel(
                            model.productDistributorConfigurationModel?.distributorKey,
                            variant.primaryParameters
                        )?.let { list.add(it) }
                    }
                }
                ProductDetailConfigurationType.PRODUCT_DYNAMIC_PART -> {
                    // Not guarded like the others: a null variant simply produces an empty list
                    // from the dynamic part builder.
                    list.addAll(createDynamicPartItemModels(variant, model))
                }
                ProductDetailConfigurationType.PRODUCT_REVIEWS -> {
                    if (product != null && variant != null) {
                        createProductReviewsItemModel(model, product, variant)?.let { list.add(it) }
                    }
                }
                ProductDetailConfigurationType.PRODUCT_COLLECTION -> {
                    // The recommendation view model is obtained even when product is null, but the
                    // row is only added when a product is present.
                    val recommendationViewModel = ViewModelProviders.of(fragment).get(ProductRecommendationViewModel::class.java)
                    if (product != null) {
                        list.add(createProductRecommendationItemModel(recommendationViewModel, model))
                    }
                }
                ProductDetailConfigurationType.PACKAGE_OFFERS -> {
                    if (product != null) {
                        val packageOffersViewModel = ViewModelProviders.of(fragment).get(PackageOffersViewModel::class.java)
                        list.add(createPackageOffersItemModel(packageOffersViewModel))
                    }
                }
                ProductDetailConfigurationType.PRODUCT_REPLACEMENT -> {
                    // Always added; with no product the row gets an empty item id.
                    list.add(ProductReplacementItemModel(product?.itemId ?: ""))
                }
                ProductDetailConfigurationType.PRODUCT_CAROUSEL -> {
                    // The carousel row needs a context; the product's item id is written into the
                    // carouselModel held in this view model's configuration, so it stays there for
                    // later rebuilds.
                    if (fragment.context != null) {
                        model.carouselModel?.clientData?.itemId = product?.itemId
                        list.add(createCarouselModel(fragment, model.carouselModel))
                    }
                }
                else -> {
                }
            }
        }
        return list
    }

    /**
     * Only reached after the caller has checked that fragment.context is non-null. Missing
     * configuration values default to no header, vertical cells and hiding the carousel until its
     * data arrives.
     */
    private fun createCarouselModel(fragment: Fragment, carouselModel: CarouselConfigurationModel?): CarouselModel {
        return CarouselModel.createModelFromConfig(
            fragment.context!!,
            ViewModelProviders.of(fragment).get(CarouselViewModel::class.java),
            carouselModel?.clientData,
            carouselModel?.backgroundColor,
            carouselModel?.titleTextResourceId,
            carouselModel?.titleTextColor,
            carouselModel?.iconResourceId,
            carouselModel?.iconColor,
            carouselModel?.headerNeeded ?: false,
            carouselModel?.headerBackgroundColor,
            carouselModel?.cellType ?: CarouselItemType.VERTICAL,
            carouselModel?.isVisibleBeforeDataAvailable ?: false
        )
    }

    /**
     * The preload image comes from the default variant of the product in fragmentData, not from
     * the variant passed in. The discount flag is simply whether variant.discount is set.
     */
    private fun createGalleryModel(variant: Variant, isPreload: Boolean): BaseItemModel {
        val galleryItemModels = createGalleryItemModels(variant)
        return GalleryModel(
            isPreload,
            fragmentData.product?.findDefaultVariant()?.image,
            galleryItemModels,
            variant.getNormalFlags(SpecialOfferHelper.specialOfferFlag),
            this,
            createDiscountModel(variant),
            variant.discount != null
        )
    }

    /**
     * Only the variant's images are turned into gallery items; videos are not included here,
     * unlike the media section builder below.
     */
    private fun createGalleryItemModels(variant: Variant): ArrayList<GalleryItemModel> {
        val list = ArrayList<GalleryItemModel>()
        variant.media?.images?.forEach { list.add(GalleryItemModel(GalleryItemType.IMAGE, it)) }
        return list
    }

    /**
     * Gallery for a media detail section: never in preload state and without flags or a discount
     * badge.
     */
    private fun createGalleryModel(productMedia: ProductMedia?): BaseItemModel {
        return GalleryModel(
            isPreloadState = false,
            models = createGalleryItemModels(productMedia),
            viewModel = this
        )
    }

    /**
     * Builds the badge text as a minus sign, the value of discountPercent() and a percent sign,
     * for example 15 gives "-15%".
     */
    private fun createDiscountModel(defaultVariant: Variant?, isCalculatePercent: Boolean? = null): DiscountModel {
        return DiscountModel("-${defaultVariant?.discountPercent()}%", isCalculatePercent)
    }

    /**
     * Images are added before videos, so in the gallery every image comes before any video.
     */
    private fun createGalleryItemModels(productMedia: ProductMedia?): ArrayList<GalleryItemModel> {
        val list = ArrayList<GalleryItemModel>()
        productMedia?.images?.forEach { list.add(GalleryItemModel(GalleryItemType.IMAGE, it)) }
        productMedia?.videos?.forEach { list.add(GalleryItemModel(GalleryItemType.VIDEO, it)) }
        return list
    }

    private fun createProductNameItemModel(product: Product, variant: Variant): BaseItemModel {
        return ProductNameItemModel(product.productFullName(), variant.status, variant.sku)
    }

    /**
     * Returns a row for the first primary parameter whose name equals the configured distributor
     * key, and null when the list is null or no name matches, in which case no row is added.
     */
    private fun createDistributorItemModel(distributorKey: String?, primaryParameters: ArrayList<ProductParameter>?): BaseItemModel? {
        primaryParameters?.forEach { parameter ->
            if (parameter.name == distributorKey) {
                return ProductDistributorItemModel(productRepository.getRootCategoryId(), parameter.name, parameter.value)
            }
        }
        return null
    }

    /**
     * No row when reviews are not available or the average is missing or below 1.0; for example an
     * average of 0.5 shows nothing and 4.2 shows a rating row.
     */
    private fun createProductRatingItemModel(variant: Variant): BaseItemModel? {
        if (variant.reviewAvailability == ReviewAvailability.notAvailable) {
            return null
        }
        val average = variant.reviewSum?.average
        if (average != null && average >= 1.0f) {
            return ProductRatingItemModel(average)
        }
        return null
    }

    private fun createProductPriceItemModel(variant: Variant): BaseItemModel {
        val isDiscounted = variant.discount != null
        val oldPrice = variant.formattedOldPrice()
        val grossPrice = variant.formattedGrossPrice()
        val nettPrice = variant.formattedNettPrice()
        val realPrice = variant.formattedRealPriceWithUnitIfNeeded()
        val unitPrice = variant.formattedUnitPriceWithUnit()
        // The alternative price is computed only for a present, nonzero nettUnitWeight; a weight
        // of 0.0 or null leaves it null.
        val alternativePrice = if (variant.packageInfo?.nettUnitWeight != null && variant.packageInfo?.nettUnitWeight != 0.0) {
            variant.formattedAlternativePrice()
        } else {
            null
        }
        return ProductPriceItemModel(
            isDiscounted,
            oldPrice,
            nettPrice,
            grossPrice,
            realPrice,
            unitPrice,
            alternativePrice,
            variant.formattedDiscountValue(),
            variant.sku,
            variant.expiryDate
        )
    }

    private fun createProductPackageItemsModel(packageItems: ArrayList<PackageItem>?, viewModel: PackageItemsViewModel): BaseItemModel? {
        return PackageItemsModel(packageItems, viewModel)
    }

    /**
     * Seeds selectedUnit from the variant if nothing is chosen yet, then shows the switcher only
     * for convertible variants, falling back to Unit.db if the unit is still null.
     */
    private fun createProductUnitSwitcherItemModel(variant: Variant): BaseItemModel? {
        if (selectedUnit == null) {
            selectedUnit = variant.unit
        }
        if (variant.isConvertible) {
            return ProductUnitSwitcherItemModel(selectedUnit ?: Unit.db)
        }
        return null
    }

    /**
     * Seeds selectedUnit like the unit switcher does, so the count modifier has a unit even when
     * no switcher row is configured; the model receives this view model.
     */
    private fun createProductCountModifierItemModel(variant: Variant): BaseItemModel {
        if (selectedUnit == null) {
            selectedUnit = variant.unit
        }
        return ProductCountModifierItemModel(variant.price.currency, this)
    }

    /**
     * A selector only makes sense with at least two variants; a single-variant or variant-less
     * product gets no row.
     */
    private fun createProductVariantSelectorItemModel(resources: Resources, product: Product): BaseItemModel? {
        val variants = product.variants
        if (variants != null && variants.size > 1) {
            return ProductVariantSelectorItemModel(createVariantItemModels(resources, product))
        }
        return null
    }

    /**
     * Name and sku come from the product's default variant for every row, while addedName, price
     * and status are per variant. The in-cart flag uses the current cart value, the selected flag
     * compares with product.defaultVariantId, and the running index marks the last row, so with
     * three variants only the third has it set.
     */
    private fun createVariantItemModels(resources: Resources, product: Product): ArrayList<VariantItemModel>? {
        var index = 0
        return product.variants?.map { variant ->
            index++
            VariantItemModel(
                variant.variantId,
                product.findDefaultVariant().name,
                product.findDefaultVariant().sku,
                variant.addedName,
                variant.formattedRealPriceWithUnitIfNeeded(),
                getStatusLabel(resources, variant.status),
                cartLiveData.value?.items?.any { it.item.defaultVariantId == variant.variantId } == true,
                variant.variantId == product.defaultVariantId,
                index == (product.variants?.size ?: -1)
            )
        } as ArrayList<VariantItemModel>?
    }

    /**
     * Fresh LiveData objects are created on each build, seeded with the current cart count and
     * list membership. Being on the special list means being on either the wish list or the stock
     * reminder list. Both list buttons need a logged-in user plus the configuration flag, which
     * defaults to true, and a variant without cartInfo is treated as undecidable availability.
     */
    private fun createProductButtonContainerItemModel(
        configurationItem: ProductDetailConfigurationItemModel,
        product: Product,
        variant: Variant
    ): BaseItemModel {
        val countOnCart = determineCountOnCart()
        val countOnCartLiveData = MutableLiveData<Double>()
        countOnCartLiveData.value = countOnCart
        val isOnSpecialListLiveData = MutableLiveData<Boolean>()
        isOnSpecialListLiveData.value = productIsOnUserList(variant.variantId, wishListLiveData.value) ||
                productIsOnUserList(variant.variantId, stockReminderLiveData.value)
        val isOnShoppingListLiveData = MutableLiveData<Boolean>()
        isOnShoppingListLiveData.value = productIsOnShoppingList(variant.variantId, shoppingListsLiveData.value)
        val itemId = product.itemId
        val defaultVariantId = product.defaultVariantId
        val showAddToCartButton = configurationItem.productButtonContainerConfigurationModel?.showAddToCartButton ?: true
        val availability = variant.cartInfo?.availability ?: AddToCartButtonState.undecidable
        val showAddToSpecialListButton = isUserLoggedIn() &&
                (configurationItem.productButtonContainerConfigurationModel?.showAddToSpecialListButton ?: true)
        val showAddToShoppingListButton = isUserLoggedIn() &&
                (configurationItem.productButtonContainerConfigurationModel?.showAddToShoppingListButton ?: true)
        return ProductButtonContainerItemModel(
            itemId,
            defaultVariantId,
            showAddToCartButton,
            availability,
            countOnCartLiveData,
            false,
            showAddToSpecialListButton,
            isOnSpecialListLiveData,
            false,
            showAddToShoppingListButton,
            isOnShoppingListLiveData,
            needToShowCompareButton(),
            variant.status,
            isAddToStockReminderEnabled(variant.status),
            this
        )
    }

    /**
     * Adding to the stock reminder is offered only for inactive variants and only when the main
     * configuration enables it.
     */
    fun isAddToStockReminderEnabled(status: ProductVariantStatus?): Boolean {
        return status == ProductVariantStatus.inactive &&
                ConfigurationManager.getMainConfiguration().isAddToStockReminderListEnabled
    }

    /**
     * Produces one model per detail section in the variant's section order, handling description,
     * parameter list, media and downloadables sections and skipping any other type. Missing
     * product names become an empty string.
     */
    private fun createDynamicPartItemModels(variant: Variant?, configurationItem: ProductDetailConfigurationItemModel): ArrayList<BaseItemModel> {
        val list = ArrayList<BaseItemModel>()
        variant?.details?.forEach { section ->
            when (section.sectionType) {
                SectionType.description -> {
                    val textFormat = configurationItem.productDescriptionConfigurationModel?.productDescriptionTextFormat
                    val descriptionType = configurationItem.productDescriptionConfigurationModel?.productDescriptionType
                    list.add(
                        ProductDescriptionItemModel(
                            section.title,
                            variant.findImage(),
                            product?.productFullName() ?: "",
                            section.description,
                            descriptionType,
                            textFormat
                        )
                    )
                }
                SectionType.parameterList -> {
                    list.add(
                        ProductKeyFeaturesItemModel(
                            section.title,
                            variant.findImage(),
                            product?.productFullName() ?: "",
                            createKeyFeatureItemModelsFromParameters(section.parameters),
                            configurationItem.productKeyFeaturesConfigurationModel?.productKeyFeaturesType
                        )
                    )
                }
                SectionType.media -> {
                    list.add(createGalleryModel(section.media))
                }
                SectionType.downloadables -> {
                    list.add(
                        ProductDownloadableContentModel(
                            variant.findImage(),
                            product?.productFullName() ?: "",
                            section.downloadables
                        )
                    )
                }
                else -> {
                }
            }
        }
        return list
    }

    /**
     * A null parameter list gives null, and the key features row then has no entries.
     */
    private fun createKeyFeatureItemModelsFromParameters(parameters: ArrayList<ProductParameter>?): ArrayList<KeyFeatureItemModel>? {
        return parameters?.map { KeyFeatureItemModel(it.name, it.value) } as ArrayList<KeyFeatureItemModel>?
    }

    /**
     * Each store becomes one entry, with an empty name when the store or its name is missing.
     */
    private fun createKeyFeatureItemModelsFromStockInfos(resources: Resources, stockInfos: ArrayList<StockInfo>?): ArrayList<KeyFeatureItemModel>? {
        return stockInfos?.map { info ->
            KeyFeatureItemModel(info.store?.name ?: "", getStockInfoValue(resources, info))
        } as ArrayList<KeyFeatureItemModel>?
    }

    // Exact stock count if known, otherwise the stock level label
    private fun getStockInfoValue(resources: Resources, stockInfo: StockInfo): String {
        // For example a stock of 12 becomes "12" followed by the unit_quantity string; only a null
        // stock falls through to the level label.
        return stockInfo.stock?.let { "${stockInfo.stock} ${resources.getString(R.string.unit_quantity)}" }
            ?: getStockLevelString(resources, stockInfo.stockLevel)
    }

    /**
     * A null or unlisted stock level gives an empty string.
     */
    private fun getStockLevelString(resources: Resources, stockLevelType: StockLevelType?): String {
        return when (stockLevelType) {
            StockLevelType.outOfStock -> resources.getString(R.string.stock_level_out_of_stock)
            StockLevelType.average -> resources.getString(R.string.stock_level_average)
            StockLevelType.low -> resources.getString(R.string.stock_level_low)
            StockLevelType.high -> resources.getString(R.string.stock_level_high)
            else -> ""
        }
    }

    private fun createProductKeyFeaturesItemModel(
        title: String,
        imageUrl: String?,
        productName: String?,
        keyFeatureItemModels: ArrayList<KeyFeatureItemModel>?,
        keyFeaturesType: ProductKeyFeaturesType
    ): ProductKeyFeaturesItemModel {
        return ProductKeyFeaturesItemModel(title, imageUrl, productName, keyFeatureItemModels, keyFeaturesType)
    }

    /**
     * A row is produced only when the variant has at least one review and reviews are not marked
     * not available. Writing is allowed only for the allowed state, the image is the first media
     * image or an empty string, and the preview count defaults to 0.
     */
    private fun createProductReviewsItemModel(
        configurationItem: ProductDetailConfigurationItemModel,
        product: Product,
        variant: Variant
    ): BaseItemModel? {
        val reviews = variant.reviews
        if (reviews != null && reviews.isNotEmpty()) {
            val reviewAvailability = variant.reviewAvailability
            if (reviewAvailability != ReviewAvailability.notAvailable) {
                val isReviewAllowed = reviewAvailability == ReviewAvailability.allowed
                var images = ArrayList<String>()
                val mediaImages = variant.media?.images
                if (mediaImages != null && mediaImages.isNotEmpty()) {
                    images = mediaImages
                }
                val imageUrl = if (images.isNotEmpty()) images.first() else ""
                return ProductReviewsItemModel(
                    product.itemId,
                    variant.variantId,
                    imageUrl,
                    product.productFullName(),
                    variant.reviews,
                    variant.reviewSum,
                    configurationItem.productReviewsConfigurationModel?.previewCounter ?: 0,
                    isReviewAllowed
                )
            }
        }
        return null
    }

    private fun createProductRecommendationItemModel(
        viewModel: ProductRecommendationViewModel,
        configurationItem: ProductDetailConfigurationItemModel
    ): BaseItemModel {
        return ProductRecommendationItemModel(
            viewModel,
            configurationItem.productRecommendationConfigurationModel?.items ?: ArrayList()
        )
    }

    /**
     * Uses the stored product, so the item id is empty when no product has been set.
     */
    private fun createPackageOffersItemModel(viewModel: PackageOffersViewModel): BaseItemModel {
        return PackageOffersItemModel(product?.itemId ?: "", viewModel)
    }

    /**
     * The main item goes first, with the quantity from the step count and the selected unit,
     * followed by any chosen package offer items. The ended event is posted on every result; only
     * a returned cart resets the step count, refreshes the count modifier and package offers and
     * vibrates. The update event is sticky, so an EventBus subscriber that registers later still
     * receives it.
     */
    fun addProductToCart(
        variantId: String,
        selectedPackageOfferProducts: ArrayList<ReferencedCartItemClientData>,
        completion: (String?) -> kotlin.Unit
    ) {
        val cartItemData = ReferencedCartItemClientData(variantId, calculateCountForAddToCart(), selectedUnit)
        val list = ArrayList<ReferencedCartItemClientData>()
        list.add(cartItemData)
        list.addAll(selectedPackageOfferProducts)
        addToCart(list) { cart, error ->
            EventBus.getDefault().post(AddToCartFromProductDetailEndedEvent(error))
            if (cart != null) {
                countModifierStepCount = 1
                EventBus.getDefault().postSticky(UpdateCountModifierEvent())
                EventBus.getDefault().post(UpdatePackageOfferView())
                VibrationManager.vibrateShort()
            }
            completion.invoke(error)
        }
    }

    /**
     * This wrapper and the three below pass only the error on to the caller and drop the first
     * callback value.
     */
    fun addProductToWishList(variantId: String, completion: (String?) -> kotlin.Unit) {
        addToWishList(variantId) { _, error -> completion.invoke(error) }
    }

    fun removeProductFromWishList(variantId: String, completion: (String?) -> kotlin.Unit) {
        removeFromWishList(variantId) { _, error -> completion.invoke(error) }
    }

    fun addProductToStockReminder(variantId: String, completion: (String?) -> kotlin.Unit) {
        addToStockReminder(variantId) { _, error -> completion.invoke(error) }
    }

    fun removeProductFromStockReminder(variantId: String, completion: (String?) -> kotlin.Unit) {
        removeFromStockReminder(variantId) { _, error -> completion.invoke(error) }
    }

    /**
     * Checks the first category of the product's default variant, using an empty id when any part
     * is missing.
     */
    private fun needToShowCompareButton(): Boolean {
        return CompareProductsManager.isComparable(product?.findDefaultVariant()?.firstCategoryId() ?: "")
    }

    /**
     * Returns the count of the first cart item whose defaultVariantId equals the shown variant's
     * id, and 0.0 when the cart has no value or no item matches.
     */
    fun determineCountOnCart(): Double {
        cartLiveData.value?.items?.forEach { item ->
            if (item.item.defaultVariantId == variant?.variantId) {
                return item.count
            }
        }
        return 0.0
    }

    private fun calculateCountForAddToCartButtonLabel(): Double {
        val countOnCart = determineCountOnCart()
        // With no variant or no cartInfo the label count is 0.0 even if the cart holds the item.
        val variant = this.variant ?: return 0.0
        if (variant.cartInfo == null) return 0.0
        // For a convertible variant shown in Unit.db, the cart count is expressed in pieces. For
        // example, 1.5 in cart with a per-piece ratio of 0.5 gives 3. Otherwise the raw cart count
        // is returned.
        return if (variant.isConvertible && selectedUnit == Unit.db) {
            (countOnCart / (variant.loose?.weightPerPieceRatio ?: 1.0)).roundAfterOperation()
        } else {
            countOnCart
        }
    }

    /**
     * Multiplies the step count by the step size and, for a convertible variant shown in Unit.db,
     * divides by the per-piece ratio. For example 2 steps of 0.25 with a ratio of 0.25 give 0.5 /
     * 0.25 = 2. Without a variant or cartInfo it returns 1.0.
     */
    fun calculateCountForCountModifierLabel(): Double {
        val variant = this.variant
        var weightPerPieceRatio = 1.0
        if (variant != null) {
            val cartInfo = variant.cartInfo
            if (cartInfo != null) {
                val count = countModifierStepCount * cartInfo.quantityStepSize
                if (variant.isConvertible && selectedUnit == Unit.db) {
                    variant.loose?.weightPerPieceRatio?.let { weightPerPieceRatio = it }
                }
                return count / weightPerPieceRatio
            }
        }
        return 1.0
    }

    /**
     * Multiplies the step count by the real gross price, without the step size; for example 3
     * steps at 200.0 give 600.0 before rounding.
     */
    fun calculatePriceForCountModifierLabel(): Double {
        val variant = this.variant ?: return 0.0
        val realGrossPrice = variant.realGrossPrice()
        return (countModifierStepCount * realGrossPrice).roundAfterOperation()
    }

    /**
     * Empty while the variant is not in the cart. In Unit.db it uses the quantity string; any
     * other unit uses the weight string with the selected unit's name in lower case.
     */
    fun createAddToCartButtonLabel(resources: Resources): String {
        val countOnCart = determineCountOnCart()
        val unit = selectedUnit?.toString()?.lowercase(Locale.getDefault()) ?: ""
        var label = ""
        if (countOnCart > 0.0 && selectedUnit == Unit.db) {
            label = resources.getString(
                R.string.added_to_cart_quantity,
                calculateCountForAddToCartButtonLabel().roundAfterOperation().formatToString()
            )
        } else if (countOnCart > 0.0) {
            label = resources.getString(
                R.string.added_to_cart_weight,
                calculateCountForAddToCartButtonLabel().roundAfterOperation().formatToString(),
                unit
            )
        }
        return label
    }

    /**
     * True when any cart item's defaultVariantId equals the given id; false while the cart has no
     * value.
     */
    fun isAddedToCart(variantId: String): Boolean {
        return cartLiveData.value?.items?.firstOrNull { it.item.defaultVariantId == variantId } != null
    }

    /**
     * A null list or a list without items counts as not containing the variant.
     */
    fun productIsOnUserList(variantId: String?, userList: UserList?): Boolean {
        if (userList == null) {
            return false
        }
        userList.listItems?.forEach { product ->
            if (product.defaultVariantId == variantId) {
                return true
            }
        }
        return false
    }

    /**
     * The added amount is steps times step size, for example 3 × 0.5 = 1.5; it is 0.0 when the
     * variant has no cartInfo.
     */
    private fun calculateCountForAddToCart(): Double {
        val quantityStepSize = variant?.cartInfo?.quantityStepSize ?: return 0.0
        return (countModifierStepCount * quantityStepSize).roundAfterOperation()
    }

    /**
     * Converts the cart count into steps and compares it with maxQuantityChoices; for example 2.0
     * in cart with a step of 0.5 is 4 steps, which reaches a max of 4. Missing cartInfo or max
     * gives false.
     */
    fun isCountOnCartReachedMax(): Boolean {
        val countOnCart = determineCountOnCart()
        val quantityStepSize = variant?.cartInfo?.quantityStepSize ?: return false
        val maxQuantityChoices = variant?.cartInfo?.maxQuantityChoices ?: return false
        return (countOnCart / quantityStepSize).roundAfterOperation() >= maxQuantityChoices
    }

    /**
     * With no variant, increasing is allowed. Otherwise the step count must stay below the max
     * minus the steps already in the cart; for example a max of 10 with 4 steps in cart allows
     * increasing while the count is 5 but not at 6. A missing max counts as 0.
     */
    fun isCountIncreaseEnabled(): Boolean {
        val variant = this.variant ?: return true
        return countModifierStepCount.toDouble() < (variant.cartInfo?.maxQuantityChoices ?: 0.0) - countOnCartInIntegerFormat()
    }

    /**
     * The cart count divided by the step size, rounded and then truncated by toInt; 0 when there
     * is no cartInfo.
     */
    private fun countOnCartInIntegerFormat(): Int {
        val countOnCart = determineCountOnCart()
        val cartInfo = variant?.cartInfo ?: return 0
        return (countOnCart / cartInfo.quantityStepSize).roundAfterOperation().toInt()
    }

    /**
     * Lists whose items are null are skipped; a null collection of lists gives false.
     */
    fun productIsOnShoppingList(variantId: String?, shoppingLists: List<UserList>?): Boolean {
        return shoppingLists
            ?.filter { it.listItems != null }
            ?.flatMap { it.listItems!! }
            ?.any { it.defaultVariantId == variantId }
            ?: false
    }

    /**
     * Only four statuses get a label; inactive, null and any other status give an empty string.
     */
    private fun getStatusLabel(resources: Resources, status: ProductVariantStatus?): String {
        return when (status) {
            ProductVariantStatus.inStock -> resources.getString(R.string.inStock)
            ProductVariantStatus.preorder -> resources.getString(R.string.preorder)
            ProductVariantStatus.orderOnly -> resources.getString(R.string.orderOnly)
            ProductVariantStatus.expired -> resources.getString(R.string.expired)
            else -> ""
        }
    }

    /**
     * Looks the id up in the stored product only. On success it records the explicit selection, so
     * a later handleArrivedData keeps this variant, resets the step count and unit, and calls the
     * completion synchronously. When the id is not found, state is left unchanged and the
     * completion gets the unknown error.
     */
    fun changeSelectedVariant(resources: Resources, variantId: String, completion: (Product?, Variant?, String?) -> kotlin.Unit) {
        val variant = product?.findVariant(variantId)
        if (variant != null) {
            selectedVariantId = variant.variantId
            this.variant = variant
            product?.defaultVariant = variant
            countModifierStepCount = 1
            selectedUnit = this.variant?.unit
            completion.invoke(product, this.variant, null)
        } else {
            completion.invoke(null, null, resources.getString(R.string.unknown_error))
        }
    }

    /**
     * Logs the stored product, which is still null if nothing has been loaded.
     */
    fun productViewedLogEvent() {
        AnalyticsManager.logViewItem(product)
    }
}
