/*
 * Packs the cart items and the chosen delivery options into a Parcelable. writeToParcel writes a
 * count, then each item, then the three strings. createFromParcel reads the count first to know
 * how many items to take before the strings, so both methods must keep this order.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem

import java.util.ArrayList

data class CartDifferenceFragmentData(
    val cartItems: ArrayList<CartItem>,
    val selectedDeliveryMethodId: String,
    val selectedPostalCode: String?,
    val selectedDeliveryPointId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader where the items end. For example, a count of 3 is
        // followed by three items, and the reader loops over 0 until 3 before it reads the
        // strings.
        parcel.writeInt(cartItems.size)
        for (item in cartItems) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeString(selectedDeliveryMethodId)
        parcel.writeString(selectedPostalCode)
        parcel.writeString(selectedDeliveryPointId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartDifferenceFragmentData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CartDifferenceFragmentData {
            val size = parcel.readInt()
            val cartItems = ArrayList<CartItem?>(size)
            for (i in 0 until size) {
                // The class loader passed here is used to find each item's Parcelable class.
                cartItems.add(parcel.readParcelable(CartDifferenceFragmentData::class.java.classLoader))
            }
            return CartDifferenceFragmentData(
                cartItems as ArrayList<CartItem>,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CartDifferenceFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
