/*
 * Holds a discount flag and an optional postal code as a Parcelable, so the pair can pass between
 * Android components; writeToParcel and Creator must keep the same field order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

import android.os.Parcel
import android.os.Parcelable

/**
 * Tree ellátásához szükséges adatszerkezet
 */
data class CategoryTreeClientData(val isDiscounted: Boolean = false,
                                  val postalCode: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (isDiscounted) {
            1
        } else {
            0
        })
        out.writeString(postalCode)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryTreeClientData> = Creator()
    }

    class Creator: Parcelable.Creator<CategoryTreeClientData> {

        override fun createFromParcel(parcel: Parcel): CategoryTreeClientData {
            // Reads the int first, then the nullable string, matching the write order.
            return CategoryTreeClientData(
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CategoryTreeClientData?> {
            return arrayOfNulls(size)
        }


    }


}
