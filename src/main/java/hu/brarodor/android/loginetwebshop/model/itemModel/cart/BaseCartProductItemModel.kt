/*
 * Abstract cart-row model whose subclasses must supply an item id and a variant id.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.cart

import hu.brarodor.android.loginetwebshop.model.RelatedProductsModel
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

abstract class BaseCartProductItemModel : BaseItemModel() {
    abstract val itemId: String
    abstract val variantId: String
    /**
     * Nullable, so a row may have no related products.
     */
    abstract val relatedProductsModel: RelatedProductsModel?
}
