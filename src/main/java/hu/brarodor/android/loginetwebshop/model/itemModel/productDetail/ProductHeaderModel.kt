package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.enumeration.ProductHeaderOrientation

/**
 * @property productName text of product name
 * @property imageUrl url of the header image
 * @property productHeaderOrientation orientation of the header
 * */
data class ProductHeaderModel(val productName: String?, val imageUrl: String?, val productHeaderOrientation: ProductHeaderOrientation)
