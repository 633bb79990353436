/*
 * Holds an optional discount type and value and parcels them, putting a presence flag before each
 * so that nulls survive the round trip. writeToParcel and the CREATOR must agree on this
 * flag-then-value layout.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.DiscountType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Discount

data class DiscountImpl(override var discountType: DiscountType? = null,
                        override var value: Double? = null) : Discount, Parcelable {

    // Each nullable field is preceded by an int flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With discountType null, also is skipped and the elvis branch writes only 0. For example,
        // a type with a null value gives the sequence 1, name, 0.
        discountType?.also {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        value?.also {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscountImpl> {
        override fun createFromParcel(parcel: Parcel): DiscountImpl {
            // A nonzero flag triggers the following read, while a 0 flag yields null without
            // reading any more of the parcel.
            return DiscountImpl(
                    parcel.readInt().takeIf { it != 0 }?.run { DiscountType.valueOf(parcel.readString()!!) },
                    parcel.readInt().takeIf { it != 0 }?.run { parcel.readDouble() })
        }

        override fun newArray(size: Int): Array<DiscountImpl?> {
            return arrayOfNulls(size)
        }
    }

}
