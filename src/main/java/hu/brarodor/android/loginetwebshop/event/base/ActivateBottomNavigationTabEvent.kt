/*
 * Carries one integer position; as a data class, events with equal positions compare equal.
 */
package hu.brarodor.android.loginetwebshop.event.base

data class ActivateBottomNavigationTabEvent(val position: Int)
