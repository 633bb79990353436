/*
 * Displays one main-category cell. The layout is chosen once at construction from the configured
 * item type. bind then fills whichever views that layout holds from a MainCategoryCellItemModel
 * and wires the tap. The image loads through Glide with a listener that hides the progress bar
 * whether the load succeeds or fails. A tap opens either a product list, built by
 * navigateToProductList, or the category screen, depending on whether the category has children.
 */
package hu.brarodor.android.loginetwebshop.ui.view.categoryItems

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.enumeration.MainCategoryItemType
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.categoryItems.MainCategoryCellItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.MainCategoriesCellLayoutImpl
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class MainCategoryCellItemView: BaseView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    private val mainCategoryCellLayout: MainCategoriesCellLayoutImpl

    /**
     * Runs after the BaseView constructor, so context is already available. The configured item
     * type picks which of the four layouts is inflated into this view. The type is read only here,
     * so a configuration change affects only cells created afterwards.
     */
    init {
        when(ConfigurationManager.getMainCategoriesConfiguration().mainCategoryItemType) {
            MainCategoryItemType.detailed -> inflate(context, R.layout.view_detailed_main_category_item, this)
            MainCategoryItemType.simple -> inflate(context, R.layout.view_simple_main_category_item, this)
            MainCategoryItemType.iconed_simple -> inflate(context, R.layout.view_iconed_main_category_item, this)
            MainCategoryItemType.long_ -> inflate(context, R.layout.view_long_main_category_item, this)
        }

        // Created after inflation, so it is handed a view that already contains the chosen
        // layout's children. The safe calls below skip any view it reports as null, which lets a
        // layout variant leave some of them out.
        mainCategoryCellLayout = MainCategoriesCellLayoutImpl(this)
    }

    /**
     * Can be called again on a reused cell. The texts, the image, the discount flag and the click
     * listener are all set again, so nothing from the previous item is kept.
     */
    fun bind(itemModel: MainCategoryCellItemModel) {
        itemModel.run {
            mainCategoryCellLayout.categoryNameTextView?.text = name

            mainCategoryCellLayout.categoryImageView?.let {
                // Inside run, this is the model, so the view is named explicitly to tie the Glide
                // request to this view. RESOURCE caches the decoded image on disk, and
                // default_image is shown when loading fails.
                GlideApp.with(this@MainCategoryCellItemView)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.default_image)
                    .listener(object: RequestListener<Drawable>{
                        // Returning false lets Glide go on and show the error drawable; the
                        // listener only hides the spinner.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            mainCategoryCellLayout.loadingProgressBar?.gone()
                            return false
                        }

                        // Hides the spinner once an image arrives, whether from cache or network.
                        // Returning false leaves setting the drawable on the target to Glide.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            mainCategoryCellLayout.loadingProgressBar?.gone()
                            return false
                        }
                    })
                    .into(it)
            }
            mainCategoryCellLayout.subCategoriesTextView?.text = children
            // The count is passed as a string argument to the product_count_result format; for
            // example, 42 becomes the argument "42".
            mainCategoryCellLayout.productCountTextView?.text = context.getString(R.string.product_count_result, productCount.toString())

            // Both branches are needed: without the explicit gone, a reused cell could keep the
            // flag of an earlier discounted item.
            if(isDiscounted) mainCategoryCellLayout.discountFlagImageView?.visible()
            else mainCategoryCellLayout.discountFlagImageView?.gone()

            // A category with no children opens the product list directly; any other category
            // opens the category screen for the same id. Both paths pass on the discounted-only
            // flag.
            mainCategoryCellLayout.cellContainerConstraintLayout?.setOnClickListener {
                if (isChildrenEmpty) navigateToProductList(id, name, isOnlyDiscountedCategoriesAvailable)
                else NavigationManager.navigateToCategory(id, isOnlyDiscountedCategoriesAvailable)
            }
        }
    }

    /**
     * Packs the category into ProductListFragmentData. A null name becomes an empty string, and
     * the discounted-only flag is passed as isDiscounted in the client data.
     */
    private fun navigateToProductList(categoryId: String, categoryName: String?, isOnlyDiscountedCategoriesAvailable: Boolean) {
        val productListFragmentData = ProductListFragmentData(
            categoryName.orEmpty(),
            clientData = ProductListClientData(
                categoryId = categoryId,
                isDiscounted = isOnlyDiscountedCategoriesAvailable
            )
        )

        NavigationManager.navigateToProductList(productListFragmentData)
    }
}
