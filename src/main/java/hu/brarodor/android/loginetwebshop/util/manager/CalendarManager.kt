/*
 * Writes delivery events into the device calendar through the CalendarContract provider and links
 * each event to an order in Firebase Realtime Database. saveEvent inserts an event into the
 * primary calendar and stores the new event id under orderIds/<orderId>. deleteEvent and
 * checkEventIsAvailable read that id back and confirm with isEventInCalendar that the event still
 * exists before acting. modifyEvent instead takes the event id directly. Calendar queries run
 * synchronously on the calling thread, while the Firebase lookups answer in listener callbacks.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import java.util.Calendar
import java.util.Date

object CalendarManager {

    private data class MyCalendar(
        val id: String,
        val name: String
    )

    private val orderIdsTableName = "orderIds"

    private val firebaseDatabase: DatabaseReference = FirebaseDatabase.getInstance().reference

    /**
     * The completion gets true whenever orderId and both dates are non-null, once the insert call
     * returns, whatever its result; any null input gives false without touching the calendar.
     */
    fun saveEvent(context: Context, orderId: String?, fromDate: Date?, toDate: Date?, completion: (Boolean) -> Unit) {
        if (fromDate != null && toDate != null && orderId != null) {
            val contentValues = createDate(fromDate, toDate)
            contentValues.put(CalendarContract.Events.TITLE, context.getString(R.string.app_name) + " " + context.getString(R.string.delivery_event_title))
            // The provider needs a time zone for timed events, so the device's current default
            // zone id is used.
            contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().timeZone.id)
            val contentResolver = context.contentResolver
            val defaultCalendarId = getDefaultCalendarId(contentResolver)
            contentValues.put(CalendarContract.Events.CALENDAR_ID, defaultCalendarId)
            insertNewEvent(context, contentResolver, contentValues, orderId)
            completion(true)
        } else {
            completion(false)
        }
    }

    /**
     * Picks the first calendar flagged IS_PRIMARY; if no row matches or the query returns no
     * cursor, the id falls back to "1".
     */
    private fun getDefaultCalendarId(contentResolver: ContentResolver): String {
        var id = "1"
        val uri: Uri = if (CalendarContract.Calendars.CONTENT_URI != null) {
            CalendarContract.Calendars.CONTENT_URI
        } else {
            Uri.parse("content://com.android.calendar/calendars")
        }

        val resultCursor = contentResolver.query(uri,
                        arrayOf(CalendarContract.Calendars._ID,
                                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME),
                        "((" + CalendarContract.Calendars.IS_PRIMARY + " = ?))", arrayOf("1"),
                        null)
        val calendars = ArrayList<MyCalendar>()
        if (resultCursor != null && resultCursor.moveToFirst()) {

            do {

                val currentID = resultCursor.getString(0)
                val displayName = resultCursor.getString(1)
                val cal = MyCalendar(currentID, displayName)
                calendars.add(cal)

            } while (resultCursor.moveToNext())
        }
        resultCursor?.close()
        if (calendars.isNotEmpty()) {
            id =calendars.first().id
        }

        return id

    }

    /**
     * Only the start, end and calendar id are rewritten, so the title and time zone set at insert
     * stay as they were. The completion reports whether both dates were present, not how many rows
     * the update changed.
     */
    fun modifyEvent(context: Context, fromDate: Date?, toDate: Date?, eventId: Long, completion: (Boolean) -> Unit) {
        if (fromDate != null && toDate != null) {
            val contentValues = createDate(fromDate, toDate)
            val contentResolver = context.contentResolver

            val defaultCalendarId = getDefaultCalendarId(contentResolver)
            contentValues.put(CalendarContract.Events.CALENDAR_ID, defaultCalendarId)
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
            context.contentResolver.update(uri, contentValues, null, null)
            completion(true)
        } else {
            completion(false)
        }
    }

    private fun insertNewEvent(context: Context, contentResolver: ContentResolver, contentValues: ContentValues, orderId: String) {
        val uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, contentValues)
        if (uri != null) {
            // The inserted row's URI ends in its numeric event id, which is stored so that later
            // lookups by order id can find the event.
            val longValueOfURI = uri.lastPathSegment?.toLong()
            firebaseDatabase.child(orderIdsTableName).child(orderId).setValue(longValueOfURI)
        }
    }

    private fun createDate(fromDate: Date, toDate: Date): ContentValues {
        val contentValues = ContentValues()
        contentValues.put(CalendarContract.Events.DTSTART, fromDate.time)
        contentValues.put(CalendarContract.Events.DTEND, toDate.time)
        return contentValues
    }

    /**
     * Nothing is deleted if the order has no stored id, if the read is cancelled, or if the event
     * is already gone from the calendar; the Firebase entry itself stays in place.
     */
    fun deleteEvent(context: Context, orderId: String) {
        firebaseDatabase.child(orderIdsTableName).child(orderId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                dataSnapshot.getValue(Long::class.java)?.let {
                    if (isEventInCalendar(context, it)) {
                        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, it)
                        context.contentResolver.delete(uri, null, null)
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }
        )
    }

    fun checkEventIsAvailable(context: Context, orderId: String, completion: (Boolean, Long?) -> Unit) {
        firebaseDatabase.child(orderIdsTableName).child(orderId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A missing entry gives a null id, which isEventInCalendar turns into false, so
                // the completion then receives (false, null).
                val eventId = dataSnapshot.getValue(Long::class.java)
                completion(isEventInCalendar(context, eventId), eventId)
            }

            override fun onCancelled(databaseError: DatabaseError) {
                completion(false, null)
            }
        }
        )
    }

    /**
     * Counts calendar rows whose _ID equals eventId; a null id, a null cursor or an AssertionError
     * while counting each give false.
     */
    private fun isEventInCalendar(context: Context, eventId: Long?): Boolean {
        val projection = arrayOf(CalendarContract.Events._ID)
        val selectionClause = CalendarContract.Events._ID + " = ? "
        if (eventId != null) {
            val selectionArgs = arrayOf(eventId.toString())
            val cur = context.contentResolver.query(
                CalendarContract.Events.CONTENT_URI, projection,
                selectionClause, selectionArgs, null)
            val userEventsCount = try {
                cur?.count
            } catch (e: AssertionError) {
                return false
            } finally {
                // The finally block closes the cursor on both the normal path and the
                // AssertionError path.
                cur?.close()
            } ?: 0
            if (userEventsCount > 0) {
                return true
            }
        }
        return false
    }
}
