/*
 * Holds an optional discount type and value and writes each to an Android Parcel behind its own
 * 0/1 presence flag, which createFromParcel reads back in the same order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DiscountType

data class CoreDiscount(var discountType: DiscountType? = null, var value: Double? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (discountType == null) {0} else {1})
        discountType?.let {
            parcel.writeString(it.name)
        }
        // Example: a null type and a value of 10.0 write 0, 1, 10.0, so the reader sees 0 for the
        // type and never reads a string.
        parcel.writeInt(if (value == null) {0} else {1})
        value?.let {
            parcel.writeDouble(it)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CoreDiscount> {
        override fun createFromParcel(parcel: Parcel): CoreDiscount {
            return CoreDiscount(
                if (parcel.readInt() == 0) {null} else {DiscountType.valueOf(parcel.readString()!!)},
                if (parcel.readInt() == 0) {null} else {parcel.readDouble()}
            )
        }

        override fun newArray(size: Int): Array<CoreDiscount?> = arrayOfNulls(size)

    }
}
