package hu.brarodor.android.loginetwebshop.scrollableTable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.scrollableTable.adapter.ContentRowRecyclerViewAdapter
import hu.brarodor.android.loginetwebshop.scrollableTable.enum_.ScrollableTableCellState
import hu.brarodor.android.loginetwebshop.scrollableTable.event.DeselectScrollableTableCellEvent
import hu.brarodor.android.loginetwebshop.scrollableTable.event.FindCellToDeselectEvent
import hu.brarodor.android.loginetwebshop.scrollableTable.event.ScrollableTableContentHorizontalScrollEvent
import hu.brarodor.android.loginetwebshop.scrollableTable.event.ScrollableTableHorizontalScrollEvent
import hu.brarodor.android.loginetwebshop.scrollableTable.event.SelectScrollableTableCellEvent
import hu.brarodor.android.loginetwebshop.scrollableTable.itemDecoration.ContentItemDecoration
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableContentCellItemModel
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding.ViewScrollableTableContentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ScrollableTableContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private lateinit var models:ArrayList<ScrollableTableContentCellItemModel>

    private var position = 0

    private lateinit var binding: ViewScrollableTableContentBinding

    private var horizontalScrollEnabled = true

    private lateinit var adapter : ContentRowRecyclerViewAdapter

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewScrollableTableContentBinding.inflate(inflater, this, true)

        horizontalScrollEnabled = true

        adapter = ContentRowRecyclerViewAdapter()
    }

    /**
     * When this view gets attached to the window, add horizontal scroll back
     * to the recycler view
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.tableContentRecyclerView.addOnScrollListener(onScrollListener)

        // Returns to the start and reapplies the shared offset, so a reattached row lines up with
        // the others. The flag stops this scroll from being broadcast.
        horizontalScrollEnabled = false
        binding.tableContentRecyclerView.scrollToPosition(0)
        binding.tableContentRecyclerView.scrollBy(ScrollableTableData.horizontalScrollOffset, 0)
        horizontalScrollEnabled = true
    }

    /**
     * Remove scroll listener on detaching from the window
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binding.tableContentRecyclerView.removeOnScrollListener(onScrollListener)
    }

    /**
     * When a cell is tapped, deselect the selected cell if it is one of the cells of this view,
     * then ask for the tapped cell to be selected
     * @param event <b>FindCellToDeselectEvent</b> the event to deselect a cell
     */
    @Subscribe
    fun onTimeFrameDeselectEvent(event: FindCellToDeselectEvent) {
        // -1 means none of this row's cells is selected. Adapter positions match indices in
        // models.
        val index = adapter.findSelectedItemPosition()
        if(index != -1) {
            val item = models[index]
            item.state = ScrollableTableCellState.SELECTABLE
            adapter.set(index, item)

            // Sticky, so a row that subscribes later still receives the deselection.
            EventBus.getDefault().postSticky(DeselectScrollableTableCellEvent(models[index].id))
        }

        // The event will reach all views, only one bind will cause a view to be selected
        EventBus.getDefault().post(SelectScrollableTableCellEvent(event.tappedCellId))
    }

    /**
     * When one of the rows on the screen is getting scrolled horizontally scroll the other rows with the same amount
     * @param event <b>ScrollableTableContentHorizontalScrollEvent</b> the event that will scroll this cell horizontally
     */
    @Subscribe
    fun onScrollableTableContentHorizontalScrollEvent(event:ScrollableTableContentHorizontalScrollEvent) {
        // Skips the row that posted the event, because it has already scrolled by that amount.
        if (event.position != position) {
            horizontalScrollEnabled = false
            binding.tableContentRecyclerView.scrollBy(event.horizontalScrollAmount, 0)

            horizontalScrollEnabled = true
        }
    }

    /**
     * When the header is scrolled horizontally, scroll all the other rows with the same amount
     * @param event <b>ScrollableTableHorizontalScrollEvent</b> the event that will scroll this cell horizontally
     * */
    @Subscribe
    fun onScrollableTableHorizontalScrollEvent(event: ScrollableTableHorizontalScrollEvent) {
        // Clearing the flag keeps this synced scroll from being re-broadcast as a row scroll.
        horizontalScrollEnabled = false
        binding.tableContentRecyclerView.scrollBy(event.horizontalScrollAmount, 0)

        horizontalScrollEnabled = true
    }

    /**
     * When the cell views have been scrolled horizontally on this row,
     * inform all of the other rows to scroll horizontally among them
     */
    private var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int ) {
            super.onScrolled(recyclerView, dx, dy)

            // When the items have been scrolled horizontally, inform the other rows to scroll horizontally
            if (horizontalScrollEnabled && dx != 0)  {
                EventBus.getDefault().post(ScrollableTableContentHorizontalScrollEvent(dx, position))
            }
        }
    }

    /**
     * Bind the horizontally scrollable cell view with the data
     * @param models <b>ArrayList<ScrollableTableContentCellItemModel> the row data </b>
     * @param position <b>Int the row position</b>
     */
    fun bind(models: ArrayList<ScrollableTableContentCellItemModel>, position: Int) {
        // The position identifies this row in scroll events. bind may reuse the view for a
        // different row.
        this.models = models
        this.position = position

        binding.tableContentRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.tableContentRecyclerView.adapter = adapter

        val diffContentItemDecoration = ContentItemDecoration(context)
        if (binding.tableContentRecyclerView.itemDecorationCount == 0) {
            binding.tableContentRecyclerView.addItemDecoration(diffContentItemDecoration)
        }

        // Resets to the table-wide offset before loading data, so a recycled view starts aligned
        // with the other rows.
        horizontalScrollEnabled = false
        binding.tableContentRecyclerView.scrollToPosition(0)
        binding.tableContentRecyclerView.scrollBy(ScrollableTableData.horizontalScrollOffset, 0)
        horizontalScrollEnabled = true


        // Replaces the adapter's contents with this row's models.
        adapter.clear()
        adapter.addAll(models)

        adapter.notifyDataSetChanged()
    }
}
