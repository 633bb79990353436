package hu.brarodor.android.loginetwebshop.coreutil.model

import com.google.gson.annotations.SerializedName

import hu.brarodor.android.loginetwebshop.coreinterface.enums.LocationFieldType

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

    /**
     * The suggestion text: the values of the given fields in their order, space separated, missing
     * ones left out. For example streetName and streetType give "Fő út".
     */
    fun formattedLocation(fieldTypes: List<LocationFieldType>): String =
        fieldTypes.mapNotNull {
            when (it) {
                LocationFieldType.ZIPCode -> zIPCode
                LocationFieldType.country -> country
                LocationFieldType.city -> city
                LocationFieldType.district -> district
                LocationFieldType.streetName -> streetName
                LocationFieldType.streetType -> streetType
            }
        }.joinToString(" ")
}
