/*
 * Makes the whole block a link to the product's downloadable contents screen, passing the
 * product's image URL and name along with the list. bind shows no model data in this view itself.
 * A click does nothing when downloadableContents is null.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductDownloadableContentModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductDownloadableContentBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.navigation.NavigationManager

class ProductDownloadableContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): BaseView(context, attrs, defStyle) {

    private val binding = ViewProductDownloadableContentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun bind(model: ProductDownloadableContentModel) {
        binding.rootConstraintLayout.setOnClickListener {
            // The list is read when the click happens, not when bind runs, so the value current on
            // the model at that moment is the one passed on.
            model.downloadableContents?.let {
                NavigationManager.navigateToProductDownloadableContent(
                    imageUrl = model.imageUrl,
                    name = model.productName,
                    downloadables = it
                )
            }
        }
    }
}
