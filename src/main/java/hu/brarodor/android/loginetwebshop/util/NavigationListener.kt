package hu.brarodor.android.loginetwebshop.util

/**
 * Told by NavigationManager about every navigation step.
 */
interface NavigationListener {
    fun onNavigationEvent()
}
