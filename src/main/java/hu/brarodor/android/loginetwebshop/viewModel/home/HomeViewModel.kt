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
        val itemCount = config.homeQuickActionsModel?.quickActionsConfigurationItemModels?.size ?: 1
        val numberOfColumns = config.homeQuickActionsModel?.numberOfColumns ?: 1
        val tileHeight = resources.getDimension(R.dimen.home_tile_height).toInt()
        // Rounded up: 6 items in 3 columns give 2 rows, and 5 items in 3 columns give 2 as well. A
        // column count of 0 throws ArithmeticException.
        val rowCount = (itemCount + numberOfColumns - 1) / numberOfColumns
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
            config = config.homeQuickActionsModel,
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
            collectionId = config.homeBannerModel?.collectionId ?: CollectionId.banners,
            ViewModelProviders.of(fragment).get(CollectionViewModel::class.java))

    /**
     * Creates the collection item model
     * @param fragment the fragment
     * @param config the configuration
     * @return the collection item model
     */
    fun createCollectionModel(fragment: Fragment , config: HomeConfigurationItemModel) =
        CollectionItemModel(config.homeCollectionModel?.collectionId ,
            config.homeCollectionModel?.titleTextRes ,
            ViewModelProviders.of(fragment).get(CollectionViewModel::class.java))

    /**
     * Creates the small collection item model
     * @param fragment the fragment
     * @param config the configuration
     * @return the small collection item model
     */
    fun createSmallCollectionModel(fragment: Fragment , config: HomeConfigurationItemModel) =
        SmallCollectionItemModel(
            collectionId = config.homeSmallCollectionModel?.collectionId,
            ViewModelProviders.of(fragment).get(CollectionViewModel::class.java))

    /**
     * Creates the carousel item model
     * @param fragment the fragment
     * @param config the configuration
     * @return the carousel item model
     */
    fun createCarouselModel(fragment: Fragment , config: HomeConfigurationItemModel): CarouselModel? =
        if (fragment.context != null && config.carouselModel?.clientData != null) {
            // The condition above checked context and client data for null, but each !! reads the
            // value again, so it relies on the same non-null values being returned.
            // CarouselViewModel is fragment scoped, so rebuilds for this fragment reuse one
            // instance.
            CarouselModel.createModelFromConfig(context = fragment.context!! ,
                viewModel = ViewModelProviders.of(fragment).get(CarouselViewModel::class.java),
                clientData = config.carouselModel!!.clientData!! ,
                backgroundColor = config.carouselModel!!.backgroundColor ,
                titleTextResourceId = config.carouselModel!!.titleTextResourceId ,
                titleTextColor = config.carouselModel!!.titleTextColor ,
                iconResourceId = config.carouselModel!!.iconResourceId ,
                iconColor = config.carouselModel!!.iconColor ,
                headerNeeded = config.carouselModel!!.headerNeeded ,
                headerBackgroundColor = config.carouselModel!!.headerBackgroundColor ,
                cellType = config.carouselModel!!.cellType ,
                isVisibleBeforeDataAvailable = config.carouselModel!!.isVisibleBeforeDataAvailable)
        } else null

    /**
     * Creates the subscribe item model
     * @param fragment the fragment
     * @param config the configuration
     * @return the subscribe item model
     */
    fun createSubscribeModel(fragment: Fragment , config: HomeConfigurationItemModel): SubscribeItemModel =
        SubscribeItemModel(titleIconRes = config.homeSubscribeModel?.titleIcon ,
            isTermsAndConditionsAvailable = config.homeSubscribeModel?.isTermsAndConditionsAvailable
                ?: false ,
            isDividerVisible = config.homeSubscribeModel?.isDividerVisible ?: false ,
            isEmailEditable = config.homeSubscribeModel?.isEmailEditable ?: true ,
            viewModel = ViewModelProviders.of(fragment).get(SubscribeViewModel::class.java)
        )

    /**
     * Depending on the cell parameters and the user is logged in it decides if the cell is enabled to display or not
     * @param config the configuration
     */
    fun isCellEnabledToDisplay(config: HomeConfigurationItemModel) =
        if (config.isSessionRequiredForCell) {
            // Cells that need a session are shown only while SharedPreferencesManager reports a
            // logged-in user.
            isUserLoggedIn()
        } else {
            true
        }
}
