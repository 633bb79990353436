/*
 * Pairs a loaded product list with the cursor for its next page.
 */
package hu.brarodor.android.loginetwebshop.core.utils

import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList

data class ProductListCacheModel(var productList: ProductList,var cursor: String? = null)
