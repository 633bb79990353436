/*
 * Holds a mutable longitude and latitude pair, both defaulting to 0.0, and writes it to a Parcel
 * as two doubles.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Coordinate

data class CoordinateImpl (
        override var longitude: Double = 0.0,
        override var latitude: Double = 0.0
) : Parcelable, Coordinate {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(longitude)
        out.writeDouble(latitude)
    }

    companion object CREATOR : Parcelable.Creator<CoordinateImpl> {
        /**
         * Arguments are evaluated left to right, so the first double read becomes longitude and
         * the second latitude, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): CoordinateImpl = CoordinateImpl(parcel.readDouble(), parcel.readDouble())
        override fun newArray(size: Int): Array<CoordinateImpl?> {
            return arrayOfNulls(size)
        }
    }
}
