/*
 * Shows the head of one compare column in two states. showLoading turns the spinner on, and bind
 * turns it off again before it either hides the content for a null model or fills the image, the
 * name and the delete button. Removal is not done here: the button posts an event with the variant
 * id on the default EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.view.compare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.event.compare.DeleteItemFromCompareListEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.compare.CompareProductCardItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCompareProductCardBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.view.BaseView
import hu.brarodor.android.loginetwebshop.util.glide.GlideApp

import org.greenrobot.eventbus.EventBus

/**
 * Head of one compare column: image and name of the product, and the button that takes it off the
 * comparison. An empty column (null model) shows nothing.
 */
class CompareProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding = ViewCompareProductCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun showLoading() {
        binding.loadingProgressBar.visible()
    }

    fun bind(model: CompareProductCardItemModel?) {
        // Hidden first, so both the empty and the filled case end without the spinner that
        // showLoading started.
        binding.loadingProgressBar.gone()
        if (model == null) {
            binding.rootConstraintLayout.invisible()
            return
        }
        binding.rootConstraintLayout.visible()
        GlideApp.with(this)
                .load(model.imageUrl)
                .error(R.drawable.default_image)
                .into(binding.productImageView)
        binding.productNameTextView.text = model.name
        binding.deleteButton.setOnClickListener {
            // The variant id comes from the model of this bind call.
            EventBus.getDefault().post(DeleteItemFromCompareListEvent(model.variantId))
        }
    }
}
