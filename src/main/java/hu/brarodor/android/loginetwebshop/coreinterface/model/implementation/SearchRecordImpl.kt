/*
 * Holds one search expression with its result count and an optional suggestion base, and carries
 * them through a Parcel that the Parcel constructor rebuilds via CREATOR. Both sides use the same
 * order: expression, count, a presence flag, then the enum name.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionBase
import hu.brarodor.android.loginetwebshop.coreinterface.model.SearchRecord

data class SearchRecordImpl(override var searchExpression:String = "",
                            override var numberOfResults:Int = 0,
                            override var suggestionBase: SuggestionBase? = null): SearchRecord, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()) {
        // A flag of 0 means no suggestion base was written. Otherwise the constant is looked up by
        // name, so valueOf throws if that name is not in SuggestionBase.
        suggestionBase = if(parcel.readInt() == 0) null else SuggestionBase.valueOf(parcel.readString()!!)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchExpression)
        parcel.writeInt(numberOfResults)
        if(suggestionBase == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(suggestionBase!!.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchRecordImpl> {
        override fun createFromParcel(parcel: Parcel): SearchRecordImpl {
            return SearchRecordImpl(parcel)
        }

        override fun newArray(size: Int): Array<SearchRecordImpl?> {
            return arrayOfNulls(size)
        }
    }
}
