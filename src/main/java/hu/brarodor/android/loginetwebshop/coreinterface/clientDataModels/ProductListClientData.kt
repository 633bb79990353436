/*
 * Describes a product list query (an item, suggestion or related-list kind, discount flag,
 * category, search text, sort, filters and extra key/value parameters) and turns it into an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel work as a pair: the reader
 * takes values in exactly the order the writer put them, so any field that is added, removed or
 * moved must change on both sides. Enums are stored as their name strings, and filter entries are
 * written and read by FilterParameter itself.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.RelatedProductListType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SortType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionLogicType

data class ProductListClientData (
    var itemId: String? = null,
    var suggestionLogicType: SuggestionLogicType? = null,
    var relatedProductListType: RelatedProductListType? = null,
    var isDiscounted: Boolean = false,
    var categoryId: String? = null,
    var listName: String? = null,
    var searchExpression: String? = null,
    var sortBy: SortType? = null,
    var sortKey: String? = null,
    var filterParameters: ArrayList<FilterParameter>? = ArrayList(),
    val primaryParameters: HashMap<String, String>? = null
    ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // itemId is written with no presence flag, because Parcel strings already carry null
        // themselves.
        parcel.writeString(itemId)
        // nullable values are written as a 0/1 presence flag followed by the value
        suggestionLogicType.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The enum is stored by name so valueOf can restore it, and valueOf throws if the
                // name no longer exists in the enum.
                parcel.writeString(it.name)
            }

        }
        relatedProductListType.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }

        }
        // True is written as 1 and false as 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isDiscounted) 1 else 0)
        parcel.writeString(categoryId)
        parcel.writeString(listName)
        parcel.writeString(searchExpression)
        sortBy.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }

        }
        parcel.writeString(sortKey)
        filterParameters.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count goes before the items so the reader knows how many FilterParameter
                // records to read; for example, two filters write flag 1, size 2, then two
                // records.
                parcel.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags) }
            }
        }
        primaryParameters.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Each entry is written as key then value, so a map with n entries adds 2n strings
                // after the flag and size.
                it.forEach { entry ->
                    parcel.writeString(entry.key)
                    parcel.writeString(entry.value)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductListClientData> = object : Parcelable.Creator<ProductListClientData> {
            override fun createFromParcel(parcel: Parcel): ProductListClientData {
                return ProductListClientData(
                    itemId = parcel.readString(),
                    suggestionLogicType = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The !! expects the writer to have put a name string after every flag of
                        // 1.
                        SuggestionLogicType.valueOf(parcel.readString()!!)
                    },
                    relatedProductListType = if (parcel.readInt() == 0) {
                        null
                    } else {
                        RelatedProductListType.valueOf(parcel.readString()!!)
                    },
                    isDiscounted = parcel.readInt() != 0,
                    categoryId = parcel.readString(),
                    listName = parcel.readString(),
                    searchExpression = parcel.readString(),
                    sortBy = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SortType.valueOf(parcel.readString()!!)
                    },
                    sortKey = parcel.readString(),
                    filterParameters = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The list is sized to the stored count and filled by calling the
                        // FilterParameter creator that many times, and each call moves the parcel
                        // position forward.
                        ArrayList<FilterParameter>(size).apply {
                            repeat(size){add(FilterParameter.CREATOR.createFromParcel(parcel))}
                        }
                    },
                    primaryParameters = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        HashMap<String, String>(size).apply {
                            // Kotlin evaluates arguments left to right, so the first read gives
                            // the key and the second the value, which matches the write order.
                            repeat(size){put(parcel.readString()!!, parcel.readString()!!)}
                        }
                    }
                )
            }

            // Returns an array of nulls that the framework fills when it unparcels arrays of this
            // type.
            override fun newArray(size: Int): Array<ProductListClientData?> {
                return arrayOfNulls(size)
            }

        }
    }
}
