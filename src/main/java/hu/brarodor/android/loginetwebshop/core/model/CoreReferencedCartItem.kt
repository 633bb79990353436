/*
 * Points a cart entry at a variant by id, with an optional count and unit, and parcels it so that
 * null fields survive the round trip. Each nullable field is preceded by an int presence marker,
 * written as 1 followed by the value or as 0 alone, and createFromParcel checks these markers in
 * the same order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

data class CoreReferencedCartItem (
    var variantId: String = "",
    var count: Double? = 0.0,
    var selectedUnit: Unit? = null
): Parcelable {
    companion object CREATOR: Parcelable.Creator<CoreReferencedCartItem> {
        override fun createFromParcel(parcel: Parcel): CoreReferencedCartItem {
            return CoreReferencedCartItem(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) Unit.valueOf(parcel.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<CoreReferencedCartItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variantId)
        count?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        selectedUnit?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
