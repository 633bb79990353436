/*
 * Holds a user's personal data as a mutable Parcelable that implements PersonalInfo, and derives a
 * display name from the name parts. writeToParcel and CREATOR have to agree on one field order:
 * seven strings, then age as an Int, then gender as a Long. Reordering either side shifts every
 * value read after the change.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo

data class PersonalInfoImpl(
    override var prefix: String? = null,
    override var firstName: String? = null,
    override var lastName: String? = null,
    override var middleName: String? = null,
    override var suffix: String? = null,
    override var email: String? = null,
    override var phoneNumber: String? = null,
    override var age: Int = 0,
    override var gender: Long = 0L
) : Parcelable, PersonalInfo {

    /**
     * The full name in Hungarian order (family name first), leaving out the missing parts.
     */
    override val name: String
        get() = listOf(prefix, lastName, firstName, middleName, suffix)
            .filterNot { it.isNullOrBlank() }
            .joinToString(" ")

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prefix)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeString(suffix)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeInt(age)
        // gender goes out as a Long, so createFromParcel must read it with readLong to stay in
        // step.
        parcel.writeLong(gender)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalInfoImpl> {
            override fun createFromParcel(parcel: Parcel): PersonalInfoImpl {
                return with(parcel) {
                    // Kotlin evaluates arguments left to right, so each readString takes the next
                    // string that writeToParcel wrote, in constructor parameter order.
                    PersonalInfoImpl(
                        readString(), readString(), readString(), readString(), readString(),
                        readString(), readString(), readInt(), readLong()
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<PersonalInfoImpl>(size)
        }
    }
}
