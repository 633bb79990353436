/*
 * Wraps the Client as app state and parcels it as a single nested Parcelable. Client must
 * therefore be Parcelable for writeParcelable to compile and for the read-back cast to succeed.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.AppState
import hu.brarodor.android.loginetwebshop.coreinterface.model.Client

data class AppStateImpl(override val client: Client) : AppState, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(client, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppStateImpl> {
        override fun createFromParcel(parcel: Parcel): AppStateImpl {
            // The cast to non-null Client fails if the parcel holds null. AppStateImpl's class
            // loader is used to locate the concrete Client class while reading.
            return AppStateImpl(parcel.readParcelable<Parcelable>(AppStateImpl::class.java.classLoader) as Client)
        }

        override fun newArray(size: Int): Array<AppStateImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppStateImpl> = Creator()
    }
}
