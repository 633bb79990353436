package hu.brarodor.android.loginetwebshop.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {

    private val hu = Locale("hu", "HU")

    private fun date(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0) =
        Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute) }.time

    // Dates: review, voucher and order dates, delivery times, calendar day labels, day grouping

    @Test
    fun datesAreFormattedWithTheAppPatternsInTheUiLanguage() {
        RuntimeEnvironment.setQualifiers("hu-rHU")
        val locale = DateUtils.getLocaleFromContext(RuntimeEnvironment.getApplication().resources)
        assertEquals(hu, locale)

        val date = date(2021, Calendar.MARCH, 5, 8, 5)
        assertEquals("március 05. péntek", SimpleDateFormat(DateUtils.detailedMonthDayFormat, locale).format(date))
        assertEquals("2021.03.05.", SimpleDateFormat(DateUtils.yearShortMonthShortDayFormat, hu).format(date))
        assertEquals("08:05", SimpleDateFormat(DateUtils.hourMinuteFormat, hu).format(date))
        assertEquals("5", SimpleDateFormat(DateUtils.simpleDayFormat, hu).format(date))
        // The calendar marks a month start by the day label "1"
        assertEquals("1", SimpleDateFormat(DateUtils.getDayFormat(), hu).format(date(2021, Calendar.APRIL, 1)))
    }

    @Test
    fun dayKeysParseBackAndGroupByDay() {
        val format = SimpleDateFormat(DateUtils.getYearMonthShortDayFormat(), hu)
        val morning = format.format(date(2021, Calendar.MARCH, 5, 8, 0))
        val evening = format.format(date(2021, Calendar.MARCH, 5, 20, 0))
        val nextDay = format.format(date(2021, Calendar.MARCH, 6, 8, 0))
        assertEquals(morning, evening)
        assertTrue(morning != nextDay)
        assertEquals(date(2021, Calendar.MARCH, 5), format.parse(morning))

        val shortFormat = SimpleDateFormat(DateUtils.yearShortMonthShortDayFormat, hu)
        assertEquals(date(2021, Calendar.MARCH, 5), shortFormat.parse("2021.03.05."))
    }

    // Endless scrolling: the next page is asked for once near the end of the list

    private class Items(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    @Test
    fun endlessScrollAsksForTheNextPageOnceNearTheEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val items = Items(20)
        val recyclerView = RecyclerView(activity)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = items
        activity.setContentView(recyclerView)
        fun layout() {
            recyclerView.measure(
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            recyclerView.layout(0, 0, 500, 1000)
        }

        val requests = ArrayList<Pair<Int, Int>>()
        val listener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                requests.add(page to totalItemsCount)
                // As the screens do: the flag is set while the page request runs
                setLoadingFooterAdded(true)
            }
        }
        recyclerView.addOnScrollListener(listener)
        layout()
        fun addLoadingFooter() {
            items.count++
            items.notifyItemInserted(items.count - 1)
            layout()
        }

        // Items 5..14 are shown: 14 + 5 items is not past the 20 items yet
        recyclerView.scrollBy(0, 500)
        assertEquals(emptyList<Pair<Int, Int>>(), requests)

        // Item 16 becomes the last visible one: 16 + 5 is past the end
        recyclerView.scrollBy(0, 200)
        assertEquals(listOf(1 to 20), requests)
        addLoadingFooter()

        // While the page loads, scrolling on asks nothing more
        recyclerView.scrollBy(0, 1000)
        recyclerView.scrollBy(0, -100)
        assertEquals(1, requests.size)

        // The page arrives: the footer gives way to 20 more items, and the flag is cleared
        items.count = 40
        items.notifyDataSetChanged()
        listener.isLoadingFooterAdded = false
        layout()
        recyclerView.scrollBy(0, 100)
        assertEquals(1, requests.size)
        recyclerView.scrollBy(0, 3000)
        assertEquals(listOf(1 to 20, 2 to 40), requests)
        addLoadingFooter()

        // A failed request (footer removed, no new items, flag cleared) can be asked again
        items.count = 40
        items.notifyDataSetChanged()
        listener.loadingFooterAdded = false
        layout()
        recyclerView.scrollBy(0, -300)
        assertEquals(listOf(1 to 20, 2 to 40, 3 to 40), requests)
    }

    // Loyalty card barcode

    @Test
    fun barcodeBitmapHasTheAskedSizeWithDarkBarsOnTheBackground() {
        val background = Color.rgb(250, 240, 200)
        val bitmap = ImageUtils.encodeAsBitmap("123456789012", BarcodeFormat.CODE_128, 750, 200, background)!!

        assertEquals(750, bitmap.width)
        assertEquals(200, bitmap.height)
        val row = (0 until bitmap.width).map { bitmap.getPixel(it, 100) }
        assertEquals(setOf(Color.BLACK, background), row.toSet())
        // Quiet zone before the first bar
        assertEquals(background, row.first())
        assertEquals(background, row.last())
        // Every row of a linear barcode is the same
        assertEquals(row, (0 until bitmap.width).map { bitmap.getPixel(it, 0) })

        assertNull(ImageUtils.encodeAsBitmap(null, BarcodeFormat.CODE_128, 750, 200, background))
    }
}
