/*
 * Carries two required strings, a card image url and a more-info url, through a Parcel in that
 * order.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

data class CreditCardFragmentData (val creditCardImageUrl:String,val moreInfoUrl:String):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creditCardImageUrl)
        parcel.writeString(moreInfoUrl)
    }
    companion object CREATOR :Parcelable.Creator<CreditCardFragmentData> {
        override fun createFromParcel(src: Parcel): CreditCardFragmentData {
            // Both reads use !!, so a parcel holding null for either string fails instead of
            // building the object.
            return CreditCardFragmentData(src.readString()!!, src.readString()!!)
        }

        override fun newArray(size: Int): Array<CreditCardFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
