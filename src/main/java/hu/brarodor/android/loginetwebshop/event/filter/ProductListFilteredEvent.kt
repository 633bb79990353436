/*
 * Data class wrapping one mutable ArrayList of Filter objects.
 */
package hu.brarodor.android.loginetwebshop.event.filter

import hu.brarodor.android.loginetwebshop.coreinterface.model.Filter
import java.util.ArrayList

data class ProductListFilteredEvent(
    val filters : ArrayList<Filter>
)
