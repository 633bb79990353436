/*
 * Sends an optional TimeFrameOrigin through a Parcel using a presence flag: 0 alone for null, or 1
 * followed by the constant's name.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin

data class DeliveryMethodSelectorPagerFragmentData(val origin:TimeFrameOrigin?):Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(origin==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeString(origin.name)
        }
    }
    companion object CREATOR:Parcelable.Creator<DeliveryMethodSelectorPagerFragmentData>{
        override fun createFromParcel(src: Parcel): DeliveryMethodSelectorPagerFragmentData {
            // For example, a null origin is written as just 0, so reading 0 returns null without
            // reading a string; reading 1 reads the name and resolves it with valueOf.
            return DeliveryMethodSelectorPagerFragmentData(if(src.readInt()==0) null else TimeFrameOrigin.valueOf(src.readString()!!))
        }

        override fun newArray(size: Int): Array<DeliveryMethodSelectorPagerFragmentData?> = arrayOfNulls(size)
    }
}
