/*
 * Pairs a display title with an optional file URL for download.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

data class DownloadableItemModel (
    val title: String,
    val fileUrl: String?
)
