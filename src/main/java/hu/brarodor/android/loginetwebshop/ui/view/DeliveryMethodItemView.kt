/*
 * Row view for one delivery method. bind fills the inflated binding from a
 * DeliveryMethodItemModel, and a tap posts a SelectDeliveryMethodEvent with the model's id to the
 * default EventBus. The selection state sets the icon, the font weight and the text colors of both
 * labels.
 */
package hu.brarodor.android.loginetwebshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import hu.brarodor.android.loginetwebshop.enumeration.FontType
import hu.brarodor.android.loginetwebshop.event.SelectDeliveryMethodEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.DeliveryMethodItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewDeliveryMethodItemBinding
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import org.greenrobot.eventbus.EventBus

class DeliveryMethodItemView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyle: Int = 0) :
        BaseView(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view as soon
     * as it is constructed.
     */
    private val binding = ViewDeliveryMethodItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(model: DeliveryMethodItemModel) {

        with(binding) {

            methodNameTextView.text = model.name

            // delivery price
            if (model.price.isNotEmpty()) {
                methodPriceTextView.visible()
                methodPriceTextView.text = model.price
            } else {
                // An empty price string hides the label instead of showing a blank line.
                methodPriceTextView.gone()
            }

            // colors, fonts and selected icon
            val itemViews = arrayListOf(methodNameTextView, methodPriceTextView)
            // Both branches set the icon, the fonts and the colors of both labels, so rebinding a
            // view from selected to unselected leaves no styling from the earlier model.
            if (model.inSelectedStatus) {
                selectedIconImageView.visible()
                val selectedColor = ResourcesCompat.getColor(resources, R.color.colorSelectedAddress, null)
                itemViews.forEach {
                    it.setTextColor(selectedColor)
                    it.setFont(FontType.MEDIUM)
                }
            } else {
                selectedIconImageView.gone()
                itemViews.forEach { it.setFont(FontType.BOOK) }
                methodNameTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.colorTextDark, null))
                methodPriceTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.colorTextGrey, null))
            }

            // clicking
            root.setOnClickListener {
                // Each bind replaces the listener, so the id posted is that of the last bound
                // model.
                EventBus.getDefault().post(SelectDeliveryMethodEvent(model.id))
            }
        }
    }
}
