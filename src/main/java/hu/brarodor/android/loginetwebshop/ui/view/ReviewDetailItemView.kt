/*
 * Shows one of the user's own reviews as a list row: product image, product name, star rating,
 * post date and review text. bind() fills every widget from a ReviewDetailItemModel. The click
 * handlers also come from that model, so this view holds no state of its own.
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
import hu.brarodor.android.loginetwebshop.model.itemModel.ReviewDetailItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ListItemMyReviewDetailsBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp

class ReviewDetailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val binding = ListItemMyReviewDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every call overwrites all text and listeners, so a recycled row keeps nothing from its
     * previous review.
     */
    fun bind(reviewDetailItemModel: ReviewDetailItemModel) {

        // Shown for the length of the Glide load; both callbacks hide it whether the load succeeds
        // or fails.
        binding.productImageProgressBar?.visible()
        GlideApp.with(this)
                .load(reviewDetailItemModel.productImage)
                .error(R.drawable.default_image)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide show default_image after a failed load.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        binding.productImageProgressBar?.gone()
                        return false
                    }

                    // Returning false leaves Glide to set the loaded image itself.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        binding.productImageProgressBar?.gone()
                        return false
                    }
                })
                .into(binding.imageViewProductImage)
        binding.textViewProductName?.text = reviewDetailItemModel.productName
        // Converted to float because the rating bar takes a float rating.
        binding.ratingBarProduct?.rating = reviewDetailItemModel.rating.toFloat()
        binding.textViewReviewDate?.text = reviewDetailItemModel.postDate
        binding.textViewReviewText?.text = reviewDetailItemModel.body
        // The edit link has its own handler, while the image and the product name share
        // productOnClick.
        binding.textViewEditReview?.setOnClickListener(reviewDetailItemModel.editTextOnClick)
        binding.imageViewProductImage?.setOnClickListener(reviewDetailItemModel.productOnClick)
        binding.textViewProductName?.setOnClickListener(reviewDetailItemModel.productOnClick)
    }
}
