package hu.brarodor.android.loginetwebshop.coreutil.network

import hu.brarodor.android.loginetwebshop.coreutil.model.Location

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The location API, relative to location_base_url. query holds the search keys (ZIPCode, country,
 * city, district, streetName) and limit; fields names the fields each answer should carry.
 */
interface LocationApiDefinition {

    @GET("locations")
    fun getLocation(
        @QueryMap query: Map<String, String>,
        @Query("fields") fields: List<String>
    ): Call<ArrayList<Location>>
}
