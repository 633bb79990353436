/*
 * Maps products to sticky compare item models, copying each product's item id, default variant id
 * and product image in input order.
 */
package hu.brarodor.android.loginetwebshop.viewModel

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.model.itemModel.StickyCompareItemModel

class StickyCompareViewModel: ViewModel() {

    /**
     * Always builds and returns a new list, which is empty for empty input, even though the return
     * type is nullable.
     */
    fun createItemModels(products: ArrayList<Product>): ArrayList<StickyCompareItemModel>? {
        val itemModels = ArrayList<StickyCompareItemModel>()
        products.forEach({
            itemModels.add(StickyCompareItemModel(it.itemId, it.defaultVariantId, it.productImage))
        })
        return itemModels
    }
}
