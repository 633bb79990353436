/*
 * Describes quantity limits and add-to-cart availability as a Parcelable. It puts presence flags
 * before the two nullable fields and always writes quantityStepSize.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState

data class CoreCartInfo(
    var maxQuantityChoices: Double? = null,
    var quantityStepSize: Double = 1.0,
    var availability: AddToCartButtonState? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxQuantityChoices?.let { 1 } ?: 0)
        maxQuantityChoices?.let { parcel.writeDouble(it) }
        parcel.writeDouble(quantityStepSize)
        parcel.writeInt(availability?.let { 1 } ?: 0)
        // The enum is written by its name and restored with valueOf, which throws
        // IllegalArgumentException if the name matches no AddToCartButtonState constant.
        if(availability != null) { parcel.writeString(availability?.name) }
    }

    companion object CREATOR : Parcelable.Creator<CoreCartInfo> {
        override fun createFromParcel(parcel: Parcel): CoreCartInfo {
            return CoreCartInfo(
                parcel.let { (if(it.readInt() != 0) { return@let it.readDouble() } else null) },
                parcel.readDouble(),
                parcel.let { (if(it.readInt() != 0) { return@let AddToCartButtonState.valueOf(it.readString()!!) } else null) },
            )
        }

        override fun newArray(size: Int): Array<CoreCartInfo?> {
            return arrayOfNulls(size)
        }
    }


}
