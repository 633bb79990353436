/*
 * Holds one required flag for saving events to the calendar.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel

data class CalendarConfigurationModel(
    val isSaveEventToCalendarEnabled: Boolean
)
