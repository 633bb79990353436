/*
 * Keeps counts for the keys one to five, each defaulting to zero. It exposes them as a map keyed 1
 * to 5 and parcels them as five ints in a fixed order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Dispersion

data class DispersionImpl(override var one: Int = 0,
                          override var two: Int = 0,
                          override var three: Int = 0,
                          override var four: Int = 0,
                          override var five: Int = 0) : Dispersion, Parcelable {
    /**
     * Builds a new map on each call, so changing the map does not change the fields. For example,
     * DispersionImpl(two = 3) gives {1=0, 2=3, 3=0, 4=0, 5=0}.
     */
    override fun asHashMap(): HashMap<Int, Int> {
        return hashMapOf(1 to one, 2 to two, 3 to three, 4 to four, 5 to five)
    }

    /**
     * This write order is the read order in createFromParcel, which passes the ints to the
     * constructor by position. Swapping either side would shift counts between keys.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(one)
        parcel.writeInt(two)
        parcel.writeInt(three)
        parcel.writeInt(four)
        parcel.writeInt(five)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DispersionImpl> {
        override fun createFromParcel(parcel: Parcel): DispersionImpl {
            return DispersionImpl(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<DispersionImpl?> {
            return arrayOfNulls(size)
        }
    }
}
