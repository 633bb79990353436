/*
 * Shows one checkbox filter option and reports user toggles on the default EventBus. bind stores
 * the model, sets the label and applies the saved selection with the listener detached. As a
 * result, only the user's taps post FilterCheckboxItemSelectedEvent or
 * FilterCheckboxItemUnselectedEvent.
 */
package hu.brarodor.android.loginetwebshop.ui.view.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import hu.brarodor.android.loginetwebshop.event.filter.FilterCheckboxItemSelectedEvent
import hu.brarodor.android.loginetwebshop.event.filter.FilterCheckboxItemUnselectedEvent
import hu.brarodor.android.loginetwebshop.model.itemModel.filter.FilterCheckboxItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.databinding.ViewFilerCheckboxListItemBinding
import hu.brarodor.android.loginetwebshop.ui.view.BaseView

import org.greenrobot.eventbus.EventBus

class FilterCheckboxListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView(context, attrs, defStyleAttr) {
    //region variables
    private var binding: ViewFilerCheckboxListItemBinding

    /**
     * Read by the listener, which is attached only inside bind after this is assigned, so a toggle
     * can never reach it uninitialized.
     */
    private lateinit var model: FilterCheckboxItemModel
    //endregion


    init {
        binding = ViewFilerCheckboxListItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }


    //region lifecycle
    fun bind(model: FilterCheckboxItemModel) {
        this.model = model

        binding.nameTextView.text = model.filterName
        // Restoring model.isSelected must not post an event, otherwise rebinding a reused row
        // would look like a user selection.
        changeCheckboxState(model.isSelected)
    }
    //endregion


    //region listeners
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Selection sends id, value and name, so the receiver gets the filter together
                // with its label.
                EventBus.getDefault().post(
                    FilterCheckboxItemSelectedEvent(
                        model.filterId,
                        model.filterValue,
                        model.filterName
                    )
                )
            }
            else {
                // Deselection sends only the value.
                EventBus.getDefault().post(FilterCheckboxItemUnselectedEvent(
                    model.filterValue
                ))
            }
        }
    //endregion


    //region utils
    // Updates the checkbox without firing the selection events
    private fun changeCheckboxState(active: Boolean) {
        // Setting isChecked to a different value calls an attached listener, so clearing it first
        // keeps this change silent.
        binding.filterItemCheckbox.setOnCheckedChangeListener(null)
        binding.filterItemCheckbox.isChecked = active
        binding.filterItemCheckbox.setOnCheckedChangeListener(onCheckedChangeListener)
    }
    //endregion
}
