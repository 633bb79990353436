@file:JvmName("ProductVariantSelectorViewKt")

package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import hu.brarodor.android.loginetwebshop.model.itemModel.VariantItemModel

// Returns the selected variant, marked as the last item of the collapsed list.
fun ArrayList<VariantItemModel>.getSelected(): VariantItemModel {

    // first throws NoSuchElementException when nothing is selected. Only the first selected item
    // is flagged.
    firstOrNull { it.isSelected }?.isLast = true
    return first { it.isSelected }
}
