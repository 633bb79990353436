/*
 * Holds a person's name parts, contact details, age and an optional gender, and flattens them into
 * an Android Parcel. writeToParcel writes seven strings, the age as an int, and then the gender as
 * a presence flag with its enum name. The Creator reads exactly this sequence back, so adding or
 * reordering a field means changing both methods together.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.GenderType

data class CorePersonalInfo(
    var prefix: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var suffix: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var age: Int = 0,
    var gender: GenderType? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CorePersonalInfo> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(prefix)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(middleName)
        out.writeString(suffix)
        out.writeString(email)
        out.writeString(phoneNumber)
        out.writeInt(age)
        // A flag of 0 means no gender, and nothing more is written. A flag of 1 is followed by the
        // constant's name, so the reader knows whether a string comes next.
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.gender!!.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CorePersonalInfo> {

        /**
         * The reader checks the flag before reading the name. valueOf throws
         * IllegalArgumentException if the stored name is not a GenderType constant.
         */
        override fun createFromParcel(parcel: Parcel): CorePersonalInfo {
            return CorePersonalInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else GenderType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CorePersonalInfo?> {
            return arrayOfNulls(size)
        }
    }
}
