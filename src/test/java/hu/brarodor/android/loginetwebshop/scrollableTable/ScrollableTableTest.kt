/*
 * Checks ScrollableTableView under Robolectric with a three by ten grid whose cell models the test
 * keeps in rows. setUp binds the model and lays the screen out so the nested lists create their
 * view holders. row() then reaches one row's horizontal list through the outer content list. One
 * test taps a cell and reads the selection back from the same model objects. The other scrolls the
 * header or a row and checks that every list reports the same horizontal offset.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hu.brarodor.android.loginetwebshop.scrollableTable.enum_.ScrollableTableCellState
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableContentCellItemModel
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableHeaderCellItemModel
import hu.brarodor.android.loginetwebshop.scrollableTable.model.ScrollableTableItemModel
import hu.brarodor.android.loginetwebshop.shopwidgetcollection.R
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScrollableTableTest {

    private lateinit var controller: ActivityController<Activity>
    private lateinit var table: ScrollableTableView
    private lateinit var rows: Map<String, ArrayList<ScrollableTableContentCellItemModel>>

    @Before
    fun setUp() {
        // The offset is held outside the view, so it is reset first; otherwise a scroll from an
        // earlier test could start the new table already shifted.
        ScrollableTableData.horizontalScrollOffset = 0
        controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()

        // Three rows of ten cells; cell r0c0 starts selected.
        rows = (0 until 3).associate { row ->
            "row$row" to ArrayList((0 until 10).map { column ->
                ScrollableTableContentCellItemModel("r${row}c$column", "${100 + column} Ft",
                    if (row == 0 && column == 0) ScrollableTableCellState.SELECTED else ScrollableTableCellState.SELECTABLE)
            })
        }
        table = ScrollableTableView(activity)
        activity.setContentView(table, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        table.bind(ScrollableTableItemModel(
            ArrayList((0 until 3).map { ScrollableTableHeaderCellItemModel("day $it") }),
            ArrayList((0 until 10).map { ScrollableTableHeaderCellItemModel("$it:00") }),
            rows
        ))
        // Without a measured and laid out 1080 x 1920 window the lists hold no view holders, and
        // row() would fail on its non-null assertions.
        layOut()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        // Sticky events outlive the destroyed activity, so they are cleared before the next test
        // builds its table.
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun layOut() {
        // The first idle runs work posted by bind before measuring; the second runs whatever the
        // layout pass itself posts.
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(position: Int): RecyclerView {
        val contentRecyclerView = table.findViewById<RecyclerView>(R.id.contentRecyclerView)!!
        val rowView = contentRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        return rowView.findViewById<RecyclerView>(R.id.tableContentRecyclerView)!!
    }

    @Test
    fun selectingACellDeselectsThePreviousOne() {
        val cell = row(1).findViewHolderForAdapterPosition(1)!!.itemView
        cell.findViewById<View>(R.id.containerConstraintLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // These assertions read the states straight from the model objects that were bound, not
        // from the views.
        assertEquals(ScrollableTableCellState.SELECTED, rows.getValue("row1")[1].state)
        assertEquals(ScrollableTableCellState.SELECTABLE, rows.getValue("row0")[0].state)
        // Exactly one of the 30 cells may be selected after the tap, so the starting r0c0
        // selection must have been cleared.
        assertEquals(1, rows.values.flatten().count { it.state == ScrollableTableCellState.SELECTED })
    }

    @Test
    fun headerAndContentScrollTogether() {
        val header = table.findViewById<RecyclerView>(R.id.horizontalRecyclerView)!!

        header.scrollBy(150, 0)
        val headerOffset = header.computeHorizontalScrollOffset()
        assertTrue(headerOffset > 0)
        (0 until 3).forEach { assertEquals(headerOffset, row(it).computeHorizontalScrollOffset()) }

        // Scrolling a row back by 60 px, say from 150 to 90 when the first scroll was not clamped,
        // must move the header and the other two rows to the same offset.
        row(2).scrollBy(-60, 0)
        val rowOffset = row(2).computeHorizontalScrollOffset()
        assertTrue(rowOffset < headerOffset)
        assertEquals(rowOffset, header.computeHorizontalScrollOffset())
        (0 until 2).forEach { assertEquals(rowOffset, row(it).computeHorizontalScrollOffset()) }
    }
}
