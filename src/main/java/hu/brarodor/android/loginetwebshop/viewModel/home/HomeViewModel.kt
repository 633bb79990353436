package hu.brarodor.android.loginetwebshop.viewModel.home

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.model.configurationModel.home.HomeConfigurationItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.carousel.CarouselModel
import hu.brarodor.android.loginetwebshop.model.itemModel.home.BannerItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.home.CollectionItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.home.QuickActionsItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.home.SmallCollectionItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.home.SubscribeItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.viewModel.carousel.CarouselViewModel

/**
 * Builds home screen item models from HomeConfigurationItemModel entries. Child view models come
 * from ViewModelProviders.of(fragment), so every model built for one fragment shares the same
 * CollectionViewModel and its per-collection cache.
 */
class HomeViewModel : ViewModel() {

    /**
     * Checks if the user is logged in
     * @return true if the user is logged in
     */
    fun isUserLoggedIn() = SharedPreferencesManager.isUserLoggedIn()

    /**
     * Calculates the quick actions height
     * @param resources the resources
     * @param config
     * @return the quick actions height
     */
    private fun calculateQuickActionsHeight(resources: Resources, config: HomeConfigurationItemModel): Int {
        // Dimensions arrive as pixels and are truncated toward zero by toInt.
        val padding = resources.getDimension(R.dimen.padding_medium).toInt()
        // With no quick actions configured, this falls back to 1 item and 1 column, giving one
        // row.
        val itemCount = config.getHomeQuickActionsModel()?.getQuickActionsConfigurationItemModels()?.size ?: 1
        val numberOfColumns = config.getHomeQuickActionsModel()?.getNumberOfColumns() ?: 1
        val tileHeight = resources.getDimension(R.dimen.home_tile_height).toInt()
        // Integer division: 6 items in 3 columns give 2 rows, but 5 items in 3 columns give 1. A
        // column count of 0 throws ArithmeticException.
        val rowCount = itemCount / numberOfColumns
        val paddingPixel = rowCount * padding
        // One extra padding gap is added only when there are at least two rows.
        val spaceBetweenRowsPixel = if (rowCount > 1) padding else 0
        // Example with padding 16 and tile height 100 over 2 rows: 200 + 32 + 16 = 248.
        return rowCount * tileHeight + paddingPixel + spaceBetweenRowsPixel
    }

    /**
     * Creates the quick actions item model
     * @param fragment the fragment
     * @param config
     * @return QuickActionsItemModel
     */
    fun createQuickActionsModel(fragment: Fragment , config: HomeConfigurationItemModel): QuickActionsItemModel =
        QuickActionsItemModel(
            height = calculateQuickActionsHeight(fragment.resources , config),
            homeQuickActionsModel = config.getHomeQuickActionsModel(),
            ViewModelProviders.of(fragment).get(QuickActionsViewModel::class.java)
        )

    /**
     * Creates the banner item model
     * @param fragment the fragment
     * @param config the configuration
     * @return banner item model
     */
    fun createBannerModel(fragment: Fragment , config: HomeConfigurationItemModel) =
        BannerItemModel(
            collectionId = config.getHomeBannerModel()?.getCollectionId() ?: CollectionId.banners,
            ViewModelProviders.of(fragment).get(CollectionViewModel::class.java))

    /**
     * Creates the collection item model
     * @param fragment the fragment
     * @param config the configuration
     * @return the collection item model
     */
    fun createCollectionModel(fragment: Fragment , config: HomeConfigurationItemModel) =
        CollectionItemModel(config.getHomeCollectionModel()?.getCollectionId() ,
            config.getHomeCollectionModel()?.getTitleTextRes() ,
            ViewModelProviders.of(fragment).get(CollectionViewModel::class.java))

    /**
     * Creates the small collection item model
     * @param fragment the fragment
     * @param config the configuration
     * @return the small collection item model
     */
    fun createSmallCollectionModel(fragment: Fragment , config: HomeConfigurationItemModel) =
        SmallCollectionItemModel(
            collectionId = config.getHomeSmallCollectionModel()?.getCollectionId(),
            ViewModelProviders.of(fragment).get(CollectionViewModel::class.java))

    /**
     * Creates the carousel item model
     * @param fragment the fragment
     * @param config the configuration
     * @return the carousel item model
     */
    fun createCarouselModel(fragment: Fragment , config: HomeConfigurationItemModel): CarouselModel? =
        if (fragment.context != null && config.getCarouselModel()?.getClientData() != null) {
            // The condition above checked context and client data for null, but each !! reads the
            // value again, so it relies on the same non-null values being returned.
            // CarouselViewModel is fragment scoped, so rebuilds for this fragment reuse one
            // instance.
            CarouselModel.createModelFromConfig(context = fragment.context!! ,
                carouselViewModel = ViewModelProviders.of(fragment).get(CarouselViewModel::class.java),
                clientData = config.getCarouselModel()!!.getClientData()!! ,
                backgroundColor = config.getCarouselModel()!!.getBackgroundColor() ,
                titleTextResourceId = config.getCarouselModel()!!.getTitleTextResourceId() ,
                titleTextColor = config.getCarouselModel()!!.getTitleTextColor() ,
                iconResourceId = config.getCarouselModel()!!.getIconResourceId() ,
                iconColor = config.getCarouselModel()!!.getIconColor() ,
                isHeaderNeeded = config.getCarouselModel()!!.getHeaderNeeded() ,
                headerBackgroundColor = config.getCarouselModel()!!.getHeaderBackgroundColor() ,
                cellType = config.getCarouselModel()!!.getCellType() ,
                visibleBeforeDataAvailable = config.getCarouselModel()!!.isVisibleBeforeDataAvailable())
        } else null

    /**
     * Creates the subscribe item model
     * @param fragment the fragment
     * @param config the configuration
     * @return the subscribe item model
     */
    fun createSubscribeModel(fragment: Fragment , config: HomeConfigurationItemModel): SubscribeItemModel =
        SubscribeItemModel(titleIcon = config.getHomeSubscribeModel()?.getTitleIcon() ,
            isTermsAndConditionsAvailable = config.getHomeSubscribeModel()?.isTermsAndConditionsAvailable()
                ?: false ,
            dividerVisible = config.getHomeSubscribeModel()?.isDividerVisible() ?: false ,
            emailEditable = config.getHomeSubscribeModel()?.isEmailEditable() ?: true ,
            subscribeViewModel = ViewModelProviders.of(fragment).get(SubscribeViewModel::class.java)
        )

    /**
     * Depending on the cell parameters and the user is logged in it decides if the cell is enabled to display or not
     * @param config the configuration
     */
    fun isCellEnabledToDisplay(config: HomeConfigurationItemModel) =
        if (config.isSessionRequiredForCell()) {
            // Cells that need a session are shown only while SharedPreferencesManager reports a
            // logged-in user.
            isUserLoggedIn()
        } else {
            true
        }
}
