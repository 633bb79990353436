/*
 * Stores whether an item is convertible and an optional weight-per-piece ratio, and carries both
 * through a Parcel. The write order is the convertible int first, then a presence flag, then the
 * ratio only when the flag is 1.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Loose

data class LooseImpl(
    override val convertible: Boolean = false,
    override val weightPerPieceRatio: Double? = null
) : Parcelable, Loose {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (convertible) 1 else 0)
        // A presence flag precedes the optional ratio
        if (weightPerPieceRatio == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(weightPerPieceRatio)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LooseImpl> {
            override fun createFromParcel(parcel: Parcel): LooseImpl {
                val convertible = parcel.readInt() != 0
                // A zero flag means no double follows, so the next value is not read as the ratio.
                val weightPerPieceRatio = if (parcel.readInt() == 0) null else parcel.readDouble()
                return LooseImpl(convertible, weightPerPieceRatio)
            }

            override fun newArray(size: Int) = arrayOfNulls<LooseImpl>(size)
        }
    }
}
