/*
 * Builds the key-features screen's horizontal header and a single key-features item, both from
 * fragmentData, which must be assigned before either builder is called. The header and the item
 * share the same product name and image URL.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product.productDetail

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.enumeration.ProductHeaderOrientation
import hu.brarodor.android.loginetwebshop.enumeration.ProductKeyFeaturesType
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductKeyFeaturesFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductHeaderModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductKeyFeaturesItemModel

class ProductKeyFeaturesViewModel: ViewModel() {

    lateinit var fragmentData: ProductKeyFeaturesFragmentData

    fun createProductHeaderModel() = ProductHeaderModel(fragmentData.productName, fragmentData.imageURL, ProductHeaderOrientation.HORIZONTAL)

    /**
     * Passes the fragment's keyFeatureItemModels list through whole, with the type fixed to
     * SHOW_ALL, alongside the title, image URL and product name.
     */
    fun createProductKeyFeaturesItemModel() =
        ProductKeyFeaturesItemModel(fragmentData.title, fragmentData.imageURL, fragmentData.productName, fragmentData.keyFeatureItemModels, ProductKeyFeaturesType.SHOW_ALL)
}
