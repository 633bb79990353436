/*
 * Packs a contact screen's optional PersonalInfo and its ContactInfoOrigin into a Parcel and
 * rebuilds them, writing the nested object first and the origin's enum name second;
 * createFromParcel reads them back in that same order.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.enumeration.origin.ContactInfoOrigin

data class ContactInfoFragmentData(val personalInfo:PersonalInfo?=null,val origin:ContactInfoOrigin):Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(personalInfo,flags)
        parcel.writeString(origin.name)
    }
    companion object CREATOR :Parcelable.Creator<ContactInfoFragmentData>{
        override fun createFromParcel(src: Parcel): ContactInfoFragmentData {
            // The origin comes back through valueOf, so if an enum constant is renamed, parcels
            // written under the old name throw.
            return ContactInfoFragmentData(src.readParcelable(ContactInfoFragmentData::class.java!!.getClassLoader()),ContactInfoOrigin.valueOf(src.readString()!!))
        }

        override fun newArray(size: Int): Array<ContactInfoFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
