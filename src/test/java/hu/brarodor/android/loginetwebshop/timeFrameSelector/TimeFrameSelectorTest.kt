/*
 * Checks, under Robolectric, that the time-frame list ignores a tap on a full cell and selects a
 * free one. A real Activity hosts a TimeFrameSelectorView bound to two cells. The main looper is
 * drained and the window is measured and laid out by hand, so the RecyclerView has view holders to
 * click. The listener records each start date it gets, so an empty list shows that no selection
 * went out. Last, the full cell is bound again to check that binding keeps its root height.
 */
package hu.brarodor.android.loginetwebshop.timeFrameSelector

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R
import hu.brarodor.android.loginetwebshop.timeFrameSelector.enum_.TimeFrameCellState
import hu.brarodor.android.loginetwebshop.timeFrameSelector.itemView.TimeFrameCellItemView
import hu.brarodor.android.loginetwebshop.timeFrameSelector.listener.OnTimeFrameSelectListener
import hu.brarodor.android.loginetwebshop.timeFrameSelector.model.TimeFrameCellItemModel
import hu.brarodor.android.loginetwebshop.timeFrameSelector.model.TimeFrameSelectorModel
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TimeFrameSelectorTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own Activity, already
     * created, started and resumed by setup().
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        // The default EventBus lives as long as the process, so sticky events left by one test
        // would otherwise reach the next.
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun aFullTimeFrameCannotBeSelected() {
        // One hour in milliseconds (3,600,000). The cells run 08:00–10:00 and 10:00–12:00, counted
        // from the epoch.
        val hour = 60 * 60 * 1000L
        val full = TimeFrameCellItemModel(Date(8 * hour), Date(10 * hour), 2, "990 Ft", TimeFrameCellState.FULL)
        val free = TimeFrameCellItemModel(Date(10 * hour), Date(12 * hour), 2, "990 Ft")
        val selected = ArrayList<Date>()
        val view = TimeFrameSelectorView(controller.get())
        controller.get().setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.bind(TimeFrameSelectorModel(arrayListOf(full, free), object : OnTimeFrameSelectListener {
            override fun onTimeFrameSelected(startDate: Date, endDate: Date) {
                selected.add(startDate)
            }
        }))
        // Runs the tasks queued on the paused main looper, so the binding is finished before the
        // layout below.
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().window.decorView
        // Without this measure and layout the RecyclerView has no children,
        // findViewHolderForAdapterPosition gives null, and the !! below fails the test.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val list = view.findViewById<RecyclerView>(R.id.timeFrameRecyclerView)!!

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(TimeFrameCellState.FULL, full.state)
        assertEquals(emptyList<Date>(), selected)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(TimeFrameCellState.SELECTED, free.state)
        // Only the free cell's start, 10 hours after the epoch, reached the listener.
        assertEquals(listOf(free.start), selected)

        val cell = list.findViewHolderForAdapterPosition(0)!!.itemView as TimeFrameCellItemView
        val cellRoot = cell.findViewById<View>(R.id.rootConstraintLayout)
        val height = cellRoot.layoutParams.height
        cell.bind(full)
        assertEquals(height, cellRoot.layoutParams.height)
    }
}
