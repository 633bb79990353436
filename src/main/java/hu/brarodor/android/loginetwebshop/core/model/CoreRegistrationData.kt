/*
 * Bundles login credentials and personal info for registration. It parcels them by delegating to
 * each part's own writer and CREATOR, with no marker between the two parts.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreRegistrationData (
   var credentials: CoreClassicLoginData,
   var personalInfo: CorePersonalInfo
): Parcelable {
    companion object CREATOR: Parcelable.Creator<CoreRegistrationData> {
        override fun createFromParcel(parcel: Parcel): CoreRegistrationData {
            // Credentials are read first because writeToParcel writes them first. Each part's
            // reader must consume exactly what its writer produced, or the second part reads
            // shifted data.
            return CoreRegistrationData(
                CoreClassicLoginData.CREATOR.createFromParcel(parcel),
                CorePersonalInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CoreRegistrationData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        credentials.writeToParcel(parcel, flags)
        personalInfo.writeToParcel(parcel, flags)
    }
}
