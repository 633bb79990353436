/*
 * Time window with fixed from and to Dates and an optional Price; only status can be reassigned.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryTimeSlotStatus

import java.util.Date

interface DeliveryTimeSlot : Parcelable {
    val fromDate: Date
    val toDate: Date
    val price: Price?
    var status: DeliveryTimeSlotStatus
}
