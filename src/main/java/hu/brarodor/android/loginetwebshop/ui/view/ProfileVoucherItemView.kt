/*
 * Renders one voucher row: bind copies icon and texts from a ProfileVoucherItemModel, switches
 * colors, tints and backgrounds between an available and an unavailable look, and builds the
 * validity line through createDateText. A tap posts a SelectVoucherEvent carrying the voucher code
 * on the default EventBus, but only when the voucher is both selectable and available. Each visual
 * property bind changes is set in both branches of its condition, so rebinding a reused view to
 * another model leaves nothing behind from the previous one.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import hu.brarodor.android.loginetwebshop.event.SelectVoucherEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.ProfileVoucherItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.VoucherItemCellLayoutImpl

import org.greenrobot.eventbus.EventBus

class ProfileVoucherItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    /**
     * Each view reached through this layout is accessed with ?. and is skipped without error when
     * absent.
     */
    private val layout: VoucherItemCellLayoutImpl

    init {
        // The layout must be inflated into this view before VoucherItemCellLayoutImpl is built
        // from it, because that object receives this view after its children have been added.
        inflate(context, R.layout.view_profile_voucher_item, this)
        layout = VoucherItemCellLayoutImpl(this)
    }

    fun bind(model: ProfileVoucherItemModel) {
        layout.voucherIconImageView?.setImageResource(model.iconResourceId)
        layout.discountValueTextView?.text = model.discountValue
        layout.discountValueDescriptionTextView?.text = model.discountDescription
        layout.voucherDescriptionTextView?.text = model.description
        layout.voucherCodeTextView?.text = model.code
        // The selected marker needs both flags: a selected voucher whose selection is not allowed
        // still hides it.
        if (model.isVoucherSelected && model.isSelectAvailable) {
            layout.pipeIconContainerFrameLayout?.visible()
        } else {
            layout.pipeIconContainerFrameLayout?.gone()
        }
        if (model.isVoucherAvailable) {
            // Clearing the filters removes the grey tint a previous unavailable bind may have left
            // on these images.
            layout.couponBackgroundImageView?.colorFilter = null
            layout.dashedLineImageView?.colorFilter = null
            layout.voucherDescriptionTextView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            layout.voucherCodeTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
            layout.discountValueTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
            layout.discountValueDescriptionTextView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            layout.validityTextView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorTextDark
                )
            )
            layout.voucherIconImageView?.background = context.getDrawable(R.drawable.background_voucher_icon)
            layout.voucherItemBackground?.background = context.getDrawable(R.drawable.background_voucher_item)
        } else {
            // SRC_ATOP paints the color only over the drawable's existing pixels, so the coupon
            // keeps its shape but turns light grey.
            layout.couponBackgroundImageView?.setColorFilter(
                ContextCompat.getColor(context, R.color.lightGrey),
                PorterDuff.Mode.SRC_ATOP
            )
            layout.dashedLineImageView?.setColorFilter(
                ContextCompat.getColor(context, R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
            layout.voucherDescriptionTextView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorTextGrey
                )
            )
            layout.voucherCodeTextView?.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrey))
            layout.discountValueTextView?.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrey))
            layout.discountValueDescriptionTextView?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorTextGrey
                )
            )
            layout.validityTextView?.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrey))
            layout.voucherIconImageView?.background =
                context.getDrawable(R.drawable.background_voucher_icon_unavailable)
            layout.voucherItemBackground?.background =
                context.getDrawable(R.drawable.background_voucher_item_unavailable)
        }
        // Without both flags the listener is removed, so a reused row cannot post the code of a
        // voucher it showed earlier.
        if (model.isSelectAvailable && model.isVoucherAvailable) {
            layout.voucherItemConstraintLayout?.setOnClickListener {
                EventBus.getDefault().post(SelectVoucherEvent(model.code))
            }
        } else {
            layout.voucherItemConstraintLayout?.setOnClickListener(null)
        }

        // An empty string from createDateText means the voucher has no dates, and the validity
        // label is then hidden instead of shown blank.
        val dateString = createDateText(model)
        if (dateString.isNotEmpty()) {
            layout.validityTextView?.visible()
            layout.validityTextView?.text = dateString
        } else {
            layout.validityTextView?.gone()
        }
    }

    /**
     * Picks the format from which dates are present: both give available_from_to_format, only
     * validFrom gives available_from_format, only validTo gives available_to_format, and neither
     * gives an empty string; for example validFrom set with validTo null falls into the outer
     * branch and returns the "from" text.
     */
    private fun createDateText(model: ProfileVoucherItemModel): String {
        return if (model.validFrom == null || model.validTo == null) {
            if (model.validFrom != null) {
                context.getString(R.string.available_from_format, model.validFrom)
            } else if (model.validTo != null) {
                context.getString(R.string.available_to_format, model.validTo)
            } else {
                ""
            }
        } else {
            context.getString(R.string.available_from_to_format, model.validFrom, model.validTo)
        }
    }
}
