/*
 * Empty marker class whose instances carry no state, so only the type matters.
 */
package hu.brarodor.android.loginetwebshop.event.location

class LocationRequestedEvent
