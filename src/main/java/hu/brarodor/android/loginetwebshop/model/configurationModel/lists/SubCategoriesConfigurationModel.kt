package hu.brarodor.android.loginetwebshop.model.configurationModel.lists

import hu.brarodor.android.loginetwebshop.enumeration.SubCategoriesCalculationLogicType
import hu.brarodor.android.loginetwebshop.enumeration.SubCategoriesHeaderType
import hu.brarodor.android.loginetwebshop.model.configurationModel.home.CarouselConfigurationModel

/**
 * Sub categories screen does have its own type enum.
 *
 * @property subCategoriesCalculationLogicType Defines if the sub categories are loaded on Recycler normally/simple or in an expandable way
 * @property isCellOpenAnimEnabled Defines if the sub categories cell need to do open animation after clicking on the assigned header type
 * @property subCategoriesHeaderType Defines the type for the header on sub categories screen.
 * @property carouselModel Main carousel model on Sub Categories screen
 */

data class SubCategoriesConfigurationModel(
    val subCategoriesCalculationLogicType: SubCategoriesCalculationLogicType = SubCategoriesCalculationLogicType.SIMPLE,
    val isCellOpenAnimEnabled: Boolean = true,
    val subCategoriesHeaderType: SubCategoriesHeaderType = SubCategoriesHeaderType.IMAGE,
    val carouselModel: CarouselConfigurationModel? = null
)
