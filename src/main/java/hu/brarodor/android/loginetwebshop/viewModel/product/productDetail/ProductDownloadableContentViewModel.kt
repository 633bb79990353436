/*
 * Turns the downloadable-content fragment data into two things: a vertically oriented product
 * header, and a list of downloadable item models with one item per entry in its downloadables
 * collection. fragmentData must be set before either builder is called.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product.productDetail

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.enumeration.ProductHeaderOrientation
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductDownloadableContentFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.DownloadableItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductHeaderModel

import java.util.ArrayList

class ProductDownloadableContentViewModel: ViewModel() {

    lateinit var fragmentData: ProductDownloadableContentFragmentData

    /**
     * Starts as an empty string, and nothing in this class reads or changes it.
     */
    var fileUrl: String = ""

    fun createProductHeaderModel() = ProductHeaderModel(fragmentData.name, fragmentData.imageURL, ProductHeaderOrientation.VERTICAL)

    fun createDownloadableItemModels(): ArrayList<DownloadableItemModel> {
        val arrayList: ArrayList<DownloadableItemModel> = arrayListOf()
        fragmentData.downloadables.forEach {
            // A null download name becomes an empty string, so every entry still produces an item;
            // the URL is passed through as it is.
            arrayList.add(DownloadableItemModel(it.name ?: "", it.url))
        }
        return arrayList
    }
}
