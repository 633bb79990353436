package hu.brarodor.android.loginetwebshop.event.saveIntoCalendar

/** Requests a check of the calendar permission */
class CheckCalendarPermissionEvent
