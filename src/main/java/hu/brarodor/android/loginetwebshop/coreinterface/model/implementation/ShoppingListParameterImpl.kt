/*
 * Carries an optional name and an optional list of referenced cart items through Android Parcels.
 * Because the list can be null, writeToParcel puts a presence flag before it. The Parcel
 * constructor reads the same layout back in the same order, and CREATOR hands parcels to that
 * constructor.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.ReferencedCartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShoppingListParameter

class ShoppingListParameterImpl(
    override val name: String? = null,
    override val items: ArrayList<ReferencedCartItem>? = null
) : ShoppingListParameter, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<ReferencedCartItem>(size).apply {
                for (i in 0 until size) {
                    add(parcel.readParcelable<Parcelable>(ShoppingListParameterImpl::class.java.classLoader) as ReferencedCartItem)
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The layout is name, then either 0 for no list, or 1, the size and each item. For two
        // items that gives name, 1, 2, item, item.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShoppingListParameterImpl> {
        override fun createFromParcel(parcel: Parcel): ShoppingListParameterImpl {
            return ShoppingListParameterImpl(parcel)
        }

        override fun newArray(size: Int): Array<ShoppingListParameterImpl?> {
            return arrayOfNulls(size)
        }
    }
}
