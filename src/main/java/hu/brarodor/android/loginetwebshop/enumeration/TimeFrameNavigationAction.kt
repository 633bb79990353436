/*
 * One constant, NAVIGATION, which is a separate value from TitleBarType.NAVIGATION.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class TimeFrameNavigationAction {
    NAVIGATION
}
