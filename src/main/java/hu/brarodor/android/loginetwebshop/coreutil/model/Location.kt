package hu.brarodor.android.loginetwebshop.coreutil.model

import com.google.gson.annotations.SerializedName

/**
 * One answer of the location API. The keys are the LocationFieldType names the request asks for.
 */
data class Location(
    var country: String? = null,
    @SerializedName("ZIPCode")
    var zIPCode: String? = null,
    var city: String? = null,
    var district: String? = null,
    var streetName: String? = null,
    var streetType: String? = null
) {
    /**
     * The same post code, for callers that spell it zipCode.
     */
    val zipCode: String?
        get() = zIPCode
}
