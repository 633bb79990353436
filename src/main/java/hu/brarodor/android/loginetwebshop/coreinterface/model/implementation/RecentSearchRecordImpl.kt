/*
 * Keeps a past search expression with an optional last-updated date string and a result count that
 * defaults to zero, and carries the record through an Android Parcel. The fields are written as
 * string, string, int and are read back in that sequence by CREATOR.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.RecentSearchRecord

/**
 * Implementation of [RecentSearchRecord] with [Parcelable] implementation.
 */
data class RecentSearchRecordImpl(
    override val expression: String,
    override val lastUpdatedDate: String? = null,
    override val resultsCount: Int = 0
) : Parcelable,
    RecentSearchRecord {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expression)
        parcel.writeString(lastUpdatedDate)
        parcel.writeInt(resultsCount)
    }

    companion object CREATOR : Parcelable.Creator<RecentSearchRecordImpl> {
        override fun createFromParcel(parcel: Parcel): RecentSearchRecordImpl {
            // Only the expression is asserted non-null when reading, so the date may come back
            // null.
            return RecentSearchRecordImpl(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecentSearchRecordImpl?> {
            return arrayOfNulls(size)
        }
    }
}
