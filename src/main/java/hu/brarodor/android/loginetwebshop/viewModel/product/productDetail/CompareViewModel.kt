/*
 * Loads up to two products and builds the cards and property rows of a side-by-side comparison,
 * with index 0 as the left column and index 1 as the right. fragmentData must be set and
 * loadProducts must finish before the builders are used, since they read products. removeProduct
 * edits both this list and the shared compare list of CompareProductsManager.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product.productDetail

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductParameter
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.fragmentData.CompareFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.compare.CompareProductCardItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.compare.ComparePropertyItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.util.manager.CompareProductsManager

/**
 * Two-column comparison. Without client data the products come from the compare list; with client
 * data (a product and its related list) the product is compared with the first related product.
 */
class CompareViewModel : ViewModel() {

    private val productRepository: ProductRepositoryInterface = RepositoryFactory.getProductRepository()

    lateinit var fragmentData: CompareFragmentData

    var products = ArrayList<Product>()
        private set

    fun loadProducts(completion: (error: String?) -> Unit) {
        val clientData = fragmentData.clientData
        val itemId = clientData?.itemId
        if (clientData == null || itemId == null) {
            // The ArrayList constructor copies the compare list, so edits here do not change the
            // live data's list in place; an absent value gives no products.
            products = ArrayList(CompareProductsManager.getProductsToCompareLiveData().value ?: arrayListOf())
            completion(null)
            return
        }
        // If the detail fails, its error is reported and products stays unchanged.
        productRepository.getProductDetail(itemId) { product, error ->
            if (product == null) {
                completion(error)
            } else {
                productRepository.getProductList(clientData, ProductListRequestType.INITIAL) { productList, listError ->
                    products = arrayListOf(product)
                    // Skips entries with the same item id, so the product is never compared with
                    // itself.
                    productList?.products?.firstOrNull { it.itemId != product.itemId }?.let { products.add(it) }
                    completion(if (productList == null) listError else null)
                }
            }
        }
    }

    /**
     * Takes the product off this screen and off the compare list.
     */
    fun removeProduct(variantId: String) {
        // Removes every product whose default variant id matches.
        products.removeAll { it.defaultVariantId == variantId }
        CompareProductsManager.removeProduct(variantId)
    }

    fun createProductCardItemModel(index: Int): CompareProductCardItemModel? {
        // An index beyond the list gives null, for example index 1 when only one product is
        // loaded.
        val product = products.getOrNull(index) ?: return null
        return CompareProductCardItemModel(product.itemId, product.defaultVariantId, product.productImage,
                product.productFullName())
    }

    /**
     * Rows: price, unit price, rating, then every parameter that either product has, in the order
     * of first appearance. A value one side lacks is shown as "-"; differing values are
     * highlighted.
     */
    fun createPropertyItemModels(resources: Resources): ArrayList<ComparePropertyItemModel> {
        // Without a left product there are no rows. A missing right product marks the right column
        // empty instead.
        val left = products.getOrNull(0)?.findDefaultVariant() ?: return arrayListOf()
        val right = products.getOrNull(1)?.findDefaultVariant()
        val isRightSideEmpty = right == null
        val itemModels = arrayListOf<ComparePropertyItemModel>()

        itemModels.add(createValueItemModel(resources.getString(R.string.price), null,
                left.formattedRealPrice(), right?.formattedRealPrice(), isRightSideEmpty))
        itemModels.add(createValueItemModel(resources.getString(R.string.price_per_unit), null,
                left.formattedUnitPriceWithUnit(), right?.formattedUnitPriceWithUnit(), isRightSideEmpty))
        // A missing rating counts as 0; the right value is null only when there is no right
        // product.
        itemModels.add(ComparePropertyItemModel(name = resources.getString(R.string.reviews),
                leftReviewValue = left.reviewSum?.average ?: 0f,
                rightReviewValue = if (isRightSideEmpty) null else right?.reviewSum?.average ?: 0f,
                isRightSideEmpty = isRightSideEmpty))

        // Primary parameters come before product parameters. Because left names come before right
        // names, the distinct names follow first appearance, left side first.
        val leftParameters = (left.primaryParameters ?: arrayListOf()) + (left.productParameters ?: arrayListOf())
        val rightParameters = (right?.primaryParameters ?: arrayListOf()) + (right?.productParameters ?: arrayListOf())
        (leftParameters + rightParameters).map { it.name }.distinct().forEach { name ->
            val leftParameter = leftParameters.findParameter(name)
            // Matches by name only, so when one side repeats a name, its first entry is used.
            val rightParameter = rightParameters.findParameter(name)
            // The description is taken from the left parameter, falling back to the right one.
            itemModels.add(createValueItemModel(name, leftParameter?.description ?: rightParameter?.description,
                    leftParameter?.value, rightParameter?.value, isRightSideEmpty))
        }
        return itemModels
    }

    private fun List<ProductParameter>.findParameter(name: String) = firstOrNull { it.name == name }

    private fun createValueItemModel(name: String, description: String?, leftValue: String?, rightValue: String?,
                                     isRightSideEmpty: Boolean): ComparePropertyItemModel {
        // The highlight compares the raw values before the "-" fallback. Example: left "500 mg"
        // and right null show "500 mg" and "-", highlighted; both null show "-" twice, not
        // highlighted; an empty right side never highlights.
        return ComparePropertyItemModel(name = name,
                description = description,
                leftValue = leftValue ?: "-",
                rightValue = if (isRightSideEmpty) null else rightValue ?: "-",
                isValueHighlighted = !isRightSideEmpty && leftValue != rightValue,
                isRightSideEmpty = isRightSideEmpty)
    }
}
