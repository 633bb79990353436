/*
 * Holds the start and end of a chosen delivery slot and formats them as display text. Both dates
 * travel through a Parcel as Serializable values, start first. Each formatting call builds a new
 * SimpleDateFormat and falls back to a default pattern and the Hungarian locale when either
 * argument is null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.SelectedDeliveryTimeSlot

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SelectedDeliveryTimeSlotImpl(
    override val deliveryFromDate: Date? = null,
    override val deliveryToDate: Date? = null): SelectedDeliveryTimeSlot,
    Parcelable {

    /**
     * Returns an empty string when there is no start date. Otherwise the default pattern gives the
     * full month name, a two-digit day and the full weekday, e.g. March 05. Tuesday under an
     * English locale.
     */
    override fun getDeliveryDay(pattern: String?, locale: Locale?): String {
        return if (deliveryFromDate == null) {
            ""
        } else {
            val formatPattern = pattern ?: "MMMM dd. EEEE"
            val formatLocale = locale ?: Locale("hu", "HU")
            val dateFormatter = SimpleDateFormat(formatPattern, formatLocale)
            dateFormatter.format(deliveryFromDate)
        }
    }

    /**
     * Needs both dates and returns an empty string if either is missing. With the default pattern,
     * a slot from 08:00 to 10:30 yields 08:00 - 10:30.
     */
    override fun getDeliveryTime(pattern: String?, locale: Locale?): String {
        return if (deliveryFromDate == null) {
            ""
        } else if (deliveryToDate == null) {
            ""
        } else {
            val formatPattern = pattern ?: "HH:mm"
            val formatLocale = locale ?: Locale("hu", "HU")
            val dateFormatter = SimpleDateFormat(formatPattern, formatLocale)
            "${dateFormatter.format(deliveryFromDate)} - ${dateFormatter.format(deliveryToDate)}"
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(deliveryFromDate)
        parcel.writeSerializable(deliveryToDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedDeliveryTimeSlotImpl> {
        override fun createFromParcel(parcel: Parcel): SelectedDeliveryTimeSlotImpl {
            return SelectedDeliveryTimeSlotImpl(parcel)
        }

        override fun newArray(size: Int): Array<SelectedDeliveryTimeSlotImpl?> {
            return arrayOfNulls(size)
        }
    }
}
