/*
 * Lists the two notification types, PHONE and MAIL.
 */
package hu.brarodor.android.loginetwebshop.timeFrameSelector.enum_

enum class TimeFrameNotificationType { PHONE, MAIL }
