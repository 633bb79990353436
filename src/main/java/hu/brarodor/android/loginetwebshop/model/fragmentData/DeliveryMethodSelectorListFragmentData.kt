/*
 * Gives a delivery method list screen that carries no data a Parcelable argument object, which
 * writes one int and reads it back.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

class DeliveryMethodSelectorListFragmentData():Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // placeholder value, the class carries no data
        parcel.writeInt(1)
    }
    companion object CREATOR: Parcelable.Creator<DeliveryMethodSelectorListFragmentData>{
        override fun createFromParcel(src: Parcel): DeliveryMethodSelectorListFragmentData {
            // Consumes the int written by writeToParcel so reads and writes stay in step; its
            // value is ignored.
            src.readInt()
            return DeliveryMethodSelectorListFragmentData()
        }

        override fun newArray(size: Int): Array<DeliveryMethodSelectorListFragmentData?> = arrayOfNulls(size)
    }
}
