/*
 * Custom view that shows time-frame cells in a three-column vertical staggered grid, or an empty
 * block when no cell is usable. Each bind call stores the model and builds a fresh adapter wired
 * to the model's selection listener. It also reports every scroll as a TimeFrameScrolledEvent on
 * the default EventBus. bind may be called repeatedly because the item decoration and the scroll
 * listener are guarded so they do not stack.
 */
package hu.brarodor.android.loginetwebshop.timeFrameSelector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import hu.brarodor.android.loginetwebshop.scrollableTable.BaseView
import hu.brarodor.android.loginetwebshop.shared.extensions.gone
import hu.brarodor.android.loginetwebshop.shared.extensions.visible
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding.ViewTimeFrameSelectorBinding
import hu.brarodor.android.loginetwebshop.timeFrameSelector.enum_.TimeFrameCellState
import hu.brarodor.android.loginetwebshop.timeFrameSelector.event.TimeFrameScrolledEvent
import hu.brarodor.android.loginetwebshop.timeFrameSelector.itemDecoration.TimeFrameItemDecoration
import hu.brarodor.android.loginetwebshop.timeFrameSelector.model.TimeFrameSelectorModel

import org.greenrobot.eventbus.EventBus

class TimeFrameSelectorView : BaseView {

    private val binding: ViewTimeFrameSelectorBinding = ViewTimeFrameSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    private var model: TimeFrameSelectorModel? = null

    private var scrollListener: RecyclerView.OnScrollListener? = null


    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(context, attributeSet, defaultStyle)


    fun bind(model: TimeFrameSelectorModel) {
        this.model = model
        val adapter = TimeFrameSelectorAdapter(model.onTimeFrameSelectListener)
        // The list is shown only if at least one cell is not NOT_AVAILABLE; otherwise the empty block is shown
        if (model.itemModels.count() > 0 && model.itemModels.any { it.state != TimeFrameCellState.NOT_AVAILABLE }) {
            adapter.addAll(model.itemModels)
            binding.timeFrameRecyclerView.visible()
            binding.emptyBlock.gone()
        } else {
            binding.emptyBlock.visible()
            binding.timeFrameRecyclerView.gone()
        }
        // The adapter is attached even in the empty case, replacing any adapter from an earlier
        // bind.
        binding.timeFrameRecyclerView.adapter = adapter
        binding.timeFrameRecyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // The decoration is added only once, and its column count 3 must match the layout
        // manager's span count.
        if (binding.timeFrameRecyclerView.itemDecorationCount == 0) binding.timeFrameRecyclerView.addItemDecoration(
            TimeFrameItemDecoration(resources.getDimensionPixelSize(R.dimen.time_frame_cell_padding), 3)
        )
        // Removes the listener from the previous bind so scroll events are not posted twice.
        scrollListener?.let { binding.timeFrameRecyclerView.removeOnScrollListener(it) }
        binding.timeFrameRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Posts the total vertical offset, not the dy delta.
                EventBus.getDefault().post(TimeFrameScrolledEvent(binding.timeFrameRecyclerView.computeVerticalScrollOffset()))
            }
        }.also { scrollListener = it })
    }
}
