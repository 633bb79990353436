/*
 * Carries a shopping list's id, optional cart and optional name across Android Parcels.
 * writeToParcel and the Parcel constructor handle the fields in the same order (id, cart, name),
 * and CREATOR calls that constructor when the platform rebuilds the object.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShoppingList

data class ShoppingListImpl(
    override var listId: String = "",
    override var cart: Cart? = null,
    override var name: String? = null
) : ShoppingList, Parcelable {

    /**
     * The !! on listId holds for parcels produced by writeToParcel, which writes the non-null
     * listId. The cart is read back with this class's loader and cast to Cart.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable<Parcelable>(ShoppingListImpl::class.java.classLoader) as Cart?,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listId)
        dest.writeParcelable(cart, flags)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShoppingListImpl> {
        override fun createFromParcel(parcel: Parcel): ShoppingListImpl {
            return ShoppingListImpl(parcel)
        }

        override fun newArray(size: Int): Array<ShoppingListImpl?> {
            return arrayOfNulls(size)
        }
    }
}
