/*
 * Carries a cart's full price, its item list and its loyalty points across Android Parcels. The
 * price is written as a nullable Parcelable. Each list is written as a presence flag (0 for null,
 * 1 otherwise), then its size, then each element as a Parcelable. createFromParcel consumes that
 * same sequence, so the two methods must stay in step. An empty list and a null list stay
 * distinct: an empty list writes 1 then 0, while null writes only 0.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price

data class CartImpl(
    override var fullPrice: Price? = null,
    override var items: ArrayList<CartItem>? = null,
    override var loyaltyPoints: ArrayList<LoyaltyPoint>? = null
) : Cart, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(fullPrice, flags)
        // For items = [a, b] the parcel receives 1, 2, a, b; for null it receives only 0.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // let unwraps the mutable property into a local, which the earlier null check alone
            // cannot smart-cast.
            items?.let { localItems ->
                parcel.writeInt(localItems.size)
                localItems.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }
        if (loyaltyPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loyaltyPoints?.let { localPoints ->
                parcel.writeInt(localPoints.size)
                localPoints.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CartImpl> {
        override fun createFromParcel(parcel: Parcel): CartImpl {
            return CartImpl(
                parcel.readParcelable<Parcelable>(CartImpl::class.java.classLoader) as Price?,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val length = parcel.readInt()
                    // The list's capacity is preset to the written size, and each element is read
                    // with this class's loader and cast to CartItem.
                    ArrayList<CartItem>(length).apply {
                        for (i in 0 until length) {
                            add(parcel.readParcelable<Parcelable>(CartImpl::class.java.classLoader) as CartItem)
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val length = parcel.readInt()
                    ArrayList<LoyaltyPoint>(length).apply {
                        for (i in 0 until length) {
                            add(parcel.readParcelable<Parcelable>(CartImpl::class.java.classLoader) as LoyaltyPoint)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CartImpl?> {
            return arrayOfNulls(size)
        }
    }
}
