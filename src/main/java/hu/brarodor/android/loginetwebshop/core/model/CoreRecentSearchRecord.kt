/*
 * Stores one recent search entry: the expression, optional last-update text and a result count. It
 * moves through a parcel as two strings followed by an int.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreRecentSearchRecord (
    val expression: String,
    val lastUpdatedDate: String? = null,
    val resultsCount: Int = 0
): Parcelable {
    companion object CREATOR: Parcelable.Creator<CoreRecentSearchRecord> {
        override fun createFromParcel(parcel: Parcel): CoreRecentSearchRecord {
            // The expression slot must hold a non-null string or the assertion throws;
            // resultsCount is always read from the parcel.
            return CoreRecentSearchRecord(parcel.readString()!!, parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<CoreRecentSearchRecord?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expression)
        parcel.writeString(lastUpdatedDate)
        parcel.writeInt(resultsCount)
    }
}
