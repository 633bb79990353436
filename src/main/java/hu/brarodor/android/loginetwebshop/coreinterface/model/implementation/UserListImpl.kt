/*
 * Holds a user's product list as a mutable value that can be sent through an Android Parcel.
 * writeToParcel writes the id, the name, userMade as an int flag, then a presence flag, a count
 * and each product. The nested Creator reads these back in exactly that order, so the two sides
 * must always change together. equals and hashCode compare all four fields by value.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList

import java.util.ArrayList

class UserListImpl(
        override var listId: String = "",
        override var name: String? = null,
        override var userMade: Boolean = false,
        override var listItems: ArrayList<Product>? = null
) : Parcelable, UserList {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means another UserList implementation is never equal to this one,
        // even when every field matches.
        if (other?.javaClass != javaClass) return false

        other as UserList

        if (listId != other.listId) return false
        if (name != other.name) return false
        if (userMade != other.userMade) return false
        // ArrayList equality compares the products element by element in order, using Product's
        // own equals.
        if (listItems != other.listItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listId.hashCode()
        // Null fields add 0, which keeps hashCode consistent with equals. For example, two lists
        // with the same id, a null name and no items hash the same.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + userMade.hashCode()
        result = 31 * result + (listItems?.hashCode() ?: 0)
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(listId)
        writeString(name)
        writeInt((if (userMade) 1 else 0))
        // The leading flag separates null from empty. A null list writes 0, while an empty list
        // writes 1 and then a size of 0.
        if (listItems == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(listItems!!.size)
            for (p in listItems!!) {
                writeParcelable(p, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<UserListImpl> {
        /**
         * Reads the fields back in write order. The listId read uses !!, so a null string in that
         * slot throws. The unchecked cast relabels the nullable-element list as the declared
         * ArrayList<Product>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): UserListImpl = UserListImpl(
                source.readString()!!,
                source.readString(),
                source.readInt() != 0,
                if (source.readInt() == 0) {
                    null
                } else {
                    // Reads the count first, then that many products, using this class's class
                    // loader to resolve their concrete types.
                    val size = source.readInt()
                    List(size) {
                        source.readParcelable<Product>(UserListImpl::class.java.classLoader)
                    }.toCollection(ArrayList<Product?>()) as ArrayList<Product>
                }
        )

        override fun newArray(size: Int): Array<UserListImpl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserListImpl> = Creator()
    }
}
