/*
 * Pairs a Location and an ArrayList of LocationFieldType values with an input string, as a
 * BaseItemModel subtype whose data-class equality compares all three.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.coreinterface.enums.LocationFieldType
import hu.brarodor.android.loginetwebshop.coreutil.model.Location

import java.util.ArrayList

data class AddressSuggestionItemModel(
    val inputString: String = "",
    val location: Location,
    val fieldTypes: ArrayList<LocationFieldType>
) : BaseItemModel()
