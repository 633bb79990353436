/*
 * Tests the order detail's save-to-calendar button under Robolectric against CalendarApp, an
 * in-memory calendar provider registered under CalendarContract.AUTHORITY, so the app's calendar
 * queries and inserts land in it. Before each test the provider is installed and both calendar
 * permissions are granted; the cancellation test denies them again. A test opens an order and
 * scrolls its detail list until the calendar view is shown, then clicks its button. It then checks
 * the inserted event and the event id read back from the Realtime Database under
 * orderIds/<orderId>, or, when the permission dialog is cancelled, that nothing was inserted.
 */
package hu.brarodor.android.loginetwebshop.jobs

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.testutil.AppTest
import hu.brarodor.android.loginetwebshop.ui.fragment.profile.OrderDetailFragment
import hu.brarodor.android.loginetwebshop.ui.view.SaveEventToCalendarView
import hu.brarodor.android.loginetwebshop.util.manager.PermissionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat

/**
 * The "save to calendar" of an order: from the order's detail into the device's calendar,
 * with the event's id kept in the Firebase Realtime Database.
 */
@RunWith(RobolectricTestRunner::class)
class OrderCalendarTest : AppTest() {

    /**
     * The device's calendar app (a host that is not rebuilt): one primary calendar and the events
     * inserted into it, kept in memory.
     */
    class CalendarApp : ContentProvider() {
        /**
         * Keyed by the id that insert hands out; LinkedHashMap keeps insertion order, and the test
         * reads the saved event from it through entries.single().
         */
        val events = LinkedHashMap<Long, ContentValues>()

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null

        /**
         * Builds a cursor over the requested projection; a query that matches nothing returns it
         * empty.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection).apply {
                // Only a calendars query naming IS_PRIMARY with the single argument "1" gets a
                // row, id "3" named "Personal", which is why the saved event's CALENDAR_ID must be
                // "3"; the row has two values, so addRow throws unless the projection has exactly
                // two columns.
                if (uri.pathSegments[0] == "calendars") {
                    if (selection?.contains(CalendarContract.Calendars.IS_PRIMARY) == true && selectionArgs?.toList() == listOf("1")) addRow(arrayOf("3", "Personal"))
                } else if (selection?.startsWith(CalendarContract.Events._ID) == true) {
                    // An event lookup by _ID takes the id from the first selection argument (!!
                    // throws if there are none) and yields one row with that id only while the
                    // event is still stored.
                    events[selectionArgs!![0].toLong()]?.let { addRow(arrayOf(selectionArgs[0])) }
                }
            }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids start at 100 and grow with the map's size, so the first insert gets id 100.
            val id = 100L + events.size
            // Stores a copy of the values, so later changes the caller makes to its own
            // ContentValues leave the stored event as it was.
            events[id] = ContentValues(values)
            return ContentUris.withAppendedId(uri, id)
        }

        /**
         * Deletes by the id at the end of the URI and reports 1 or 0 affected rows.
         */
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) =
            if (events.remove(ContentUris.parseId(uri)) != null) 1 else 0

        /**
         * Updates change nothing and always report 0 rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    private lateinit var calendar: CalendarApp

    @Before
    fun installCalendar() {
        // Keeps the instance Robolectric created so the tests can read the inserted events
        // directly.
        calendar = Robolectric.setupContentProvider(CalendarApp::class.java, CalendarContract.AUTHORITY)
        // The user answers the calendar permission request with yes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    /** Scrolls the order's rows down to its "save to calendar" view. */
    private fun calendarView(detail: OrderDetailFragment): SaveEventToCalendarView {
        // Each round that finds no shown calendar view scrolls the list 300 pixels further before
        // the next check.
        val recycler = detail.requireView().requireViewById<RecyclerView>(R.id.orderDetailItemsRecyclerView)
        var found: SaveEventToCalendarView? = null
        waitFor {
            found = find(recycler)
            if (found == null) recycler.scrollBy(0, 300)
            found != null
        }
        return found!!
    }

    /**
     * Depth-first search in child order; a view counts only when isShown is true, so calendar
     * views in hidden parts of the tree are passed over.
     */
    private fun find(view: View): SaveEventToCalendarView? = when {
        view is SaveEventToCalendarView && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Reads orderIds/<orderId> once and waits until onDataChange has run; a missing value comes
     * back as null, and onCancelled leaves read false.
     */
    private fun storedEventId(orderId: String): Long? {
        var value: Long? = null
        var read = false
        FirebaseDatabase.getInstance().reference.child("orderIds").child(orderId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) { value = dataSnapshot.getValue(Long::class.java); read = true }
            override fun onCancelled(databaseError: DatabaseError) {}
        })
        waitFor { read }
        return value
    }

    @Test
    fun orderDeliverySavedToCalendar() {
        val main = startLoggedIn()
        val button = calendarView(openOrder(main, "order-1000001", previous = true)).binding.saveToCalendarButton
        // Lets pending work run so the button shows its final enabled state before the assertion.
        main.idle()
        assertTrue(button.isButtonEnabled)
        assertTrue(calendar.events.isEmpty())

        button.performClick()
        waitFor { calendar.events.isNotEmpty() }
        // single() also fails the test if more than one event was inserted.
        val (eventId, event) = calendar.events.entries.single()
        // The order's delivery time frame, as the backend sends it
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        assertEquals(format.parse("2025-01-22T08:00:00.000")!!.time, event.getAsLong(CalendarContract.Events.DTSTART))
        assertEquals(format.parse("2025-01-22T12:00:00.000")!!.time, event.getAsLong(CalendarContract.Events.DTEND))
        // "3" is the id CalendarApp returns for the primary calendar.
        assertEquals("3", event.getAsString(CalendarContract.Events.CALENDAR_ID))
        assertTrue(event.getAsString(CalendarContract.Events.TITLE).startsWith(main.get().getString(R.string.app_name)))
        // The id written to the database must equal the id CalendarApp handed out on insert.
        assertEquals(eventId, storedEventId("order-1000001"))
        main.idle()
        // After a successful save the button shows as disabled.
        assertFalse(button.isButtonEnabled)
    }

    @Test
    fun cancelledPermissionDialogSavesNothing() {
        // The user has not allowed calendar access yet.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val main = startLoggedIn()
        val button = calendarView(openOrder(main, "order-1000001", previous = true)).binding.saveToCalendarButton
        main.idle()

        button.performClick()
        main.idle()
        // The permission request the click made; its code must be the calendar one from
        // PermissionManager.
        val request = shadowOf(main.get()).lastRequestedPermission
        assertEquals(PermissionManager.calendarPermissionRequestCode, request.requestCode)
        // The user cancels the dialog: the system answers with empty arrays.
        main.get().onRequestPermissionsResult(request.requestCode, emptyArray(), IntArray(0))
        main.idle()
        // A cancelled request must leave the calendar without any event.
        assertTrue(calendar.events.isEmpty())
    }
}
