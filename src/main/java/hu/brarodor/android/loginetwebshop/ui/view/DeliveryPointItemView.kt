/*
 * Row view for one delivery point. It inflates its layout into itself and wraps it in
 * DeliveryPointItemLayoutImpl, and bind shows the name, address, description, selection pipe and
 * distance from a DeliveryPointItemModel. Missing optional fields hide their labels, and tapping
 * the row posts a SelectDeliveryPointEvent with the method and point ids.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import hu.brarodor.android.loginetwebshop.event.SelectDeliveryPointEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.DeliveryPointItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.ui.layoutMap.DeliveryPointItemLayoutImpl
import hu.brarodor.android.loginetwebshop.util.LocationUtils
import org.greenrobot.eventbus.EventBus

class DeliveryPointItemView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyle: Int = 0) :
        BaseView(context, attrs, defStyle) {

    private val layout: DeliveryPointItemLayoutImpl

    init {
        inflate(context, R.layout.view_delivery_point_item, this)
        // Created after inflate, so the child views already exist under this view.
        layout = DeliveryPointItemLayoutImpl(this)
    }

    fun bind(model: DeliveryPointItemModel) {

        // Every view reached through layout is nullable, so a call is skipped when its view is
        // absent.
        layout.addressNameTextView?.text = model.name

        // city name and address
        if (model.address != null) {
            layout.addressTextView?.visible()
            layout.addressTextView?.text = model.address?.formattedAddress()
        } else {
            layout.addressTextView?.gone()
        }

        // description
        val description = model.description
        // A null or empty description hides the label.
        if (description?.isNotEmpty() == true) {
            layout.addressDescriptionTextView?.visible()
            layout.addressDescriptionTextView?.text = description
        } else {
            layout.addressDescriptionTextView?.gone()
        }

        // selected icon
        if (model.isSelected) {
            layout.pipeIcon?.visible()
        } else {
            layout.pipeIcon?.gone()
        }

        // The elvis branch runs only when distance is null, because the let block ends in an
        // assignment and yields Unit. The value is converted with toInt before formatting.
        model.distance?.let {
            layout.distanceTextView?.visible()
            layout.distanceTextView?.text = resources.getString(R.string.delivery_point_distance,
                    LocationUtils.formatDistanceToKm(it.toInt()))
        } ?: layout.distanceTextView?.gone()

        // clicking
        setOnClickListener {
            EventBus.getDefault().post(SelectDeliveryPointEvent(model.methodId, model.pointId))
        }
    }
}
