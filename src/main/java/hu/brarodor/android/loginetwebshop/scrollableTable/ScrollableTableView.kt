/*
 * Shows a table built from three RecyclerViews: a vertical content list whose rows each hold a
 * list of cells, a vertical row-header list and a horizontal column-header list. The constructors
 * inflate the layout and stretch its root to the screen width, and bind must then be called to
 * fill all three lists from a ScrollableTableItemModel and attach the scroll listeners. Vertical
 * scrolling is copied directly between the row headers and the content, and the enabled flags stop
 * each copied scroll from bouncing back. Horizontal header scrolling goes out as EventBus events,
 * and content scroll events that arrive through onScrollableTableContentHorizontalScrollEvent are
 * replayed on the header.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import hu.brarodor.android.loginetwebshop.scrollableTable.adapter.ContentRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.scrollableTable.adapter.HorisontalRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.scrollableTable.adapter.VerticalRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.scrollableTable.event.ScrollableTableContentHorizontalScrollEvent
import hu.brarodor.android.loginetwebshop.scrollableTable.event.ScrollableTableHorizontalScrollEvent
import hu.brarodor.android.loginetwebshop.scrollableTable.itemDecoration.ColumnHeaderItemDecoration
import hu.brarodor.android.loginetwebshop.scrollableTable.itemDecoration.RowHeaderItemDecoration
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableItemModel
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding.ViewScrollableTableBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A scrollable táblázat megjelenítését végző komponens.
 */
class ScrollableTableView : BaseView, LifecycleOwner {

    /**
     * Assigned in the three-argument constructor, which the other two constructors delegate to.
     */
    private var binding: ViewScrollableTableBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewScrollableTableBinding.inflate(LayoutInflater.from(context), this, true)
        // Widens the inflated root to the full screen width in pixels; if the root has no layout
        // params yet, the width is left unchanged.
        binding.rootConstraintLayout.layoutParams?.width = screenWidth(context)
    }

    /**
     * Reads the display width in pixels from the window manager. The context must be an Activity
     * because it is cast to one, and a null context yields 0.
     */
    private fun screenWidth(context: Context?): Int {
        context?.apply {
            val metrics = DisplayMetrics()
            (this as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }
        return 0
    }

    /**
     * Feltölti a tartalom-, sorfejléc- és oszlopfejléc-listákat a modell adataival, és összeköti a görgetéseiket.
     */
    fun bind(model: ScrollableTableItemModel) {
        val rowAdapter = ContentRecyclerViewAdapter()
        binding.contentRecyclerView.adapter = rowAdapter
        binding.contentRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val rowHeaderAdapter = VerticalRecyclerViewAdapter()
        binding.verticalRecyclerView.adapter = rowHeaderAdapter
        binding.verticalRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The decoration is added only when none is present, so calling bind again does not stack
        // another row-header decoration on the same list.
        if (binding.verticalRecyclerView.itemDecorationCount == 0) {
            binding.verticalRecyclerView.addItemDecoration(RowHeaderItemDecoration(context = context))
        }

        val columnAdapter = HorisontalRecyclerViewAdapter()
        binding.horizontalRecyclerView.adapter = columnAdapter
        binding.horizontalRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (binding.horizontalRecyclerView.itemDecorationCount == 0) {
            binding.horizontalRecyclerView.addItemDecoration(ColumnHeaderItemDecoration(context = context))
        }

        rowAdapter.clear()
        // Each element adds only its value, which becomes one content row in the model's iteration
        // order.
        model.contentRecyclerViewModel.forEach {
            rowAdapter.add(it.value)
        }
        rowAdapter.notifyDataSetChanged()

        rowHeaderAdapter.clear()
        rowHeaderAdapter.addAll(model.verticalRecyclerViewModel)
        rowHeaderAdapter.notifyDataSetChanged()

        columnAdapter.clear()
        columnAdapter.addAll(model.horizontalRecyclerViewModel)
        columnAdapter.notifyDataSetChanged()

        // Each listener is removed before it is added, so repeated bind calls leave one copy of
        // each listener on each list instead of duplicates.
        binding.horizontalRecyclerView.removeOnScrollListener(horizontalScrollListener)
        binding.contentRecyclerView.removeOnScrollListener(verticalContentScrollListener)
        binding.verticalRecyclerView.removeOnScrollListener(verticalScrollListener)
        binding.horizontalRecyclerView.addOnScrollListener(horizontalScrollListener)
        binding.contentRecyclerView.addOnScrollListener(verticalContentScrollListener)
        binding.verticalRecyclerView.addOnScrollListener(verticalScrollListener)
    }

    /**
     * While one list is driving another, the driving side clears its flag so the driven list's
     * listener does not echo the scroll back.
     */
    private var horizontalScrollEnabled = true
    private var verticalScrollEnabled = true
    private var verticalContentScrollEnabled = true

    private val horizontalScrollListener: OnScrollListener = object : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The offset is stored on every header scroll, including replayed ones, so the stored
            // value tracks the header's position even when posting is suppressed.
            ScrollableTableData.horizontalScrollOffset = binding.horizontalRecyclerView.computeHorizontalScrollOffset()
            // Posting is skipped for scrolls replayed from a content event, so a replayed movement
            // is not sent out again as a new header event; a zero dx posts nothing.
            if(horizontalScrollEnabled && dx != 0) {
                EventBus.getDefault().post(ScrollableTableHorizontalScrollEvent(dx))
            }
        }
    }

    private val verticalScrollListener: OnScrollListener = object : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Example: dragging the row headers by 40 px calls scrollBy(0, 40) on the content. The
            // content listener then sees verticalScrollEnabled false and does not scroll the
            // headers by another 40.
            verticalScrollEnabled = false
            if(verticalContentScrollEnabled && dy != 0) {
                binding.contentRecyclerView.scrollBy(0, dy)
            }
            verticalScrollEnabled = true
        }
    }

    private val verticalContentScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // This mirrors the row-header listener: content scrolls are copied to the row headers
            // while this flag is cleared, so the header listener does not copy them back.
            verticalContentScrollEnabled = false
            if(verticalScrollEnabled && dy != 0) {
                binding.verticalRecyclerView.scrollBy(0, dy)
            }
            verticalContentScrollEnabled = true
        }
    }

    /**
     * Replays a horizontal content scroll on the column headers. Clearing horizontalScrollEnabled
     * around scrollBy keeps the header listener from posting this movement as a new event.
     */
    @Subscribe
    fun onScrollableTableContentHorizontalScrollEvent(event: ScrollableTableContentHorizontalScrollEvent) {
        horizontalScrollEnabled = false
        binding.horizontalRecyclerView.scrollBy(event.horizontalScrollAmount, 0)
        horizontalScrollEnabled = true
    }
}
