/*
 * Builds the home screen's quick-action tiles from a configuration and decides what each tile does
 * when tapped. The caller sets config first, then calls createHomeItemModels, which turns each
 * configured item's resource names into resource ids and text through ResourceReader and picks a
 * click listener by the item's action type. Most listeners log the tap to AnalyticsManager and
 * then hand off to NavigationManager, sending logged-out users to the profile screen where an
 * account is required. The delivery tile is restyled later from the cached order in orderLiveData
 * through updateTimeFrameCell, and isObserveOrderNeeded tells the caller whether that order needs
 * observing at all.
 */
package hu.brarodor.android.loginetwebshop.viewModel.home

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionLogicType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType
import hu.brarodor.android.loginetwebshop.enumeration.ContentPageScreenType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.HomeTileItemType
import hu.brarodor.android.loginetwebshop.enumeration.TileItemActionType
import hu.brarodor.android.loginetwebshop.enumeration.analytics.HomeTileAnalyticType
import hu.brarodor.android.loginetwebshop.model.DiscountData
import hu.brarodor.android.loginetwebshop.model.configurationModel.home.QuickActionsConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.HomeTileItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.ResourceReader
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager
import java.util.ArrayList
import java.util.HashMap

class QuickActionsViewModel: ViewModel() {

    /**
     * Both repositories are fetched once, when the view model is constructed, and are then shared
     * by every listener it creates.
     */
    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()
    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()

    /**
     * The repository is not asked until this is first read, and later reads return the same
     * LiveData. The loyalty-card listener reads its current value at tap time.
     */
    val userLiveData: LiveData<User> by lazy {
        profileRepository.getUserLiveDataOnly()
    }

    /**
     * Its current value is read synchronously by the delivery text, the tile restyling and the
     * selection check. Each of them treats a missing order as nothing selected.
     */
    val orderLiveData: LiveData<Order> by lazy {
        checkoutRepository.checkoutLiveDataOnly
    }

    // Config
    var config: QuickActionsConfigurationModel? = null

    /**
     * This reads shared preferences on every access. Listeners built long before a tap therefore
     * act on the login state at the moment of the tap.
     */
    private val isUserLoggedIn: Boolean
        get() = SharedPreferencesManager.isUserLoggedIn()

    /**
     * Returns one model per configured item, in configuration order. Resource names are resolved
     * against the caller's package, so config must be set before this is called.
     */
    fun createHomeItemModels(context: Context): ArrayList<HomeTileItemModel> {

        val itemModels = ArrayList<HomeTileItemModel>()
        val resources = context.resources
        val packageName = context.packageName

        // If config or its item list is null, nothing is added and an empty list is returned.
        config?.quickActionsConfigurationItemModels?.forEach { itemModel ->
            val type = itemModel.homeTileItemType
            val backgroundColor = ResourceReader.getColorIdentifier(resources, itemModel.backgroundColor, packageName)
            val icon = ResourceReader.getDrawableIdentifier(resources, itemModel.iconSrc, packageName)
            val text = ResourceReader.getString(resources, itemModel.title, packageName)
            val textColor = ResourceReader.getColorIdentifier(resources, itemModel.titleTextColor, packageName)
            val iconColor = ResourceReader.getColorIdentifier(resources, itemModel.iconColor, packageName)

            // Every tile is created with isEnabled false.
            val isEnabled = false
            // The when is used as a value and has no else branch, so it must name every
            // TileItemActionType constant. A new constant needs its own branch here.
            val action: View.OnClickListener = when(itemModel.action) {
                TileItemActionType.NAV_TO_SHIPPING_METHOD_SELECTOR -> getTimeFrameCellAction()
                TileItemActionType.NAV_TO_CATEGORIES -> getCategoriesCellAction()
                TileItemActionType.NAV_TO_DISCOUNTS -> getDiscountedCellAction(resources)
                TileItemActionType.NAV_TO_LOYALTY_CARDS -> getLoyaltyCardsCellAction()
                TileItemActionType.NAV_TO_FAVOURITES -> getFavouritesCellAction()
                TileItemActionType.NAV_TO_SHOPPING_LISTS -> getShoppingListsCellAction()
                TileItemActionType.NAV_TO_ORDERS -> getOrdersCellAction()
                TileItemActionType.NAV_TO_RECENTLY_VIEWED -> getRecentlyViewedCellAction(resources)
                TileItemActionType.NAV_TO_CONTENT_PAGE -> getContentPageCellAction(itemModel.contentPageId)
                TileItemActionType.OPEN_WEB_CONTENT -> getOpenWebContentCellAction(itemModel.webContentUrl)
                TileItemActionType.HANDLE_URL -> getHandleUrlAction(itemModel.url)
                // Brands reuse the content-page action, driven by the item's contentPageId.
                TileItemActionType.NAV_TO_BRANDS -> getContentPageCellAction(itemModel.contentPageId)
                TileItemActionType.NAV_TO_STORE_LIST -> getStoreListCellAction()
                TileItemActionType.NAV_TO_STORE_MAP -> getStoreMapCellAction()
                TileItemActionType.NAV_TO_STORE_PAGER -> getStorePagerCellAction()
                TileItemActionType.NAV_TO_CONTACTS -> getContactsCellAction()
                // The context is passed so that the list title can be resolved now, while the
                // models are being built, rather than at tap time.
                TileItemActionType.NAV_TO_PRODUCT_LIST -> getProductListCellAction(context, itemModel.productListTitle, itemModel.clientData)
                TileItemActionType.NAV_TO_DERMOCOSMETICS -> getDermocosmeticsCellAction()
                TileItemActionType.DO_NOTHING -> View.OnClickListener{}
            }
            val homeTileItemModel = HomeTileItemModel(type, backgroundColor, icon, iconColor, text, textColor, isEnabled, action)
            itemModels.add(homeTileItemModel)
        }

        return itemModels
    }

