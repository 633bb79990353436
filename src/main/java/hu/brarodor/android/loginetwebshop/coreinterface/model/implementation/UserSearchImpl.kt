/*
 * Carries a search request (id, optional filter list, substring, sort order and category id)
 * across an Android Parcel and rebuilds it. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order: searchId, then the filter flag with size and items, then
 * substring, order and categoryId. Filters and the order are written as nested Parcelables. They
 * are read back through this class's class loader and cast to their interface types.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Filter
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserSearch
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserSearchOrder

import java.util.ArrayList

class UserSearchImpl constructor(
    override var searchId: String = "",
    override var filters: ArrayList<Filter>? = null,
    override var substring: String? = null,
    override var order: UserSearchOrder? = null,
    override var categoryId: String? = null
) : Parcelable, UserSearch {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchId)
        // A leading 0 marks a null list, 1 is followed by the size and the items
        if (filters == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // With two filters, for example, this writes 1, then 2, then the two filters; the size
            // tells the reader how many nested items follow.
            parcel.writeInt(filters!!.size)
            for (i in filters!!) parcel.writeParcelable(i, flags)
        }
        parcel.writeString(substring)
        parcel.writeParcelable(order, flags)
        parcel.writeString(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSearchImpl> {
        override fun createFromParcel(parcel: Parcel): UserSearchImpl {
            return UserSearchImpl(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val array = ArrayList<Filter>(size)
                    // The class loader lets the Parcel find the concrete nested class before the
                    // result is cast to Filter.
                    for (item in 0 until size) array.add(parcel.readParcelable<Parcelable>(UserSearchImpl::class.java.classLoader) as Filter)
                    array
                },
                parcel.readString(),
                parcel.readParcelable<Parcelable>(UserSearchImpl::class.java.classLoader) as UserSearchOrder?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserSearchImpl?> {
            return arrayOfNulls(size)
        }
    }
}
