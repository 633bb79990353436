/*
 * Contract for location lookup: callers pass client data and field types, and the result arrives
 * later through completion as a list or an error text.
 */
package hu.brarodor.android.loginetwebshop.coreutil.repository.location

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.LocationClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.LocationFieldType
import hu.brarodor.android.loginetwebshop.coreutil.model.Location

interface LocationRepositoryInterface {
    fun getLocation (
        locationClientData: LocationClientData,
        fieldTypes: ArrayList<LocationFieldType>,
        completion:(ArrayList<Location>?, String?)-> Unit
    )
}
