/*
 * Builds the query map for a location request from the optional client-data fields, leaving out
 * nulls and always adding a limit entry.
 */
package hu.brarodor.android.loginetwebshop.coreutil.utils

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.LocationClientData
import hu.brarodor.android.loginetwebshop.coreutil.enum_.QueryParameter

object LocationRepositoryHelper{
    val locationLimit = "10"
    /**
     * A null argument gives a map that holds only the limit entry.
     */
    fun createQueryParamsFromLocationClientData(locationClientData: LocationClientData?) : HashMap<String, String> {
        val queryParams = HashMap<String,String>()
       val params =  hashMapOf<String,String?>(
            "ZIPCode" to locationClientData?.ZIPCode,
            "country" to locationClientData?.country,
            "city" to locationClientData?.city,
            "district" to locationClientData?.district,
            "streetName" to locationClientData?.streetName
        )

        params.onEach {
            // Null fields are left out rather than sent empty, but an empty string is kept.
            if(it.value !=null){
                queryParams[it.key] = it.value!!
            }
        }
        // Set last, so it replaces any field entry that has the same key.
        queryParams[QueryParameter.LIMIT.value] = locationLimit
        return queryParams
    }

}
