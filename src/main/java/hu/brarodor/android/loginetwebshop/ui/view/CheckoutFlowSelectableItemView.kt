/*
 * Binds one selectable row of the checkout flow, which can be an address, a payment method or the
 * same-billing-and-shipping option. Text is shown either as a single two-line label or as separate
 * first and second lines, and any missing line is hidden. The selected state switches the check
 * icon, text colour and font weight. A click posts an EventBus event chosen by the model's type,
 * carrying its id where the event takes one.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import hu.brarodor.android.loginetwebshop.enumeration.CheckoutFlowSelectableItemType
import hu.brarodor.android.loginetwebshop.enumeration.FontType
import hu.brarodor.android.loginetwebshop.event.AddressSelectedEvent
import hu.brarodor.android.loginetwebshop.event.SameShippingAndBillingAddressEvent
import hu.brarodor.android.loginetwebshop.event.SelectPaymentMethodEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutFlowSelectableItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCheckoutFlowSelectableItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import org.greenrobot.eventbus.EventBus

class CheckoutFlowSelectableItemView(
    context: Context,
    attrs: AttributeSet?
) : BaseView(context, attrs) {

    private val binding =
        ViewCheckoutFlowSelectableItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: CheckoutFlowSelectableItemModel) = binding.run {
        // The two-line mode takes priority whenever either a literal text or a string resource id
        // is present, and it hides both single-line views.
        if (model.twoLineText != null || model.twoLineStringId != null) {
            // Literal text wins over the resource id. The empty string is only a fallback if both
            // are null.
            twoLineTextView?.text = model.twoLineText ?: (model.twoLineStringId?.let { resources.getString(it) } ?: "")
            twoLineTextView?.visible()
            firstLineTextView?.gone()
            secondLineTextView?.gone()
        } else {
            twoLineTextView?.gone()

            model.firstLine?.let {
                firstLineTextView?.text = it
                firstLineTextView?.visible()
            } ?: run {
                firstLineTextView?.gone()
            }

            model.secondLine?.let {
                secondLineTextView?.text = it
                secondLineTextView?.visible()
            } ?: run {
                secondLineTextView?.gone()
            }
        }

        // All three views are styled, including hidden ones, so whichever layout mode is shown
        // gets the same colour and font.
        val textViews = arrayListOf(twoLineTextView, firstLineTextView, secondLineTextView)

        if (model.inSelectedStatus) {
            selectedIconImageView?.visible()
            val color = ResourcesCompat.getColor(resources, R.color.colorSelectedAddress, null)
            textViews.forEach {
                it.setTextColor(color)
                it.setFont(FontType.MEDIUM)
            }
        } else {
            selectedIconImageView?.gone()
            val color = ResourcesCompat.getColor(resources, R.color.colorTextDark, null)
            textViews.forEach {
                it.setTextColor(color)
                it.setFont(FontType.BOOK)
            }
        }

        // The listener is replaced on every bind, so a reused view posts the id and type of its
        // latest model.
        root.setOnClickListener {
            when (model.type) {
                CheckoutFlowSelectableItemType.ADDRESS -> AddressSelectedEvent(model.id)
                    .let { EventBus.getDefault().post(it) }
                CheckoutFlowSelectableItemType.PAYMENT -> SelectPaymentMethodEvent(model.id)
                    .let { EventBus.getDefault().post(it) }
                // This option is a plain toggle, so its event carries no id.
                CheckoutFlowSelectableItemType.SAME_BILLING_AND_SHIPPING -> SameShippingAndBillingAddressEvent()
                    .let { EventBus.getDefault().post(it) }
            }
        }
    }
}
