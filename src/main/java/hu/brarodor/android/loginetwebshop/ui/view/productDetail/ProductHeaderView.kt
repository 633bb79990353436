/*
 * Shows a product's name and image in a horizontal header. The image loads through Glide with a
 * default fallback drawable. A request listener hides the loading progress bar once the load
 * finishes, whether it succeeded or failed.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductHeaderModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductHorizontalHeaderBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp

class ProductHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : BaseView(context, attrs, defStyle) {

    private val binding: ViewProductHorizontalHeaderBinding =
            ViewProductHorizontalHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: ProductHeaderModel) {
        // A null product name is shown as empty text, not "null".
        binding.productNameTextView.text = model.productName ?: ""

        // On failure, Glide shows default_image in place of the product image.
        GlideApp.with(this).load(model.imageUrl)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                              isFirstResource: Boolean): Boolean {
                        binding.productImageProgressBar.gone()
                        // Returning false lets Glide go on and set the error drawable on the
                        // target; the listener only hides the spinner.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                                 dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.productImageProgressBar.gone()
                        // Returning false lets Glide set the loaded drawable itself.
                        return false
                    }
                })
                .into(binding.productImageView)
    }
}
