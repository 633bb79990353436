/*
 * Looks up locations for a postal code through the location repository and gives the first match,
 * or null, to a callback.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.helpers

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.LocationClientData
import hu.brarodor.android.loginetwebshop.coreutil.model.Location
import hu.brarodor.android.loginetwebshop.coreutil.repository.UtilRepositoryFactory

interface LocationFromPostalCodeCapable {

    fun getLocation(postalCode: String, completion: (location: Location?) -> Unit) {
        // The error is dropped, so failure and an empty result both yield null.
        UtilRepositoryFactory.getLocationRepository().getLocation(LocationClientData(ZIPCode = postalCode), ArrayList()) { location, error ->
            completion(location?.firstOrNull())
        }
    }


}
