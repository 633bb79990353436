/*
 * Parcelable contract for a chosen delivery window, with nullable start and end dates.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import java.util.Date
import java.util.Locale

interface SelectedDeliveryTimeSlot : Parcelable {
    /**
     * Pattern and locale both default to null, and each method still returns a non-null String.
     */
    fun getDeliveryDay(pattern: String? = null, locale: Locale? = null): String
    fun getDeliveryTime(pattern: String? = null, locale: Locale? = null): String

    val deliveryFromDate: Date?
    val deliveryToDate: Date?
}
