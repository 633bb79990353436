/*
 * Bundles an optional method id, a search string and filtered delivery points; the mutable
 * ArrayList is stored by reference, so later changes to it show through.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint

import java.util.ArrayList

data class UpdateDeliveryPointsAfterFilterEvent(
    val methodId: String?,
    val searchString: String,
    val filteredDeliveryPoints: ArrayList<DeliveryPoint>
)
