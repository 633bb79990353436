/*
 * Pairs a gallery entry's type with its string data.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.enumeration.GalleryItemType

data class GalleryItemModel(
    val type: GalleryItemType,
    val data: String
)
