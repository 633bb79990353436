/*
 * Pairs a float rating value with a non-null message and writes both to a Parcel, float first, in
 * the order the CREATOR reads them.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreAppRatingData(
    val value: Float,
    val message: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<CoreAppRatingData>{
        /**
         * The !! throws if the parcel holds a null string, because message cannot be null.
         */
        override fun createFromParcel(parcel: Parcel): CoreAppRatingData = CoreAppRatingData(parcel.readFloat(), parcel.readString()!!)
        override fun newArray(size: Int): Array<CoreAppRatingData?> = arrayOfNulls(size)
    }
}
