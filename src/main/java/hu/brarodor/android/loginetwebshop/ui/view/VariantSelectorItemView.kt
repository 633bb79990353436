/*
 * Fills one variant selector row from a VariantItemModel: size, title, name, price and an optional
 * status label, plus a selection marker and a bottom divider. Every visibility is set explicitly
 * in both directions on each bind, so a row can be rebound with another variant without resetting
 * it first. Tapping the row posts a VariantSelectorOpenCloseEvent carrying the model's id to the
 * default EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import hu.brarodor.android.loginetwebshop.event.productDetail.variantSelector.VariantSelectorOpenCloseEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.VariantItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewVariantSelectorItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible

import org.greenrobot.eventbus.EventBus

class VariantSelectorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding: ViewVariantSelectorItemBinding =
        ViewVariantSelectorItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: VariantItemModel) {
        with(binding) {
            sizeTextView?.text = model.addedName
            // A null title is shown as empty text.
            titleTextView?.text = model.title.orEmpty()
            nameTextView?.text = model.name
            priceTextView?.text = model.price
            // Only an empty status hides the label; a missing one still shows it
            if (model.status?.isEmpty() == true) {
                statusTextView?.gone()
            } else {
                statusTextView?.text = model.status
                statusTextView?.visible()
            }

            // The pipe marker appears only on the selected variant.
            pipeImageView?.visibility = if (model.isSelected) View.VISIBLE else View.GONE
            // The last row hides its divider, so the list does not end with a trailing line.
            bottomLine?.visibility = if (model.isLast) View.GONE else View.VISIBLE
            // The click listener is rebound on each bind, so the posted id always matches the
            // variant currently shown.
            rootRelativeLayout.setOnClickListener {
                EventBus.getDefault().post(VariantSelectorOpenCloseEvent(model.id))
            }
        }
    }
}
