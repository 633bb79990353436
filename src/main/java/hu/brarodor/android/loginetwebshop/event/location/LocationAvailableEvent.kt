/*
 * Plain class rather than a data class, holding one Location, so equality falls back to object
 * identity.
 */
package hu.brarodor.android.loginetwebshop.event.location

import android.location.Location

class LocationAvailableEvent(
    val location : Location
)
