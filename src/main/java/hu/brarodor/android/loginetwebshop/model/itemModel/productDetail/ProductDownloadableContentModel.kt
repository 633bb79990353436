/*
 * Holds a product's image URL, name and a nullable list of downloadable items as one
 * BaseItemModel.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import hu.brarodor.android.loginetwebshop.coreinterface.model.Downloadable
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

class ProductDownloadableContentModel(val imageUrl: String, val productName: String, val downloadableContents: ArrayList<Downloadable>?) : BaseItemModel()