    /**
     * Mutates the given model in place and returns that same instance. It returns null when the
     * model is null or when no order is cached yet. The caller gets null back in those cases
     * rather than an unchanged tile.
     */
    fun updateTimeFrameCell(context: Context, itemModel: HomeTileItemModel?): HomeTileItemModel? {

        itemModel?.let {

            // The restyle happens whenever a cached order yields a value here. The Boolean itself
            // is not inspected.
            orderLiveData.value?.hasSelectedDeliveryTimeFrame()?.let { hasSelectedDeliveryTimeFrame ->

                itemModel.itemTextColor = R.color.white
                itemModel.text = createDeliveryInfoText(context)
                itemModel.backgroundColor = R.color.colorQuickActionTileActiveBackground
                itemModel.iconColor = R.color.white
                itemModel.isSmallTextSizeNeeded = true

                return itemModel
            }

            return null
        }

        return null
    }

    private fun createDeliveryInfoText(context: Context): String {

        // text
        val resources = context.resources

        // The leading part depends on the delivery setup. For a shipToAddress order with postal
        // code 1111, it becomes the delivery string, a colon and 1111. For either pick-up setup it
        // is the chosen point's name. Any other setup, or a missing order, leaves it empty.
        var text = when(orderLiveData.value?.selectedDeliveryMethod?.setup) {
            DeliveryMethodSetup.shipToAddress -> {
                // <deliveryString>: <postalCode>, <deliveryDate>, <timeFrame>
                val deliveryString = resources.getString(R.string.delivery)
                val postalCode = orderLiveData.value?.selectedPostalCode ?: ""

                "$deliveryString: $postalCode"
            }
            DeliveryMethodSetup.pickAddress, DeliveryMethodSetup.pickFromManyAddresses -> {
                //  pointName, <deliveryDate>, <timeFrame>
                orderLiveData.value?.selectedDeliveryPoint?.name ?: ""
            }

            else -> ""
        }

        // Day and time are read from the same cached order's selected time slot.
        val date = orderLiveData.value?.selectedDeliveryTimeSlot?.getDeliveryDay()
        val time = orderLiveData.value?.selectedDeliveryTimeSlot?.getDeliveryTime()

        // With the text "Delivery: 1111", the day "Mon" and the time "10-12", this returns
        // "Delivery: 1111, Mon, 10-12". When the leading part is empty, the result starts with the
        // comma.
        return "$text, $date, $time"
    }

