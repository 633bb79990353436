/*
 * Displays one cart voucher from a VoucherItemModel. Applied vouchers are shown at full opacity
 * and others at half opacity. The icon is always set, but each optional text field is written only
 * when it is non-null. Tapping the delete icon posts a RemoveVoucherItemClickedEvent with the
 * voucher's code to the default EventBus.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import hu.brarodor.android.loginetwebshop.event.cart.RemoveVoucherItemClickedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.VoucherItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewVoucherItemBinding

import org.greenrobot.eventbus.EventBus

class VoucherItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding: ViewVoucherItemBinding =
        ViewVoucherItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: VoucherItemModel) {
        with(binding) {
            // The alpha is set on both branches, so a reused row switches correctly: applied gives
            // 1f, and not applied gives 0.5f.
            if (model.applied) {
                rootConstraintLayout?.alpha = 1f
            } else {
                rootConstraintLayout?.alpha = 0.5f
            }
            voucherIconImageView?.setImageResource(model.iconResourceId)
            // A null field leaves whatever text the view already holds unchanged.
            model.description?.let {
                descriptionTextView?.text = model.description
            }

            model.value?.let {
                discountValueTextView?.text = model.value
            }

            model.additionalDescription?.let {
                additionalDescriptionTextView?.text = model.additionalDescription
            }

            model.validFrom?.let {
                validFromTextView?.text = model.validFrom
            }

            model.validTo?.let {
                validToTextView?.text = model.validTo
            }
            // The listener is replaced on each bind, so removal targets the code of the voucher
            // currently shown.
            deleteIconImageView.setOnClickListener {
                EventBus.getDefault().post(RemoveVoucherItemClickedEvent(model.code))
            }
        }
    }
}
