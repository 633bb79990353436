package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * @property productName text of the product name
 * @property status status of the product variant
 * @property sku sku of the product
 * */
data class ProductNameItemModel(val productName: String, val status: ProductVariantStatus, val sku: String) : BaseItemModel()
