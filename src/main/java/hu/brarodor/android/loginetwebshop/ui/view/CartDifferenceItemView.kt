/*
 * Shows one product card for a cart difference item: an image loaded with Glide, plus the name and
 * price. The card's width is set once at construction to about 40% of the screen. bind shows a
 * progress bar until the image request either succeeds or fails.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import hu.brarodor.android.loginetwebshop.model.itemModel.CartDifferenceItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCartDifferenceItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.UiUtils
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp

class CartDifferenceItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0) : BaseView(context, attributeSet, defaultStyle) {

    private val binding: ViewCartDifferenceItemBinding = ViewCartDifferenceItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.apply {
            // For example, a 1080 px screen gives 324 for the standard width and 324 + 108 = 432
            // for the card.
            val standardWidth = (UiUtils.screenWidth(context) * 0.3).toInt()
            val cartItemWidth = standardWidth + (standardWidth / 3)
            // The width is set only if the root already has layout params, and requestLayout
            // applies the change.
            layoutParams?.width = cartItemWidth
            requestLayout()
        }
    }

    fun bind(model: CartDifferenceItemModel) {
        // The spinner is shown before the request starts, and each listener callback hides it
        // again.
        binding.loadingImageProgressBar.visible()
        GlideApp.with(this)
            .load(model.imageUrl)
            .error(R.drawable.default_image)
            .listener(object :RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.loadingImageProgressBar.gone()
                    // Returning false lets Glide finish normally, so on failure the error drawable
                    // is still placed into the image view.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.loadingImageProgressBar.gone()
                    // Returning false here lets Glide set the loaded drawable into
                    // productImageView itself.
                    return false
                }

            })
            .into(binding.productImageView)
        // Name and price are set right away and do not depend on whether the image load succeeds.
        binding.productNameTextView.text = model.name
        binding.productPriceTextView.text = model.price
    }
}
