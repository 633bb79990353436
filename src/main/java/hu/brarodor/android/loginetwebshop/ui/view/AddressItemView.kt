/*
 * Renders one saved address row and turns taps into EventBus events for the delivery or billing
 * address screens. The row colours follow the model's selection flag. The edit link is shown only
 * when a configuration flag read at construction allows address editing. Both tap handlers capture
 * the model from the latest `bind`, and the model's `fragmentType` decides which event type is
 * posted.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import hu.brarodor.android.loginetwebshop.enumeration.AddressesFragmentType
import hu.brarodor.android.loginetwebshop.event.BillingAddressSelectedEvent
import hu.brarodor.android.loginetwebshop.event.DeliveryAddressSelectedEvent
import hu.brarodor.android.loginetwebshop.event.EditBillingInfoClickedEvent
import hu.brarodor.android.loginetwebshop.event.EditDeliveryAddressClickedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.AddressItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewAddressItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import org.greenrobot.eventbus.EventBus

class AddressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(
    context,
    attrs,
    defStyle
) {

    /**
     * Read once per instance, so a configuration change after the view is created does not show or
     * hide the edit link on this row.
     */
    private val isAddressEditingEnabled =
        ConfigurationManager.getGeneralAddressConfigurationModel().isAddressEditingEnabled

    /**
     * Attaching the inflated layout to this view triggers `BaseView`'s child-added listener, which
     * copies the child's width and height onto this view.
     */
    private val binding = ViewAddressItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true)

    fun bind(itemModel: AddressItemModel) {
        with(binding) {
            // For example, name "Home" and address "Main St 1" give "Home, Main St 1".
            addressTextView.text = "${itemModel.name}, ${itemModel.address}"
            // If the background is not a `GradientDrawable`, the cast yields null and only the
            // text colours change.
            val background = rootConstraintLayout.background as? GradientDrawable
            if (itemModel.isSelected) {
                background?.setColor(ContextCompat.getColor(context, R.color.colorSelectedAddressItemBackground))
                addressTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTextLight))
                editLabelTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTextLight))
            } else {
                background?.setColor(ContextCompat.getColor(context, R.color.white))
                addressTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))
                editLabelTextView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }

            if (isAddressEditingEnabled) {
                editLabelTextView.visible()
                dividerView.visible()
                // The listener is replaced on each bind, so it always posts the id and selection
                // flag of the current model. If the fragment type is neither delivery nor billing,
                // no event is posted.
                editLabelTextView.setOnClickListener {
                    if (itemModel.fragmentType == AddressesFragmentType.DELIVERY) {
                        EventBus.getDefault().post(
                            EditDeliveryAddressClickedEvent(
                                itemModel.id,
                                itemModel.isSelected
                            )
                        )
                    } else if (itemModel.fragmentType == AddressesFragmentType.BILLING) {
                        EventBus.getDefault().post(
                            EditBillingInfoClickedEvent(
                                itemModel.id,
                                itemModel.isSelected
                            )
                        )
                    }
                }
            } else {
                editLabelTextView.gone()
                dividerView.gone()
            }

            // This listener is set even when `isClickEnabled` is false; in that case taps are
            // simply ignored.
            rootConstraintLayout.setOnClickListener {
                if (itemModel.isClickEnabled) {
                    if (itemModel.fragmentType == AddressesFragmentType.DELIVERY) {
                        EventBus.getDefault()
                            .post(DeliveryAddressSelectedEvent(itemModel.id))
                    } else if (itemModel.fragmentType == AddressesFragmentType.BILLING) {
                        EventBus.getDefault()
                            .post(BillingAddressSelectedEvent(itemModel.id))
                    }
                }
            }
        }
    }
}
