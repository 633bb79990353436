/*
 * Shows a product's star rating. Tapping either the review link text or the arrow posts a
 * JumpToReviewEvent on the default EventBus. The view does not handle the jump itself; it only
 * signals it to whatever subscribes to that event type.
 */
package hu.brarodor.android.loginetwebshop.ui.view.productDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.event.productDetail.JumpToReviewEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.ProductRatingItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewProductRatingBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

import org.greenrobot.eventbus.EventBus

class ProductRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseView(context, attrs, defStyle) {

    private val binding = ViewProductRatingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * setOnClickListener replaces any earlier listener, so calling bind again does not stack
     * duplicate posts. Every tap posts a fresh event instance.
     */
    fun bind(model: ProductRatingItemModel) {
        binding.productRatingBar.rating = model.rating
        binding.jumpToReviewTextView.setOnClickListener {
            EventBus.getDefault().post(JumpToReviewEvent())
        }

        binding.arrowImageView.setOnClickListener {
            EventBus.getDefault().post(JumpToReviewEvent())
        }
    }
}