    private fun getTimeFrameCellAction(): View.OnClickListener {
        return View.OnClickListener {

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.SELECT_DELIVERY.type)

            // The main configuration can allow logged-out users to pick a delivery method.
            // Otherwise a login is required, and logged-out users go to the profile screen
            // instead.
            if (ConfigurationManager.getMainConfiguration().isDeliveryMethodSelectionAvailableInLoggedOutState) {
                NavigationManager.navigateToDeliveryMethodSelectorPagerFragment(null)
            } else {
                if (isUserLoggedIn) {
                    NavigationManager.navigateToDeliveryMethodSelectorPagerFragment(null)
                } else {
                    NavigationManager.navigateToProfile()
                }
            }
        }
    }

    private fun getDiscountedCellAction(resources: Resources): View.OnClickListener {
        return View.OnClickListener {

            // The title and the root category id are looked up at tap time, using the Resources
            // captured when the tile was built.
            val title = resources.getString(R.string.discounts)
            val categoryId = RepositoryFactory.getProductRepository().getRootCategoryId()

            val discountData = DiscountData(categoryId, title)
            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.SALES.type)
            NavigationManager.navigateToDiscounts(discountData)
        }
    }

    private fun getLoyaltyCardsCellAction(): View.OnClickListener {
        return View.OnClickListener {

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.LOYALTY_CARD.type)

            // A logged-in user whose cached user data has no loyalty card info is sent to edit a
            // card, with false. This also happens when no user value is cached yet.
            if (isUserLoggedIn) {
                val loyaltyInfo = userLiveData.value?.loyaltyCardInfo
                if (loyaltyInfo != null) {
                    NavigationManager.navigateToLoyaltyCard()
                } else {
                    NavigationManager.navigateToEditLoyaltyCard(false)
                }
            } else {
                NavigationManager.navigateToProfile()
            }
        }
    }

    private fun getFavouritesCellAction(): View.OnClickListener {
        return View.OnClickListener {

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.WISH_LIST.type)

            if (isUserLoggedIn) {
                NavigationManager.navigateToWishList()
            } else {
                NavigationManager.navigateToProfile()
            }
        }
    }

    private fun getShoppingListsCellAction(): View.OnClickListener {
        return View.OnClickListener {

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.SHOPPING_LIST.type)

            if (isUserLoggedIn) {
                NavigationManager.navigateToShoppingLists()
            } else {
                NavigationManager.navigateToProfile()
            }
        }
    }

    private fun getOrdersCellAction(): View.OnClickListener {
        return View.OnClickListener {

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.MY_ORDERS.type)

            if (isUserLoggedIn) {
                NavigationManager.navigateToOrders()
            } else {
                NavigationManager.navigateToProfile()
            }
        }
    }

    private fun getContentPageCellAction(pageId: String?): View.OnClickListener {

        return View.OnClickListener {

            // The tap is logged even when pageId is null, but navigation only happens for a
            // non-null id.
            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.CONTENT_PAGE.type)

            pageId?.let {
                NavigationManager.navigateToContentPage(ContentPageScreenType.staticContent, pageId)
            }
        }
    }

    private fun getOpenWebContentCellAction(pageUrl: String?): View.OnClickListener {

        return View.OnClickListener {

            // Web content is logged under the same CONTENT_PAGE type as static pages. It navigates
            // only when a URL was configured.
            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.CONTENT_PAGE.type)

            pageUrl?.let {
                NavigationManager.navigateToContentPage(ContentPageScreenType.webContent, null, pageUrl)
            }
        }
    }

    private fun getHandleUrlAction(url: String?): View.OnClickListener {
        return View.OnClickListener {

            // No analytics is logged for this action. The intent is started from the tapped view's
            // own context, not from the context used to build the tiles.
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            it.context.startActivity(i)
        }
    }

    private fun getRecentlyViewedCellAction(resources: Resources): View.OnClickListener {

        return  View.OnClickListener {

            // The title and the recently-viewed suggestion logic are fixed here and are not taken
            // from the configured item.
            val data = ProductListFragmentData(
                    listTitle = resources.getString(R.string.seen_products),
                    clientData = ProductListClientData(suggestionLogicType = SuggestionLogicType.recently_viewed)
            )

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.RECENTLY_VIEWED.type)
            NavigationManager.navigateToProductList(data)
        }
    }

    private fun getProductListCellAction(context: Context, productListTitleRes: String?, productListClientData: ProductListClientData?): View.OnClickListener {

        // Without configured client data, the tile gets a listener that does nothing. The title is
        // resolved once, now, and falls back to the generic product-list string when no resource
        // name is configured.
        productListClientData?.let {

            val productListTitle = productListTitleRes?.let {
                ResourceReader.getString(context.resources, productListTitleRes, context.packageName)
            } ?: context.resources.getString(R.string.product_list)

            return  View.OnClickListener {

                // A fresh ProductListClientData is built on every tap, with new ArrayList and
                // HashMap copies of the filter and primary parameters. The product list therefore
                // receives its own collections instead of the ones held by the configuration. This
                // action logs no analytics.
                val tempClientData = ProductListClientData(productListClientData.itemId, productListClientData.suggestionLogicType,
                productListClientData.relatedProductListType, productListClientData.isDiscounted, productListClientData.categoryId,
                productListClientData.listName, productListClientData.searchExpression, productListClientData.sortBy,
                productListClientData.sortKey, productListClientData.filterParameters?.let { ArrayList(it) },
                productListClientData.primaryParameters?.let { HashMap(it) })

                val data = ProductListFragmentData(
                    listTitle = productListTitle,
                    clientData = tempClientData)

                NavigationManager.navigateToProductList(data)
            }

        } ?: run {
            return View.OnClickListener {  }
        }
    }

    /**
     * True only when a cached order has a delivery method, a time slot and a selected time frame.
     * It is false when no order is cached.
     */
    fun hasDeliveryMethodAndTimeFrameSelected(): Boolean {
        orderLiveData.value?.let {

            return (it.selectedDeliveryMethod != null && it.selectedDeliveryTimeSlot != null && it.hasSelectedDeliveryTimeFrame())
        } ?: run {
            return false
        }
    }

    fun isObserveOrderNeeded(): Boolean {

        // True only when config lists at least one TIME_FRAME tile. A null config or a null item
        // list gives false, so the order need not be observed.
        return config?.quickActionsConfigurationItemModels?.find {
            it.homeTileItemType ==  HomeTileItemType.TIME_FRAME
        } != null
    }

    private fun getCategoriesCellAction(): View.OnClickListener {
        return View.OnClickListener {

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.CATEGORIES.type)
            // The categories tab is flagged through NavigationManager before navigating to the
            // main categories.
            NavigationManager.needToClearSpecificTab(BottomNavigationType.CATEGORIES)
            NavigationManager.navigateToMainCategories()
        }
    }

    private fun getContactsCellAction(): View.OnClickListener {
        return View.OnClickListener {

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.CONTACTS.type)
            NavigationManager.navigateToContacts()
        }
    }

    private fun getDermocosmeticsCellAction(): View.OnClickListener {
        return View.OnClickListener {

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.DERMOCOSMETICS.type)
            NavigationManager.navigateToDermocosmetics()
        }
    }

    private fun getStoreListCellAction(): View.OnClickListener {
        return View.OnClickListener {

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.STORES.type)
            // The list, map and pager store actions differ only in the NavigationManager call they
            // make. All three log STORES, pass two nulls, open the point's detail on selection and
            // use the STORES data source.
            NavigationManager.navigateToDeliveryPointsList(null, null,
                    DeliveryPointSelectionAction.NAVIGATE_TO_POINT_DETAIL, DeliveryPointDataSourceType.STORES)
        }
    }

    private fun getStoreMapCellAction(): View.OnClickListener {
        return View.OnClickListener {

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.STORES.type)
            NavigationManager.navigateToDeliveryPointsMap(null, null,
                    DeliveryPointSelectionAction.NAVIGATE_TO_POINT_DETAIL, DeliveryPointDataSourceType.STORES)
        }
    }

    private fun getStorePagerCellAction(): View.OnClickListener {
        return View.OnClickListener {

            AnalyticsManager.logHomeTileSelected(HomeTileAnalyticType.STORES.type)
            NavigationManager.navigateToDeliveryPointPager(null, null,
                    DeliveryPointSelectionAction.NAVIGATE_TO_POINT_DETAIL, DeliveryPointDataSourceType.STORES)
        }
    }
}
