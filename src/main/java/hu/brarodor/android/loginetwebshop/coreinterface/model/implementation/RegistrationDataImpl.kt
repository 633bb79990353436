/*
 * Pairs optional login credentials with optional personal info for registration, and passes both
 * through a Parcel as nested parcelables. Each nested object is written with the outer flags and
 * restored with this class's class loader.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.ClassicLoginData
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.RegistrationData

data class RegistrationDataImpl(
    override val credentials: ClassicLoginData? = null,
    override val personalInfo: PersonalInfo? = null
) : Parcelable, RegistrationData {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value is written as null.
        parcel.writeParcelable(credentials, flags)
        parcel.writeParcelable(personalInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<RegistrationDataImpl> {
        override fun createFromParcel(parcel: Parcel): RegistrationDataImpl {
            // Reads follow the write order, and each result is cast to its declared type, so a
            // mismatched object in the parcel throws ClassCastException.
            return RegistrationDataImpl(
                parcel.readParcelable<Parcelable>(RegistrationDataImpl::class.java.classLoader) as ClassicLoginData?,
                parcel.readParcelable<Parcelable>(RegistrationDataImpl::class.java.classLoader) as PersonalInfo?
            )
        }

        override fun newArray(size: Int): Array<RegistrationDataImpl?> {
            return arrayOfNulls(size)
        }
    }
}
