/*
 * Fills the first row of a product list from a ProductListHeaderItemModel in three independent
 * parts: the title image with its progress bar (bindTitleImage), the result count line and the
 * description block. Each part sets visibility in both branches, so a recycled header hides any
 * part the new model lacks.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productListItems

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.brarodor.android.loginetwebshop.model.itemModel.productListItems.ProductListHeaderItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductListHeaderBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp

/**
 * First row of the product list: the list's title image, the number of results and the list's
 * description. Each part is hidden when its data is missing.
 */
class ProductListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding: ViewProductListHeaderBinding =
        ViewProductListHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: ProductListHeaderItemModel) {
        bindTitleImage(model.titleImageUrl)

        // hideCountIndicator is set when the count is unknown, so a real zero is still shown.
        if (model.hideCountIndicator) {
            binding.boxIconImageView.gone()
            binding.listItemCountTextView.gone()
        } else {
            binding.boxIconImageView.visible()
            // resultCount is passed as the format argument of product_list_item_count, so a known
            // count of 0 is still printed.
            binding.listItemCountTextView.text = context.getString(R.string.product_list_item_count, model.resultCount)
            binding.listItemCountTextView.visible()
        }

        // Null and empty descriptions both hide the block. The divider, icon, title and content
        // are always shown or hidden together.
        if (model.description.isNullOrEmpty()) {
            binding.divider.gone()
            binding.descriptionIconImageView.gone()
            binding.descriptionTitleTextView.gone()
            binding.descriptionContentTextView.gone()
        } else {
            binding.divider.visible()
            binding.descriptionIconImageView.visible()
            binding.descriptionTitleTextView.visible()
            binding.descriptionContentTextView.text = model.description
            binding.descriptionContentTextView.visible()
        }
    }

    private fun bindTitleImage(titleImageUrl: String?) {
        // Without a URL no load starts, and the return keeps the Glide request below from running.
        if (titleImageUrl.isNullOrEmpty()) {
            binding.titleImageView.gone()
            binding.productImageProgressBar.gone()
            return
        }
        binding.titleImageView.visible()
        // Both are shown before the load, so a header that was hidden by an earlier bind appears
        // again with its spinner.
        binding.productImageProgressBar.visible()
        // The progress bar goes away on both outcomes; a failed image leaves the view empty.
        GlideApp.with(this)
            .load(titleImageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, dataModel: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding.productImageProgressBar.gone()
                    // No error drawable is set for this load, so on failure the image view is
                    // hidden as well.
                    binding.titleImageView.gone()
                    return false
                }

                override fun onResourceReady(resource: Drawable?, dataModel: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // On success only the spinner is hidden, and returning false lets Glide set
                    // the image into the view.
                    binding.productImageProgressBar.gone()
                    return false
                }
            })
            .into(binding.titleImageView)
    }
}
