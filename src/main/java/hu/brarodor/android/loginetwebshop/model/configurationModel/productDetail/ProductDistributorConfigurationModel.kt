/*
 * Data class with one string key, compared by value.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail

data class ProductDistributorConfigurationModel(
    val distributorKey: String
)
