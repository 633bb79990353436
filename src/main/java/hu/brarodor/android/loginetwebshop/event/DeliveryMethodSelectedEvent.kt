/*
 * Data class wrapping a DeliveryMethod that may be null, compared by value.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryMethod

data class DeliveryMethodSelectedEvent(val selectedDeliveryMethod: DeliveryMethod?)
