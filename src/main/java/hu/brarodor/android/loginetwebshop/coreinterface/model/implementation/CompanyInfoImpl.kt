/*
 * Carries a company's name, VAT code, phone, email, headquarters Address and a list of
 * PersonalInfo contacts, and serializes it all to an Android Parcel. The four strings come first,
 * then the nested address, then the contact list. The list is encoded by hand as a presence flag,
 * a count and one nested parcelable per entry, and the Parcel constructor walks that layout in the
 * same order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Address
import hu.brarodor.android.loginetwebshop.coreinterface.model.CompanyInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo

import java.util.ArrayList

data class CompanyInfoImpl(
    override var companyName: String? = null,
    override var VATCode: String? = null,
    override var phoneNumber: String? = null,
    override var emailAddress: String? = null,
    override var headQuarters: Address? = null,
    override var contacts: java.util.ArrayList<PersonalInfo>? = null
) : Parcelable, CompanyInfo {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<Parcelable>(CompanyInfoImpl::class.java.classLoader) as Address?,
        // Presence flag, then the list size, then the items
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            // The list is presized to the read count and filled with that many entries, so a count
            // of 3 reads three nested parcelables.
            ArrayList<PersonalInfo>(it).apply {
                for (i in 0 until it) {
                    add(parcel.readParcelable<Parcelable>(CompanyInfoImpl::class.java.classLoader) as PersonalInfo)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(VATCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(emailAddress)
        parcel.writeParcelable(headQuarters, flags)

        // Null and empty lists encode differently: null writes only 0, while an empty list writes
        // 1 and then a size of 0.
        if (contacts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contacts!!.size)
            contacts!!.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyInfoImpl> {
        override fun createFromParcel(parcel: Parcel): CompanyInfoImpl {
            return CompanyInfoImpl(parcel)
        }

        override fun newArray(size: Int): Array<CompanyInfoImpl?> {
            return arrayOfNulls(size)
        }
    }
}
