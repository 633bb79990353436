/*
 * Shows one product as a small tile (image and name) and reacts to taps for product comparison.
 * The layout is inflated once when the view is built, and bind then fills it from a
 * SmallProductItemModel. The click listener set in bind decides, from the model's
 * productIsComparable flag, whether to post a compare event on the default EventBus or to show an
 * error dialog.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.event.ProductSelectedToCompareEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.SmallProductItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewSmallProductItemBinding
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp
import hu.brarodor.android.loginetwebshop.util.manager.DialogManager

import org.greenrobot.eventbus.EventBus

class SmallProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): BaseView(context, attrs, defStyle) {

    private lateinit var binding: ViewSmallProductItemBinding

    init {
        // Inflating with attachToRoot set to true adds the layout's root as a child of this view,
        // so the binding's views live inside it.
        binding =
            ViewSmallProductItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each call loads a new image and sets a new click listener, which replaces the one from the
     * previous bind. The default image is used both while loading and when loading fails.
     */
    fun bind(model: SmallProductItemModel) {
        GlideApp.with(this)
            .load(model.imageUrl)
            .error(R.drawable.default_image)
            .placeholder(R.drawable.default_image)
            .into(binding.productImageView)
        binding.productNameTextView.text = model.name

        binding.rootConstraintLayout.setOnClickListener {
            // Only comparable products reach subscribers, through an event that carries the item,
            // variant and category ids. For any other product a dialog opens and nothing is
            // posted.
            if (model.productIsComparable) {
                EventBus.getDefault().post(ProductSelectedToCompareEvent(model.itemId, model.variantId, model.categoryId))
            } else {
                DialogManager.showComparisionErrorDialog(context, resources.getString(R.string.not_comparable_products),
                    resources.getString(R.string.product_is_not_comparable))
            }
        }
    }
}
