/*
 * Four constants whose values are camelCase strings, such as "backgroundNotification". The
 * constant names are in upper snake case instead.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CustomIntentAction(val value: String) {
    BACKGROUND_NOTIFICATION("backgroundNotification"),
    FOREGROUND_NOTIFICATION("foregroundNotification"),
    APP_WIDGET_OPEN_LOYALTY_CARD("appWidgetOpenLoyaltyCard"),
    APP_WIDGET_OPEN_PROFILE("appWidgetOpenProfile"),
}
