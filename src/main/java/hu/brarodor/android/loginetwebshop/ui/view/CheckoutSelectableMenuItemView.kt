/*
 * Renders one selectable delivery or payment method row from a CheckoutSelectableMenuItemModel: a
 * selection indicator, an optional icon and a label. Tapping the row does not change selection
 * locally. It posts SelectDeliveryMethodEvent or SelectPaymentMethodEvent with the model id on the
 * default EventBus, and the containing list updates isSelected when the matching result event
 * comes back.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutSelectableMenuItemType
import hu.brarodor.android.loginetwebshop.event.SelectDeliveryMethodEvent
import hu.brarodor.android.loginetwebshop.event.SelectPaymentMethodEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutSelectableMenuItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCheckoutSelectableMenuItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.invisible
import hu.brarodor.android.loginetwebshop.shared.extensions.visible

import org.greenrobot.eventbus.EventBus

@SuppressLint("ViewConstructor")
class CheckoutSelectableMenuItemView : BaseView {

    private lateinit var binding: ViewCheckoutSelectableMenuItemBinding

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewCheckoutSelectableMenuItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(model: CheckoutSelectableMenuItemModel) {

        // The indicator is made gone when unselected, so it takes up no space in the row.
        if(model.isSelected) binding.selectedIndicatorImageView?.visible()
        else binding.selectedIndicatorImageView?.gone()

        // An iconRes of 0 means there is no icon. The icon view is then made invisible rather than
        // gone, so it still occupies its space in the layout.
        if(model.iconRes != 0) {
            binding.methodIconImageView?.visible()
            binding.methodIconImageView?.setImageResource(model.iconRes)
        }
        else binding.methodIconImageView?.invisible()

        // An empty label clears whatever text the view already shows, so a reused view does not keep
        // an earlier row's name.
        if(model.labelText.isNotEmpty())
            binding.methodNameTextView?.text = model.labelText
        else binding.methodNameTextView?.text = ""

        // A new listener replaces the previous one on every bind, so a reused row always posts the
        // id of the model it currently shows. Types other than DELIVERY and PAYMENT post nothing.
        binding.rootRelativeLayout.setOnClickListener {
            when(model.checkoutSelectableMenuItemType){
                CheckoutSelectableMenuItemType.DELIVERY -> EventBus.getDefault().post(SelectDeliveryMethodEvent(model.id))
                CheckoutSelectableMenuItemType.PAYMENT -> EventBus.getDefault().post(SelectPaymentMethodEvent(model.id))
                else -> {}
            }

        }

    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

}
