/*
 * Holds a company's name, tax code, phone, email, headquarters address and contact people, and
 * flattens them into an Android Parcel that CREATOR reads back in exactly the same order. The four
 * strings go first. The two nullable nested values are each preceded by an int flag, 1 for present
 * and 0 for null. The contact list also stores its size before the items. Writing and reading must
 * stay in step, so any new field has to go in at the same position in both methods.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A webshoppal létrehozott jogi személyt befolyásoló adatok.
 */
data class CoreCompanyInfo(
    /**
     * A cég neve.
     */
     var companyName: String? = null,
    /**
     * Az adószám.
     */
     var VATCode: String? = null,
    /**
     * A telefonszám.
     */
     var phoneNumber: String? = null,
    /**
     * Az e-mail cím.
     */
     var emailAddress: String? = null,
    /**
     * Székhely.
     */
     var headQuarters: CoreAddress? = null,
    /**
     * Kapcsolattartók.
     */
     var contacts: ArrayList<CorePersonalInfo>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(companyName)
        dest.writeString(VATCode)
        dest.writeString(phoneNumber)
        dest.writeString(emailAddress)
        // The address is written by CoreAddress's own writeToParcel, so its layout must match what
        // CoreAddress.CREATOR consumes when reading the headquarters back.
        headQuarters?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        // For example, two contacts write 1, 2, then both entries. A null list writes only 0,
        // while an empty list writes 1 and 0, so the reader can tell them apart.
        contacts?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)

            it.forEach { personalInfo ->
                personalInfo.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreCompanyInfo> = object : Parcelable.Creator<CoreCompanyInfo> {
            override fun createFromParcel(parcel: Parcel): CoreCompanyInfo {
                val companyName = parcel.readString()
                val vatCode = parcel.readString()
                val phoneNumber = parcel.readString()
                val emailAddress = parcel.readString()
                val headQuarters = if (parcel.readInt() == 0) null else CoreAddress.CREATOR.createFromParcel(parcel)
                val contacts = if(parcel.readInt() == 0) null else {
                    // Counts down from the stored size and reads one CorePersonalInfo per pass,
                    // with the list presized to that count. A stored size of 0 yields an empty
                    // list, not null.
                    var size = parcel.readInt()
                    val personalInfoArray = ArrayList<CorePersonalInfo>(size)
                    while (size > 0) {
                        val coreInfo = CorePersonalInfo.CREATOR.createFromParcel(parcel)
                        personalInfoArray.add(coreInfo)
                        size--
                    }
                    personalInfoArray
                }

                return CoreCompanyInfo(companyName, vatCode, phoneNumber, emailAddress, headQuarters, contacts)
            }

            override fun newArray(size: Int) = arrayOfNulls<CoreCompanyInfo>(size)
        }
    }
}
