/*
 * Month calendar widget made of a weekday header above a seven-column RecyclerView grid. bind
 * takes a CalendarView.Adapter and, in order, labels the header, flags which cells show the month,
 * prepends empty cells so the first date lands under its weekday, attaches the grid with a divider
 * decoration, and sizes the view after the next layout pass. Header and grid share the start day,
 * so labels and columns line up.
 */
package hu.brarodor.android.loginetwebshop.calendar

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import hu.brarodor.android.loginetwebshop.calendar.itemView.CalendarItemView
import hu.brarodor.android.loginetwebshop.calendar.model.CalendarItemModel
import hu.brarodor.android.loginetwebshop.calendar.model.EmptyCalendarItemModel
import hu.brarodor.android.loginetwebshop.common.DateUtils
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.databinding.ViewCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : FrameLayout(context, attributeSet, defaultStyle) {

    private val binding = ViewCalendarBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var adapter: CalendarRecyclerViewAdapter<CalendarItemModel>
    /**
     * Calendar weekday constant for the first column, shared with the header.
     */
    private var startCalendarDay = Calendar.MONDAY

    companion object {

        /**
         * Subclasses supply the cell views; construction builds the RecyclerView adapter around
         * the models, which CalendarView.bind then takes over.
         */
        abstract class Adapter<T : CalendarItemModel>(
            models: List<T>,
            onDateSelectedListener: OnDateSelectedListener
        ) {

            var adapter: CalendarRecyclerViewAdapter<T> =
                CalendarRecyclerViewAdapter(this, models, onDateSelectedListener)

            abstract fun onCreateItemView(): CalendarItemView<T>
        }
    }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
    }

    fun bind(calendarAdapter: Adapter<CalendarItemModel>, startCalendarDay: Int = Calendar.MONDAY) {
        this.startCalendarDay = startCalendarDay
        adapter = calendarAdapter.adapter
        bindHeader()
        initModels()
        initRecyclerView()

        fitHeight()

        // An empty listener makes the layout clickable, so taps on its gaps are consumed here.
        binding.calendarViewConstraintLayout.setOnClickListener { }
    }

    private fun bindHeader() {
        binding.calendarHeaderView.bind(startCalendarDay)
    }

    private fun initModels() {
        if (adapter.itemCount > 0) {
            setMonthVisibility()
            // Must follow setMonthVisibility, which treats index 0 as the first real date before
            // empty cells shift it.
            addEmptyItemModels()
        }
    }

    private fun setMonthVisibility() {
        val sdf = SimpleDateFormat(
            DateUtils.getDayFormat(),
            DateUtils.getLocaleFromContext(context)
        )
        for (i in 0 until adapter.itemCount) {
            // Flags the first date and every date whose text under DateUtils.getDayFormat() equals
            // "1".
            if (i == 0 || sdf.format(adapter.getItem(i).date) == "1") {
                adapter.getItem(i).isMonthVisible = true
            }
        }
    }

    private fun addEmptyItemModels() {
        val firstDateOfCalendar = adapter.getItem(0).date
        val calendar = Calendar.getInstance()

        calendar.time = firstDateOfCalendar

        // Kept non-negative so days before the start day still get leading empty cells
        val nrOfEmptyCells = ((calendar.get(Calendar.DAY_OF_WEEK) - startCalendarDay) % 7 + 7) % 7
        // Each empty cell is inserted at index 0; when the count is zero the range is empty.
        for (i in 1..nrOfEmptyCells) {
            adapter.add(0, EmptyCalendarItemModel())
        }
    }

    private fun initRecyclerView() {
        binding.contentTableRecyclerView.layoutManager = GridLayoutManager(context, 7)
        binding.contentTableRecyclerView.adapter = adapter

        (binding.contentTableRecyclerView.adapter as? CalendarRecyclerViewAdapter<*>)?.notifyDataSetChanged()

        // Adds the decoration only once, so rebinding does not draw the lines twice.
        if (binding.contentTableRecyclerView.itemDecorationCount == 0) {
            binding.contentTableRecyclerView.addItemDecoration(
                CalendarItemDecoration(context)
            )
        }

        (binding.contentTableRecyclerView.itemAnimator as? SimpleItemAnimator)?.run {
            supportsChangeAnimations = false
        }
    }

    private fun fitHeight() {
        val observer: ViewTreeObserver? =
            binding.calendarViewConstraintLayout.viewTreeObserver
        // One-shot listener: it removes itself after the first global layout, when real heights
        // are known.
        observer?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                getLocalVisibleRect(rect)

                val recyclerViewHeight =
                    binding.contentTableRecyclerView.height + binding.calendarHeaderView.height
                // If the visible area is taller than header plus grid, the whole view shrinks to
                // that content height; otherwise the grid is limited to the visible height minus
                // the header.
                if (rect.bottom > recyclerViewHeight) {
                    layoutParams.height = recyclerViewHeight
                    requestLayout()
                } else {
                    val recyclerViewHeight = rect.bottom - binding.calendarHeaderView.height
                    binding.contentTableRecyclerView.layoutParams?.height = recyclerViewHeight
                    binding.contentTableRecyclerView.requestLayout()
                }
                binding.calendarViewConstraintLayout.viewTreeObserver?.removeOnGlobalLayoutListener(
                    this
                )
            }
        })
    }
}
