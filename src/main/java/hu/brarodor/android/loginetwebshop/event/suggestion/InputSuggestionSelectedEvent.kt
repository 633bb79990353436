/*
 * Holds a Location and a mutable list of field types; the generated equals and hashCode compare
 * both, so changing the list changes the hash.
 */
package hu.brarodor.android.loginetwebshop.event.suggestion

import hu.brarodor.android.loginetwebshop.coreinterface.enums.LocationFieldType
import hu.brarodor.android.loginetwebshop.coreutil.model.Location
import java.util.ArrayList

data class InputSuggestionSelectedEvent(val location: Location, val fieldTypes: ArrayList<LocationFieldType>)
