/*
 * Holds the ordered list of block configurations for a product detail screen.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail

data class ProductDetailsConfigurationModel(
    val productDetailConfigurationItemModels: Array<ProductDetailConfigurationItemModel>
) {

    /**
     * A data class would compare the array by reference, so equality compares the elements
     * pairwise instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailsConfigurationModel) return false

        if (!productDetailConfigurationItemModels.contentEquals(other.productDetailConfigurationItemModels)) return false

        return true
    }

    /**
     * Must stay consistent with equals: arrays with equal contents give equal hashes.
     */
    override fun hashCode(): Int {
        return productDetailConfigurationItemModels.contentHashCode()
    }
}
