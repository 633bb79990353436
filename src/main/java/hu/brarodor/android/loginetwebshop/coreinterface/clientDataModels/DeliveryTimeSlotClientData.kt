package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

/**
 * Parameters for delivery time slots.
 * @param shippingMethodId shipping method parameter, can be null
 * @param postalCode the postal code
 * @param shippingPointId the id of the shipping point
 */
data class DeliveryTimeSlotClientData(
        val shippingMethodId: String? = null,
        val postalCode: String? = null,
        var shippingPointId: String? = null
)
