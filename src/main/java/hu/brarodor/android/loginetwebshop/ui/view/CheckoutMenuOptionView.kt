/*
 * Hosts two alternative row views for a checkout option and shows one of them per model. The
 * checkbox row is used for the SAME_BILLING_AND_SHIPPING type and the general row for every other
 * type. bind hides the other child and forwards the model to the child it shows, so the hidden
 * child keeps whatever it last displayed.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutMenuItemType
import hu.brarodor.android.loginetwebshop.model.itemModel.CheckoutOptionItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewCheckoutMenuOptionBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible

@SuppressLint("ViewConstructor")
class CheckoutMenuOptionView : BaseView {

    private lateinit var binding: ViewCheckoutMenuOptionBinding

    /**
     * The other two constructors delegate here, so the layout is inflated once whichever
     * constructor the framework or caller uses.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(context, attributeSet, defaultStyle) {
        binding = ViewCheckoutMenuOptionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(checkoutOptionItemModel: CheckoutOptionItemModel, position: Int){
        if(checkoutOptionItemModel.checkoutMenuItemType == CheckoutMenuItemType.SAME_BILLING_AND_SHIPPING) {
            binding.checkoutMenuGeneralItemView?.gone()
            binding.checkoutMenuCheckboxItemView?.visible()
            binding.checkoutMenuCheckboxItemView?.bind(checkoutOptionItemModel)
        }else{
            binding.checkoutMenuGeneralItemView?.visible()
            binding.checkoutMenuCheckboxItemView?.gone()
            // Only the general row receives position; the checkbox row's bind takes the model
            // alone.
            binding.checkoutMenuGeneralItemView?.bind(checkoutOptionItemModel, position)
        }
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
