/*
 * Status values for DeliveryTimeSlot.status: available, full or notAvailable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class DeliveryTimeSlotStatus {
    available,
    full,
    notAvailable;
}
