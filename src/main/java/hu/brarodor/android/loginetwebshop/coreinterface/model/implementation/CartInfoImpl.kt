/*
 * Describes how a product can be added to the cart, and can be passed through Android Parcels. It
 * holds an optional maximum quantity, a step size defaulting to 1.0 and an optional add-to-cart
 * button state. Each nullable value is preceded by a 0/1 presence flag, while the step size is
 * always written. createFromParcel reads flag, value, step, flag, value in that same order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.AddToCartButtonState
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartInfo

data class CartInfoImpl(
    override var maxQuantityChoices: Double? = null,
    override var quantityStepSize: Double = 1.0,
    override var availability: AddToCartButtonState? = null
) : CartInfo, Parcelable {

    // Falls back to 10 choices when no maximum is set
    override fun getMaxQuantityChoices(): Double {
        // The stored property itself stays null, so writeToParcel still records it as absent. A
        // round trip therefore keeps the fallback rather than fixing a literal 10.
        return maxQuantityChoices ?: 10.0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (maxQuantityChoices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxQuantityChoices as Double)
        }
        parcel.writeDouble(quantityStepSize)
        if (availability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name, and reading relies on valueOf matching that
            // exact name.
            parcel.writeString(availability!!.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<CartInfoImpl> {
        override fun createFromParcel(parcel: Parcel): CartInfoImpl {
            return CartInfoImpl(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readDouble(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AddToCartButtonState.valueOf(parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<CartInfoImpl?> {
            return arrayOfNulls(size)
        }
    }
}
