/*
 * Models a named shopping list with a user-made flag, an optional id and an optional product list,
 * all written to the Parcel in declaration order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreShoppingList(
    var name: String,
    val userMade: Boolean,
    var listId: String? = null,
    var items: CoreProductList? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (userMade) 1 else 0)
        parcel.writeString(listId)
        // The product list is a nested Parcelable, so a 1/0 flag comes before it. When the flag is
        // 0, the reader skips CoreProductList.CREATOR and leaves items null.
        items?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CoreShoppingList> {

        override fun createFromParcel(source: Parcel): CoreShoppingList =
            CoreShoppingList(
                source.readString()!!,
                source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) null else CoreProductList.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<CoreShoppingList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreShoppingList> = Creator()
    }
}
