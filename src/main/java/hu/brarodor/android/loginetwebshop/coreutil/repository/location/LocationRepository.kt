/*
 * Requests locations from the API asynchronously. A helper turns the client data into query
 * parameters, and the field types are sent as text. The Retrofit callback then calls completion
 * with either the list or the fixed error message, never both.
 */
package hu.brarodor.android.loginetwebshop.coreutil.repository.location

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.LocationClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.LocationFieldType
import hu.brarodor.android.loginetwebshop.coreutil.model.Location
import hu.brarodor.android.loginetwebshop.coreutil.network.LocationApiDefinition
import hu.brarodor.android.loginetwebshop.coreutil.utils.LocationRepositoryHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocationRepository(
    private val apiDefinition: LocationApiDefinition,
    private val errorMessage: String
) : LocationRepositoryInterface {
    /**
     * completion runs once per request, later on Retrofit's callback thread, never before this
     * method returns.
     */
    override fun getLocation(
        locationClientData: LocationClientData,
        fieldTypes: ArrayList<LocationFieldType>,
        completion: (ArrayList<Location>?, String?) -> Unit
    ) {
        val query = LocationRepositoryHelper.createQueryParamsFromLocationClientData(locationClientData)
        // Each field type is sent as its toString() text.
        val fields = fieldTypes.map { it.toString() }

        apiDefinition.getLocation(query, fields).enqueue(object : Callback<ArrayList<Location>> {
            override fun onResponse(call: Call<ArrayList<Location>>, response: Response<ArrayList<Location>>) {
                // Only status 200 counts as success; other 2xx codes such as 204 report
                // errorMessage.
                if (response.code()==200) {
                    // A 200 with no body also reports the error, so a null list always comes with
                    // a message.
                    if (response.body() == null) {
                        completion(null, errorMessage)
                    } else {
                        completion(response.body(), null)
                    }
                } else {
                    completion(null,errorMessage)
                }
            }

            // Network and parsing failures all map to the same message, and the Throwable is not
            // passed on.
            override fun onFailure(call: Call<ArrayList<Location>>, t: Throwable) {
                completion(null,errorMessage)
            }
        })
    }
}
