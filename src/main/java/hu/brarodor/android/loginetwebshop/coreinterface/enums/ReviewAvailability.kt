/*
 * Three review states: notAvailable, notAllowed and allowed.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class ReviewAvailability {
    notAvailable,
    notAllowed,
    allowed;
}
