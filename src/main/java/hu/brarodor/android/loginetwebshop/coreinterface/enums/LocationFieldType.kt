/*
 * Names six location fields whose names match properties of Address and AddressDetails.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class LocationFieldType {
    ZIPCode,
    country,
    city,
    district,
    streetName,
    streetType;
}
