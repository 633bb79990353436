/*
 * Shows a single checkbox row for choosing one address for both shipping and billing, and fills it
 * from a CheckoutOptionItemModel in bind. Checking the box posts a
 * SameShippingAndBillingAddressEvent on the default EventBus for whatever subscriber handles it;
 * the model itself is never updated here.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import hu.brarodor.android.loginetwebshop.event.SameShippingAndBillingAddressEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutOptionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCheckoutMenuCheckboxItemBinding

import org.greenrobot.eventbus.EventBus

@SuppressLint("ViewConstructor")
class CheckoutMenuCheckboxItemView (context: Context, attrs: AttributeSet?) : BaseView(context, attrs) {

    private lateinit var binding: ViewCheckoutMenuCheckboxItemBinding

    // Only checking the box posts the event; unchecking does nothing.
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if(isChecked) EventBus.getDefault().post(SameShippingAndBillingAddressEvent())
    }

    init {
        // The layout is inflated and attached to this view in the init block, so binding is ready
        // before bind can be called.
        binding = ViewCheckoutMenuCheckboxItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(checkoutOptionItemModel: CheckoutOptionItemModel){
        // The checked state is set while no listener is attached, so this initial value posts no
        // event.
        binding.sameShippingAndBillingCheckBox.setOnCheckedChangeListener(null)
        // A recycled row takes its state from the model it now shows, not from the previous model.
        binding.sameShippingAndBillingCheckBox.isChecked = checkoutOptionItemModel.deliveryAndBillingAddressesAreEqual
        binding.sameShippingAndBillingCheckBox.setOnCheckedChangeListener(checkedChangeListener)

    }

}
