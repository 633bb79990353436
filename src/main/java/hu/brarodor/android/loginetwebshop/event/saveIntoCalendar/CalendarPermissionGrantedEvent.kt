package hu.brarodor.android.loginetwebshop.event.saveIntoCalendar

/** Jelzi, hogy a user megadta a calendar engedélyt.
 * */
class CalendarPermissionGrantedEvent
