/*
 * Points at a cart entry by variant id, with an optional count and an optional Unit, and parcels
 * each nullable value behind a presence flag. Both methods share one layout: id string, flag int
 * then double, flag int then enum name.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReferencedCartItem

data class ReferencedCartItemImpl(
    override var variantId: String = "",
    override var count: Double? = 0.0,
    override var selectedUnit: Unit? = null
) : Parcelable,
    ReferencedCartItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(variantId)
            // Only a 0 flag marks null, so a count of 0.0 writes 1 and then 0.0, and reads back as
            // 0.0 rather than null.
            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(count!!)
            }
            if (selectedUnit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum is stored by its constant name, and Unit.valueOf throws on reading if
                // that name is no longer a constant.
                writeString(selectedUnit!!.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReferencedCartItemImpl> {
        override fun createFromParcel(parcel: Parcel): ReferencedCartItemImpl {
            return ReferencedCartItemImpl(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else Unit.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ReferencedCartItemImpl?> {
            return arrayOfNulls(size)
        }
    }
}
