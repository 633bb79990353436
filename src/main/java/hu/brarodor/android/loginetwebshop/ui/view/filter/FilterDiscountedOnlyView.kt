/*
 * Shows the single discounted-only checkbox and turns user toggles into payload-free selected or
 * unselected events on the default EventBus. bind applies the model's isSelected with the listener
 * detached, so restoring state posts nothing while later taps do.
 */
package hu.brarodor.android.loginetwebshop.ui.view.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import hu.brarodor.android.loginetwebshop.event.filter.FilterDiscountedOnlySelectedEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterDiscountedOnlyUnselectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterDiscountedOnlyItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewFilterDiscountedOnlyBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

import org.greenrobot.eventbus.EventBus

class FilterDiscountedOnlyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView(context, attrs, defStyleAttr) {
    //region variables
    private var binding: ViewFilterDiscountedOnlyBinding
    //endregion


    init {
        binding = ViewFilterDiscountedOnlyBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }


    //region lifecycle
    fun bind(model: FilterDiscountedOnlyItemModel) {
        // Attached here so that a toggle before the first bind posts nothing. setCheckedState
        // below detaches and reattaches it around the programmatic change.
        binding.discountedOnlyCheckbox.setOnCheckedChangeListener(onCheckedChangeListener)
        setCheckedState(model.isSelected)
    }
    //endregion


    //region listeners
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The events carry no data, so their type alone tells the receiver whether the
                // discount filter is on or off.
                EventBus.getDefault().post(FilterDiscountedOnlySelectedEvent())
            } else {
                EventBus.getDefault().post(FilterDiscountedOnlyUnselectedEvent())
            }
        }
    //endregion


    //region utils
    // Updates the checkbox without firing the selection events
    private fun setCheckedState(isChecked: Boolean) {
        // Setting isChecked to a different value calls an attached listener, which would post an
        // event, so the listener is removed for the assignment.
        binding.discountedOnlyCheckbox.setOnCheckedChangeListener(null)
        binding.discountedOnlyCheckbox.isChecked = isChecked
        binding.discountedOnlyCheckbox.setOnCheckedChangeListener(onCheckedChangeListener)
    }
    //endregion
}
