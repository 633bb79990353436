/*
 * Holds a search expression, its result count and an optional suggestion base, and writes them to
 * an Android Parcel and reads them back. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order. The optional enum is stored as a 1/0 presence flag followed by the
 * constant's name.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionBase

data class CoreSearchRecord(
    var searchExpression: String = "",
    var numberOfResults: Int = 0,
    var suggestionBase: SuggestionBase? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchExpression)
        parcel.writeInt(numberOfResults)
        // A null suggestionBase writes only the 0 flag. Otherwise flag 1 is followed by the enum
        // name, which valueOf turns back into the constant on read.
        suggestionBase?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CoreSearchRecord> {

        override fun createFromParcel(source: Parcel): CoreSearchRecord =
            CoreSearchRecord(
                source.readString()!!,
                source.readInt(),
                if (source.readInt() == 0) null else SuggestionBase.valueOf(source.readString()!!)
            )

        override fun newArray(size: Int): Array<CoreSearchRecord?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreSearchRecord> = Creator()
    }
}
