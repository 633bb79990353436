/*
 * Holds the description screen's fragment data and turns its product name and image URL into a
 * horizontally oriented product header model.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product.productDetail

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.enumeration.ProductHeaderOrientation
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductDescriptionFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductHeaderModel

class ProductDescriptionViewModel: ViewModel() {

    /**
     * Must be assigned before createProductHeaderModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentData: ProductDescriptionFragmentData

    fun createProductHeaderModel() = ProductHeaderModel(fragmentData.productName, fragmentData.imageURL, ProductHeaderOrientation.HORIZONTAL)
}
