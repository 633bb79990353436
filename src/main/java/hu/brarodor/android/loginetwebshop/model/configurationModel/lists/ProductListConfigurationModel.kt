package hu.brarodor.android.loginetwebshop.model.configurationModel.lists

import hu.brarodor.android.loginetwebshop.enumeration.ProductDescriptionTextFormat
import hu.brarodor.android.loginetwebshop.enumeration.ProductListType

import java.util.ArrayList

/**
 * Product list screen does have its own type enum.
 *
 * @property productListType Product presentation type for the list
 * @property isGridLayoutNeeded Defines whether grid layout should be applied
 * @property gridCount How many products should be displayed in one row.
 * @property descriptionTextFormat Payload contains a product description which could be in different formats
 * @property moreOptions More options items to the product list
 * @property packagePrimaryParameterKey If there is only one package parameter which is meant to be the most important
 * for customer, the key of that parameter could be defined here.
 */
data class ProductListConfigurationModel(
    val productListType: ProductListType,
    val isGridLayoutNeeded: Boolean = false,
    val gridCount: Int = 1,
    val descriptionTextFormat: ProductDescriptionTextFormat = ProductDescriptionTextFormat.MARKDOWN,
    val moreOptions: ArrayList<MoreOptionConfigurationModel> = ArrayList(),
    val packagePrimaryParameterKey: String = "",
)
