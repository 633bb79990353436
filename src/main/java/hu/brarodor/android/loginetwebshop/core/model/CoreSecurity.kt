/*
 * Carries two boolean security settings and writes them to a Parcel as ints, biometric first and
 * then password.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreSecurity(
    val biometric: Boolean,
    val password: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (biometric) 1 else 0)
        parcel.writeInt(if (password) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CoreSecurity> {

        /**
         * Reads in the same order writeToParcel wrote, so swapping either side would swap the two
         * flags.
         */
        override fun createFromParcel(source: Parcel): CoreSecurity =
            CoreSecurity(
                source.readInt() != 0,
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<CoreSecurity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreSecurity> = Creator()
    }
}
