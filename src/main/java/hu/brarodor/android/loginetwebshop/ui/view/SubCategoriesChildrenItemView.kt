/*
 * Shows one subcategory row with its name and product count, and opens the product list for that
 * category when the row is tapped; bind fills the row and its click handler passes the model's
 * values to navigateToProductList.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.SubCategoriesItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemSubCategoryChildrenBinding
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class SubCategoriesChildrenItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    /**
     * The layout is inflated with attach set to true, so it becomes this view's child when the
     * view is constructed.
     */
    private val binding = ListItemSubCategoryChildrenBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: SubCategoriesItemModel) {
        binding.categoryNameTextView.text = model.categoryName
        // The count is turned into text and used as the format argument, so a count of 12 fills
        // the resource's placeholder with "12".
        binding.resultsCountTextView.text = context.getString(R.string.product_count_result, model.count.toString())
        // Each bind sets a new listener, so a reused view opens the category it was last bound to.
        binding.rootRelativeLayout.setOnClickListener {
            navigateToProductList(
                model.categoryId,
                model.categoryName,
                model.isOnlyDiscountedCategoriesAvailable
            )
        }
    }

    private fun navigateToProductList(categoryId: String?, categoryName: String?, isOnlyDiscountedCategoriesAvailable: Boolean) {
        // The category name becomes the list title, while the id and discount flag go into the
        // client data.
        val data = ProductListFragmentData(
            listTitle = categoryName,
            clientData = ProductListClientData(
                isDiscounted = isOnlyDiscountedCategoriesAvailable,
                categoryId = categoryId
            )
        )
        NavigationManager.navigateToProductList(data)
    }
}
