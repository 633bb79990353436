/*
 * Passes a date selector's DateSelectorOrigin through a Parcel by writing only the constant's
 * name.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.enumeration.origin.DateSelectorOrigin

data class DateSelectorFragmentData(val origin: DateSelectorOrigin):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(origin.name)
    }
    companion object CREATOR : Parcelable.Creator<DateSelectorFragmentData>{
        override fun createFromParcel(src: Parcel): DateSelectorFragmentData {
            // valueOf rebuilds the origin from that name, so the name must still match a
            // DateSelectorOrigin constant when the parcel is read.
            return DateSelectorFragmentData(DateSelectorOrigin.valueOf(src.readString()!!))
        }

        override fun newArray(size: Int): Array<DateSelectorFragmentData?> = arrayOfNulls(size)
    }
}
