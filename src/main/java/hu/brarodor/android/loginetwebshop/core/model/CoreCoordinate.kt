/*
 * Holds a longitude/latitude pair, both defaulting to 0.0, and parcels it as two doubles.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Földrajzi pozíció (hosszúsági és szélességi fok).
 */
data class CoreCoordinate(
    /**
     * A hosszúsági fok.
     */
    var longitude: Double = 0.0,
    /**
     * A szélességi fok.
     */
    var latitude: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(longitude)
        dest.writeDouble(latitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreCoordinate> = object : Parcelable.Creator<CoreCoordinate> {
            // Arguments are evaluated left to right, so the first double read becomes longitude
            // and the second latitude. This matches the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = CoreCoordinate(parcel.readDouble(), parcel.readDouble())

            override fun newArray(size: Int) = arrayOfNulls<CoreCoordinate>(size)
        }
    }
}
