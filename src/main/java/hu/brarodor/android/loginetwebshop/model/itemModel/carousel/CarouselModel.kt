package hu.brarodor.android.loginetwebshop.model.itemModel.carousel

import android.content.Context
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.enumeration.CarouselItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.util.manager.ResourceReader
import hu.brarodor.android.loginetwebshop.viewModel.carousel.CarouselViewModel

/**
 * Model class for carousel item.
 *
 * @see BaseItemModel
 *
 * @property viewModel CarouselViewModel, view model of the carousel
 * @property clientData ProductListClientData?, optional fixed set of products
 * @property backgroundColor Int(@ColorRes)?, background color of the whole feature
 * @property titleText String?, header text of carousel item
 * @property titleTextColor Int(@ColorRes)?, color of the text
 * @property iconResourceId Int(@DrawableRes)?, header icon
 * @property iconColor Int(@ColorRes)?, color of icon
 * @property headerNeeded Boolean, show header or not
 * @property headerBackgroundColor Int(@ColorRes)?, header background color
 * @property isVisibleBeforeDataAvailable Boolean, whether the carousel is visible before its data is available
 * @property cellType CarouselItemType, type of cell to show in
 * @property scrollPosition Int, current scroll position
 */
data class CarouselModel(
    val viewModel: CarouselViewModel,
    val clientData: ProductListClientData? = null,
    val backgroundColor: Int? = null,
    val titleText: String? = null,
    val titleTextColor: Int? = null,
    val iconResourceId: Int? = null,
    val iconColor: Int? = null,
    val headerNeeded: Boolean = false,
    val headerBackgroundColor: Int? = null,
    val isVisibleBeforeDataAvailable: Boolean = false,
    val cellType: CarouselItemType = CarouselItemType.HORIZONTAL,
    var scrollPosition: Int = 0
) : BaseItemModel() {

    /**
     * scrollPosition is a var in the primary constructor, so changing it also changes equals,
     * hashCode and copy results for this data class.
     */
    companion object {
        /**
         * Factory method to create carousel item model
         *
         * @param context Context, context
         * @param viewModel CarouselViewModel, view model of the carousel
         * @param clientData ProductListClientData?, optional fixed set of products
         * @param backgroundColor String?, color resource name
         * @param titleTextResourceId String?, string resource name of the header text
         * @param titleTextColor String?, text color resource name
         * @param iconResourceId String?, icon drawable name
         * @param iconColor String?, icon color resource name
         * @param headerNeeded Boolean, show header or not
         * @param headerBackgroundColor String?, header background color resource name
         * @param cellType CarouselItemType, type of cell to show in
         * @param isVisibleBeforeDataAvailable Boolean, whether the carousel is visible before its data is available
         */
        fun createModelFromConfig(
            context: Context,
            viewModel: CarouselViewModel,
            clientData: ProductListClientData? = null,
            backgroundColor: String? = null,
            titleTextResourceId: String? = null,
            titleTextColor: String? = null,
            iconResourceId: String? = null,
            iconColor: String? = null,
            headerNeeded: Boolean = false,
            headerBackgroundColor: String? = null,
            cellType: CarouselItemType,
            isVisibleBeforeDataAvailable: Boolean = false
        ): CarouselModel {
            // Each lookup runs only when a name is given. A null name skips the lookup and leaves
            // that field null. All names are resolved against context.packageName, so the
            // resources must be in the app's own package.
            val backgroundColorId = backgroundColor?.let {
                ResourceReader.getColorIdentifier(
                    context.resources, backgroundColor, context.packageName
                )
            }

            // Unlike the other lookups, this stores the resolved string itself, not a resource id,
            // because the model keeps titleText as text.
            val titleText =
                titleTextResourceId?.let { ResourceReader.getString(context.resources, it, context.packageName) }

            val titleTextColorId = titleTextColor?.let {
                ResourceReader.getColorIdentifier(context.resources, titleTextColor, context.packageName)
            }

            val iconDrawableId = iconResourceId?.let {
                ResourceReader.getDrawableIdentifier(context.resources, iconResourceId, context.packageName)
            }

            val iconColorId = iconColor?.let {
                ResourceReader.getColorIdentifier(context.resources, iconColor, context.packageName)
            }

            // The header color is resolved even when headerNeeded is false.
            val headerBackgroundColorId = headerBackgroundColor?.let {
                ResourceReader.getColorIdentifier(
                    context.resources,
                    headerBackgroundColor,
                    context.packageName
                )
            }

            // Arguments are positional, so they must follow the constructor order:
            // isVisibleBeforeDataAvailable comes before cellType here, the reverse of this
            // method's parameters. Swapping two of the Int? ids would still compile.
            // scrollPosition is not passed, so a new model always starts at 0.
            return CarouselModel(
                viewModel,
                clientData,
                backgroundColorId,
                titleText,
                titleTextColorId,
                iconDrawableId,
                iconColorId,
                headerNeeded,
                headerBackgroundColorId,
                isVisibleBeforeDataAvailable,
                cellType
            )
        }
    }
}
