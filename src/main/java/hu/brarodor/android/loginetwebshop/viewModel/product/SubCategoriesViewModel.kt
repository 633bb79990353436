/*
 * Loads one category node from the product repository into live data and turns its children into
 * item models for a sub-categories list, optionally headed by a product carousel. The fragment
 * must assign fragmentData before anything else runs, then call initLiveData. It observes
 * subCategoryNodeLiveData and passes the delivered node to createSubCategoriesItemModels. That
 * method reads the configuration and the opened-cell state stored through the two setters. Each
 * child becomes one item with a count, a click action and a one-level list of its own children.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CategoryTreeClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.SubCategoriesCalculationLogicType
import hu.brarodor.android.loginetwebshop.enumeration.SubCategoriesHeaderType
import hu.brarodor.android.loginetwebshop.enumeration.SubCategoriesItemClickAction
import hu.brarodor.android.loginetwebshop.enumeration.SubCategoriesType
import hu.brarodor.android.loginetwebshop.model.configurationModel.lists.SubCategoriesConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.SubCategoriesFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.SubCategoriesItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.carousel.CarouselModel
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.carousel.CarouselViewModel

import java.util.ArrayList

class SubCategoriesViewModel : ViewModel() {

    private val productRepository: ProductRepositoryInterface =
        RepositoryFactory.getProductRepository()

    /**
     * Must be assigned before isLoadingNeeded, initLiveData or item building reads it, since
     * reading an unassigned lateinit property throws.
     */
    lateinit var fragmentData: SubCategoriesFragmentData

    /**
     * Evaluated once at construction: true when the main configuration lists this fragment's name
     * among the time frame button targets.
     */
    val isFabVisible: Boolean =
        ConfigurationManager.getMainConfiguration()
            .timeFrameButtonTargets.contains("SubCategoriesFragment")

    /**
     * True only for the filtered discounted type while no node has arrived yet, so the caller can
     * show loading until the repository callback fills the live data.
     */
    fun isLoadingNeeded() = fragmentData.subCategoriesType == SubCategoriesType.FILTERED_DISCOUNTED_NODES && subCategoryNodeLiveData.value == null

    val configuration: SubCategoriesConfigurationModel =
        ConfigurationManager.getSubCategoriesConfiguration()

    fun isCarouselNeeded() =
        configuration.subCategoriesHeaderType === SubCategoriesHeaderType.PRODUCT_CAROUSEL

    fun isHeaderImageNeeded() =
        configuration.subCategoriesHeaderType === SubCategoriesHeaderType.IMAGE

    /**
     * Set to true by initLiveData for the filtered discounted type and never reset here.
     */
    var isDiscountedFlagNeeded: Boolean = false

    /**
     * Stays null until a repository callback delivers a non-null node.
     */
    var subCategoryNodeLiveData = MutableLiveData<CategoryNode>()

    /**
     * Together with openedHeight, this records the expanded cell so a rebuilt list marks the same
     * cell open at the same height.
     */
    private var openedCategoryId: String = ""
    private var openedHeight: Int = 0

    fun setOpenedCategoryId(categoryId: String) {
        openedCategoryId = categoryId
    }

    fun setOpenedHeight(value: Int) {
        openedHeight = value
    }

    fun initLiveData() {
        // Once a node is held, repeated calls return early and do not fetch again.
        if (subCategoryNodeLiveData.value != null) {
            return
        }
        // Only these two types use the plain fetch; the filtered type is handled below, and any
        // other type fetches nothing.
        if (fragmentData.subCategoriesType == SubCategoriesType.NORMAL ||
            fragmentData.subCategoriesType == SubCategoriesType.DISCOUNTED_NODES
        ) {
            // A null node leaves the live data unchanged, and the exception argument is not read.
            productRepository.getCategoryNode(fragmentData.categoryId) { categoryNode, exception ->
                categoryNode?.let {
                    subCategoryNodeLiveData.value = it
                }
            }
        } else if (fragmentData.subCategoriesType == SubCategoriesType.FILTERED_DISCOUNTED_NODES) {
            isDiscountedFlagNeeded = true
            // Same fetch, but with client data built with true; the discounted flag is set before
            // the request starts.
            productRepository.getCategoryNode(fragmentData.categoryId, CategoryTreeClientData(true)) { categoryNode, exception ->
                categoryNode?.let {
                    subCategoryNodeLiveData.value = it
                }
            }
        }
    }

    fun createCarouselModel(fragment: Fragment, categoryId: String?): CarouselModel? {
        // Writes the id into the configuration's carousel client data before building, so later
        // reads of that object see it, including a null id.
        configuration.carouselModel?.clientData?.categoryId = categoryId
        // Returns null when the fragment has no context or the carousel configuration has no
        // client data.
        return if (fragment.context != null && configuration.carouselModel?.clientData != null) {
            CarouselModel.createModelFromConfig(
                fragment.context!!,
                ViewModelProviders.of(fragment).get(CarouselViewModel::class.java),
                configuration.carouselModel.clientData,
                configuration.carouselModel.backgroundColor,
                configuration.carouselModel.titleTextResourceId,
                configuration.carouselModel.titleTextColor,
                configuration.carouselModel.iconResourceId,
                configuration.carouselModel.iconColor,
                configuration.carouselModel.headerNeeded,
                configuration.carouselModel.headerBackgroundColor,
                configuration.carouselModel.cellType,
                configuration.carouselModel.isVisibleBeforeDataAvailable
            )
        } else {
            null
        }
    }

    /**
     * Produces one item per direct child of the node; a node with null children yields an empty
     * list.
     */
    fun createSubCategoriesItemModels(categoryNode: CategoryNode): ArrayList<SubCategoriesItemModel> {
        val viewModels = ArrayList<SubCategoriesItemModel>()
        categoryNode.children?.let { children ->
            children.forEach {
                // SIMPLE takes the child's own numberOfItems; otherwise countChildren sums its
                // children, e.g. grandchildren holding 3 and 5 items give 8.
                var childrenCount = if (configuration.subCategoriesCalculationLogicType == SubCategoriesCalculationLogicType.SIMPLE) {
                    it.numberOfItems
                } else {
                    countChildren(it)
                }
                var action = SubCategoriesItemClickAction.NAVIGATE_TO_PRODUCT_LIST
                // Leaves open the product list. With the open animation enabled, a non-leaf child
                // animates in place only if every grandchild is a leaf, and navigates to another
                // sub-categories screen if any grandchild has children. Without the animation,
                // every non-leaf child navigates.
                if (!it.isLeaf()) {
                    if (configuration.isCellOpenAnimEnabled) {
                        val firstNonLeafChild = it.children?.firstOrNull{firstChild -> !firstChild.isLeaf()}
                        action = if (firstNonLeafChild != null) {
                            SubCategoriesItemClickAction.NAVIGATE_TO_SUBCATEGORIES
                        } else {
                            SubCategoriesItemClickAction.ANIMATION
                        }
                    } else {
                        action = SubCategoriesItemClickAction.NAVIGATE_TO_SUBCATEGORIES
                    }
                }

                val subCategoriesItemViewModel = SubCategoriesItemModel(
                    categoryId = it.categoryId,
                    categoryName = it.categoryName,
                    count = childrenCount,
                    children = createChildrenItemModels(it),
                    subCategoriesItemClickAction = action,
                    isOpen = it.categoryId == openedCategoryId,
                    openedHeight = openedHeight,
                    isOnlyDiscountedCategoriesAvailable = isDiscounted())
                viewModels.add(subCategoriesItemViewModel)
            }
        }
        return viewModels
    }

    /**
     * True for both discounted types, so every item in the list carries the same flag.
     */
    private fun isDiscounted() =
        fragmentData.subCategoriesType == SubCategoriesType.FILTERED_DISCOUNTED_NODES || fragmentData.subCategoriesType == SubCategoriesType.DISCOUNTED_NODES

    /**
     * Goes only one level deep: these nested items get no children of their own and always open
     * the product list.
     */
    private fun createChildrenItemModels(categoryNode: CategoryNode): ArrayList<SubCategoriesItemModel> {
        val viewModels = ArrayList<SubCategoriesItemModel>()

        categoryNode.children?.let { children ->
            children.forEach {
                val subCategoriesItemViewModel =
                    createSubCategoriesItemModel(it)
                viewModels.add(subCategoriesItemViewModel)
            }
        }

        return viewModels
    }

    private fun createSubCategoriesItemModel(categoryNode: CategoryNode): SubCategoriesItemModel {
        return SubCategoriesItemModel(
            categoryId = categoryNode.categoryId,
            categoryName = categoryNode.categoryName,
            count = categoryNode.numberOfItems,
            subCategoriesItemClickAction = SubCategoriesItemClickAction.NAVIGATE_TO_PRODUCT_LIST,
            isOnlyDiscountedCategoriesAvailable = isDiscounted()
        )
    }

    /**
     * A present but empty children list yields the node's own numberOfItems, e.g. 4 gives 4.
     * Children holding 2 and 3 give 5 without adding the node's own count. Null children give 0.
     */
    private fun countChildren(child: CategoryNode): Int {
        var count = 0
        if (child.children?.isEmpty() == true) {
            count += child.numberOfItems
        }
        child.children?.let { children ->
            children.forEach {
                count += it.numberOfItems
            }
        }
        return count
    }
}
