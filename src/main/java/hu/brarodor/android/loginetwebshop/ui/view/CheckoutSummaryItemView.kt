/*
 * Displays one line of the checkout summary: a heading taken from a string resource, a second line
 * of text and an edit action. Tapping edit posts a CheckoutSummaryModifyActionEvent on the default
 * EventBus. The event carries the CheckoutFlowState that corresponds to the item's
 * CheckoutSummaryItemType.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutSummaryItemType
import hu.brarodor.android.loginetwebshop.event.CheckoutSummaryModifyActionEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutSummaryItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCheckoutSummaryItemBinding
import hu.brarodor.android.loginetwebshop.util.navigation.CheckoutFlowState

import org.greenrobot.eventbus.EventBus

@SuppressLint("ViewConstructor")
class CheckoutSummaryItemView : BaseView {

    private lateinit var binding: ViewCheckoutSummaryItemBinding

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(context, attributeSet, defaultStyle) {
        binding = ViewCheckoutSummaryItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: CheckoutSummaryItemModel) {
        // firstLineStringId must be a valid string resource id; otherwise getString throws
        // Resources.NotFoundException.
        binding.firstLineTextView?.text = resources.getString(model.firstLineStringId)
        binding.secondLineTextView?.text = model.secondLine

        // The listener is replaced on each bind, so a recycled view posts for its current model.
        // Each type maps to the flow state with the same name; for example, BILLING_ADDRESS posts
        // CheckoutFlowState.BILLING_ADDRESS. Any other type posts nothing.
        binding.editTextView.setOnClickListener {
            when(model.checkoutSummaryItemType){
                CheckoutSummaryItemType.CONTACT_INFO -> EventBus.getDefault().post(CheckoutSummaryModifyActionEvent(CheckoutFlowState.CONTACT_INFO))
                CheckoutSummaryItemType.DELIVERY_METHOD -> EventBus.getDefault().post(CheckoutSummaryModifyActionEvent(CheckoutFlowState.DELIVERY_METHOD))
                CheckoutSummaryItemType.DELIVERY_ADDRESS -> EventBus.getDefault().post(CheckoutSummaryModifyActionEvent(CheckoutFlowState.DELIVERY_ADDRESS))
                CheckoutSummaryItemType.BILLING_ADDRESS -> EventBus.getDefault().post(CheckoutSummaryModifyActionEvent(CheckoutFlowState.BILLING_ADDRESS))
                CheckoutSummaryItemType.PAYMENT_METHOD -> EventBus.getDefault().post(CheckoutSummaryModifyActionEvent(CheckoutFlowState.PAYMENT_METHOD))
                CheckoutSummaryItemType.COMMENT -> EventBus.getDefault().post(CheckoutSummaryModifyActionEvent(CheckoutFlowState.COMMENT))
                else -> {}
            }
        }

    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
