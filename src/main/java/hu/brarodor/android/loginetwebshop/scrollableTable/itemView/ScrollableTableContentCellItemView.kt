/*
 * Shows one priced table cell in one of three looks: selectable, selected or full. bind stores the
 * model, applies the look for its state and sets a click handler. A click on a selectable cell
 * posts a FindCellToDeselectEvent with the cell id on the default EventBus. The cell changes look
 * only when a SelectScrollableTableCellEvent or DeselectScrollableTableCellEvent carries its own
 * id. bind must run before any event arrives, because both handlers read the lateinit model.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable.itemView

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import hu.brarodor.android.loginetwebshop.scrollableTable.BaseView
import hu.brarodor.android.loginetwebshop.scrollableTable.enum_.ScrollableTableCellState
import hu.brarodor.android.loginetwebshop.scrollableTable.event.DeselectScrollableTableCellEvent
import hu.brarodor.android.loginetwebshop.scrollableTable.event.FindCellToDeselectEvent
import hu.brarodor.android.loginetwebshop.scrollableTable.event.SelectScrollableTableCellEvent
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableContentCellItemModel
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding.ViewScrollableTableContentCellBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ScrollableTableContentCellItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {
    private val binding = ViewScrollableTableContentCellBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * The same object passed to bind, not a copy, so each state setter's write to model.state is
     * also seen by whoever holds that model.
     */
    private lateinit var model: ScrollableTableContentCellItemModel

    fun bind(model: ScrollableTableContentCellItemModel) {
        this.model = model

        binding.priceTextView.text = model.price
        // A state other than these three leaves the view's current look as it is.
        when (model.state) {
            ScrollableTableCellState.SELECTABLE -> setSelectableState()
            ScrollableTableCellState.SELECTED -> setSelectedState()
            ScrollableTableCellState.FULL -> setFullState()
            else -> {}
        }

        binding.containerConstraintLayout.setOnClickListener {
            // The check reads the state at click time, so once a select event has marked this cell
            // selected, further clicks post nothing; full cells never post.
            if (model.state == ScrollableTableCellState.SELECTABLE) EventBus.getDefault().post(FindCellToDeselectEvent(model.id))
        }
    }

    @Subscribe
    fun onSelectTimeFrameCellEvent(event: SelectScrollableTableCellEvent) {
        val id = event.id
        if (id == model.id) setSelectedState()
    }

    /**
     * Sticky, so on registration this handler also gets the last posted deselect event and resets
     * at once if its id matches this cell.
     */
    @Subscribe(sticky = true)
    fun onDeselectScrollableTableCellEvent(event: DeselectScrollableTableCellEvent) {
        val id = event.id
        if (id == model.id) setSelectableState()
    }

    /**
     * Each setter writes the state into the model first, then restyles the background, price
     * visibility and label.
     */
    private fun setSelectableState() {
        model.state = ScrollableTableCellState.SELECTABLE
        binding.containerConstraintLayout.background = ContextCompat.getDrawable(context,
            R.drawable.background_active_time_frame_cell
        )
        binding.priceTextView.visible()
        binding.itemLabelTextView.text = resources.getString(R.string.select)
        binding.itemLabelTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // a second time.
        binding.itemLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_small)
        )
    }

    private fun setSelectedState() {
        model.state = ScrollableTableCellState.SELECTED
        binding.containerConstraintLayout.background = ContextCompat.getDrawable(context,
            R.drawable.background_selected_time_frame_cell
        )
        binding.priceTextView.visible()
        binding.itemLabelTextView.text = resources.getString(R.string.selected)
        binding.itemLabelTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.itemLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_small)
        )
    }

    private fun setFullState() {
        model.state = ScrollableTableCellState.FULL
        binding.containerConstraintLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // gone rather than hidden, so the full label gets the space the price would use.
        binding.priceTextView.gone()
        binding.itemLabelTextView.text = resources.getString(R.string.full)
        binding.itemLabelTextView.setTextColor(ContextCompat.getColor(context,
            R.color.colorTimeFrameFullLabelText
        ))
        binding.itemLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_normal)
        )
    }
}
