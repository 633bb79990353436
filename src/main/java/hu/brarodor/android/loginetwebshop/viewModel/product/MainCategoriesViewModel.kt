/*
 * Loads one category node from the product repository, chosen by fragmentData's mainCategoryType
 * and ids, publishes it through categoryNodesLiveData and turns that node's children into category
 * cell item models. fragmentData is lateinit, so it must be assigned before initLiveData or any of
 * the query methods run. isDiscountedFlagNeeded is written while loading and read when item models
 * are built, so createCategoryItemModels should run after initLiveData has picked its path,
 * typically when the LiveData emits.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CategoryTreeClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.MainCategoriesType
import hu.brarodor.android.loginetwebshop.model.configurationModel.lists.MainCategoriesConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.MainCategoriesFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.categoryItems.MainCategoryCellItemModel
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class MainCategoriesViewModel : ViewModel() {

    private val productRepository: ProductRepositoryInterface = RepositoryFactory.getProductRepository()
    lateinit var fragmentData: MainCategoriesFragmentData
    private var isDiscountedFlagNeeded = false

    /**
     * Evaluated once at construction: the FAB shows only if the main configuration lists
     * "MainCategoriesFragment" among its time-frame button targets.
     */
    val isFabVisible = ConfigurationManager.getMainConfiguration().timeFrameButtonTargets.contains("MainCategoriesFragment")
    val configuration: MainCategoriesConfigurationModel = ConfigurationManager.getMainCategoriesConfiguration()
    var categoryNodesLiveData = MutableLiveData<CategoryNode>()

    fun initLiveData() {
        // Skips reloading once a node has been delivered, but a request that is still waiting for
        // its callback is not detected, so two quick calls can start two requests.
        if (categoryNodesLiveData.value != null) return

        when (fragmentData.mainCategoryType) {
            MainCategoriesType.NORMAL -> {
                // Id priority is rootCategoryId, then subCategoryId, then the repository's root
                // id.
                val categoryId = fragmentData.rootCategoryId ?: fragmentData.subCategoryId ?: productRepository.getRootCategoryId()
                // The callback's second argument is ignored, and a null node leaves the LiveData
                // unchanged, so a failed load simply emits nothing.
                productRepository.getCategoryNode(categoryId) { categoryNode, _ ->
                    categoryNode ?: return@getCategoryNode
                    categoryNodesLiveData.value = categoryNode
                }
            }

            MainCategoriesType.DISCOUNTED -> {
                // With a rootCategoryId, the discounted type loads the node without discounted
                // client data and returns early, leaving isDiscountedFlagNeeded false.
                fragmentData.rootCategoryId?.let { categoryId ->
                    productRepository.getCategoryNode(categoryId) { categoryNode, _ ->
                        categoryNode ?: return@getCategoryNode
                        categoryNodesLiveData.value = categoryNode
                    }
                    return
                }

                val categoryId = fragmentData.subCategoryId ?: productRepository.getRootCategoryId()
                // Set before the request so that models built from the delivered node carry
                // isDiscounted = true.
                isDiscountedFlagNeeded = true
                productRepository.getCategoryNode(categoryId, CategoryTreeClientData(isDiscounted = true)) { categoryNode, _ ->
                    categoryNode ?: return@getCategoryNode
                    categoryNodesLiveData.value = categoryNode
                }
            }

            MainCategoriesType.DERMOCOSMETICS -> {
                // Loads only when rootCategoryId is present; without it, and for any type handled
                // by else, nothing is ever posted.
                fragmentData.rootCategoryId?.let {
                    productRepository.getCategoryNode(it) { categoryNode, _ ->
                        categoryNode ?: return@getCategoryNode
                        categoryNodesLiveData.value = categoryNode
                    }
                }
            }

            else -> {}
        }
    }

    fun isRoot(): Boolean {
        // True only for the normal type with no subCategoryId, even when a rootCategoryId is
        // given.
        return fragmentData.mainCategoryType == MainCategoriesType.NORMAL && fragmentData.subCategoryId == null
    }

    fun isDiscounted(): Boolean {
        return fragmentData.mainCategoryType == MainCategoriesType.DISCOUNTED
    }

    fun isSearchTitleBarNeeded(): Boolean = configuration.isSearchEnabledOnMainCategories

    fun isLoadingNeeded(): Boolean {
        // Only the discounted type reports loading, and only until a node arrives; normal types
        // return false even before their node loads.
        return fragmentData.mainCategoryType == MainCategoriesType.DISCOUNTED && categoryNodesLiveData.value == null
    }

    // ----------------
    // ITEM MODELS
    // ----------------

    fun createCategoryItemModels(categoryNode: CategoryNode): ArrayList<BaseItemModel> = createDetailedCategoryItemModels(categoryNode)

    private fun createDetailedCategoryItemModels(categoryNode: CategoryNode): ArrayList<BaseItemModel> {
        val list = arrayListOf<BaseItemModel>()
        categoryNode.children?.let {
            for (childCategoryNode in it) {
                val name = childCategoryNode.categoryName
                // Joins the grandchildren's names with ", ", for example children A, B and C give
                // "A, B, C" and a single child A gives "A"; null children give "".
                val subcategoryNameFlat = childCategoryNode.children?.fold("") { acc, node ->
                    val separator = if (acc == "") "" else ", "
                    acc + separator + node.categoryName
                } ?: ""

                list.add(
                    MainCategoryCellItemModel(
                        id = childCategoryNode.categoryId,
                        name = name,
                        imageUrl = childCategoryNode.imageUrl,
                        children = subcategoryNameFlat,
                        isChildrenEmpty = childCategoryNode.children?.isEmpty() ?: true,
                        productCount = childCategoryNode.numberOfItems,
                        isOnlyDiscountedCategoriesAvailable = (fragmentData.mainCategoryType == MainCategoriesType.DISCOUNTED),
                        isDiscounted = isDiscountedFlagNeeded
                    )
                )
            }
        }
        return list
    }
}
