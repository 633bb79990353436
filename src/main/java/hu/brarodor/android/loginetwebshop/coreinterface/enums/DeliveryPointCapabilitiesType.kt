/*
 * Values stored in DeliveryPoint.capabilities; the snake_case names are kept as written.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class DeliveryPointCapabilitiesType {
    home_delivery,
    free_parking;
}
