/*
 * Holds an access token as LoginData so it can be passed through a Parcel, stored as one string.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.LoginData

data class LoginDataImpl(override val accessToken: String) : Parcelable, LoginData {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(accessToken)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginDataImpl> {
            // The token is non-null, so the !! throws if the parcel slot holds null, for example
            // when a different type was written there.
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) { LoginDataImpl(readString()!!) }

            override fun newArray(size: Int) = arrayOfNulls<LoginDataImpl?>(size)
        }
    }
}
