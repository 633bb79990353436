/*
 * Holds one delivery method id, which a data class compares by value.
 */
package hu.brarodor.android.loginetwebshop.event

data class SelectDeliveryMethodEvent(val deliveryMethodId: String)
