/*
 * Keeps the app-wide list of products picked for side-by-side comparison in one LiveData that
 * screens observe, and every change assigns a new or modified list to its value. Comparability
 * comes from the category tree, which is loaded once on first access. A candidate joins only if
 * its category path shares a comparable node with that of the first listed product.
 * addProductToCompare runs its checks in a fixed order and reports the result through one
 * AddProductListener callback.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import androidx.lifecycle.MutableLiveData
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.enumeration.CompareViewTargetScreenType
import hu.brarodor.android.loginetwebshop.model.configurationModel.CompareConfigurationModel

object CompareProductsManager {

    private val config: CompareConfigurationModel
    /**
     * Root of the category tree; if it is null, every lookup yields null and nothing counts as
     * comparable.
     */
    private val mainCategoryNode: CategoryNode?

    private val productsToCompareLiveData = MutableLiveData<ArrayList<Product>>()

    /**
     * Callbacks default to empty bodies, so implementers override only what they need; each
     * addProductToCompare call fires exactly one of them.
     */
    interface AddProductListener {
        fun itemAdded() {}
        fun firstItemAdded() {}
        fun lastItemAdded() {}
        fun comparisionListIsFull() {}
        fun notComparableProduct() {}
        fun alreadyAdded() {}
    }

    init {
        config = ConfigurationManager.getCompareConfigurationModel()
        mainCategoryNode = RepositoryFactory.getProductRepository()
            .getCategoryNodeById(RepositoryFactory.getProductRepository().getRootCategoryId())
    }

    fun getProductsToCompareLiveData() = productsToCompareLiveData

    fun isComparable(categoryNodeId: String?): Boolean {
        return findCategoryNode(categoryNodeId)?.pathHasComparableNode() ?: false
    }

    /**
     * True when the comparable nodes on both category paths overlap; a null or unknown id gives
     * false.
     */
    fun isComparableWith(categoryNodeId: String?, otherCategoryNodeId: String?): Boolean {
        if (categoryNodeId == null || otherCategoryNodeId == null) return false

        val categoryNodeA = findCategoryNode(categoryNodeId)
        val categoryNodeB = findCategoryNode(otherCategoryNodeId)

        if (categoryNodeA != null && categoryNodeB != null) {
            val pathA = categoryNodeA.getComparableNodesOfPath()
            val pathB = categoryNodeB.getComparableNodesOfPath()
            return pathA.intersect(pathB).isNotEmpty()
        } else return false
    }

    fun findCategoryNode(categoryId: String?): CategoryNode? {
        categoryId?.let {
            return mainCategoryNode?.searchNode(categoryId)
        }
        return null
    }

    /**
     * Every candidate is checked against the first product's default variant's first category, not
     * against each of the other listed products.
     */
    fun addProductToCompare(product: Product, selectedVariantId: String, listener: AddProductListener) {
        var referenceCategoryId: String? = null

        if (!productsToCompareLiveData.value.isNullOrEmpty()) {
            val referenceProduct = productsToCompareLiveData.value?.firstOrNull()
            referenceProduct?.findDefaultVariant()?.let { referenceVariant ->
                referenceCategoryId = referenceVariant.firstCategoryId()
            }
        }
        val productToAddCategoryId = product.findDefaultVariant().firstCategoryId()

        // A duplicate is reported even when the list is full, and fullness is reported before
        // comparability; an empty list skips the comparability test, so the first product is never
        // rejected as incomparable.
        when {
            isProductVariantAlreadyAdded(selectedVariantId) -> listener.alreadyAdded()

            isCompareListFull() -> listener.comparisionListIsFull()

            !productsToCompareLiveData.value.isNullOrEmpty() &&
                    !isComparableWith(
                        referenceCategoryId,
                        productToAddCategoryId
                    ) -> listener.notComparableProduct()

            else -> {
                addProduct(product)
                when {
                    // Checked first, so a limit of 1 yields firstItemAdded; with a limit of 4 and
                    // three items held, the fourth add fires lastItemAdded and the next call fires
                    // comparisionListIsFull.
                    isOnlyOneItemOnCompareList() -> listener.firstItemAdded()

                    isCompareListFull() -> listener.lastItemAdded()

                    else -> listener.itemAdded()
                }
            }
        }
    }

    fun removeProduct(variantId: String) {
        val removableProduct =
            productsToCompareLiveData.value?.firstOrNull { variantId == it.defaultVariantId }
        removableProduct?.let {
            // The list is modified in place, then reassigned so LiveData notifies observers.
            productsToCompareLiveData.value = (productsToCompareLiveData.value ?: ArrayList()).apply { remove(it) }
        }
    }

    fun removeAllProduct() {
        productsToCompareLiveData.value = null
    }

    fun getComparedProduct(variantId: String) =
        productsToCompareLiveData.value?.firstOrNull { it.defaultVariantId == variantId }

    fun addNewComparableProduct(product: Product) {
        // Replaces the list with this product alone, skipping the checks in addProductToCompare.
        productsToCompareLiveData.value = ArrayList<Product>().apply { add(product.mutate()) }
    }

    private fun addProduct(product: Product) {
        productsToCompareLiveData.value = (productsToCompareLiveData.value?: ArrayList()).apply { add(product.mutate()) }
    }

    fun isProductVariantAlreadyAdded(variantId: String): Boolean {
        return productsToCompareLiveData.value?.firstOrNull { it.defaultVariantId == variantId } != null
    }

    /**
     * Output follows the configured order; unmapped types are skipped.
     */
    fun getCompareViewTargetFragmentNames(): ArrayList<String> {
        val screenNames = ArrayList<String>()
        config.compareViewTargetScreens.forEach {
            when (it) {
                CompareViewTargetScreenType.PRODUCT_LIST -> screenNames.add("ProductListFragment")
                CompareViewTargetScreenType.PRODUCT_DETAIL -> screenNames.add("ProductDetailFragment")
                CompareViewTargetScreenType.HOME -> screenNames.add("HomeFragment")
                else -> {}
            }
        }
        return screenNames
    }

    fun getComparableProductsSize() = productsToCompareLiveData.value?.size ?: 0

    /**
     * Full means exactly equal to the configured limit.
     */
    private fun isCompareListFull() = getComparableProductsSize() == config.compareItemLimit

    private fun isOnlyOneItemOnCompareList() = productsToCompareLiveData.value?.size == 1
}
