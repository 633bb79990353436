/*
 * Declares an empty class whose instances carry nothing but their type.
 */
package hu.brarodor.android.loginetwebshop.shared.event

class LogoutEvent
