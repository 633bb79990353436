/*
 * Declares a Parcelable product-list filter, identified by a required filterId. It carries
 * optional display names, a selection type, and its choices as either plain strings or richer Item
 * entries.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.FilterSelectionType

interface Filter : Parcelable {
    var filterId: String
    var filterName: String?
    var valueAddedName: String?
    var selectionType: FilterSelectionType?
    var values: ArrayList<String>?
    var richValues: ArrayList<Item>?
}
