/*
 * Pairs the iOS and Android AppVersion values and passes them through an Android Parcel as nested
 * parcelables. CREATOR rebuilds an instance through the Parcel constructor.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.AppVersion
import hu.brarodor.android.loginetwebshop.coreinterface.model.Client

internal data class ClientImpl(
    override val ios: AppVersion,
    override val android: AppVersion
) : Parcelable, Client {
    /**
     * Each nested object is read with this class's class loader and cast to AppVersion, so a null
     * or another type written on the other side makes construction throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(ClientImpl::class.java.classLoader) as AppVersion,
        parcel.readParcelable<Parcelable>(ClientImpl::class.java.classLoader) as AppVersion
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both versions are written in the order the constructor reads them.
        parcel.writeParcelable(ios, flags)
        parcel.writeParcelable(android, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientImpl> {
        override fun createFromParcel(parcel: Parcel): ClientImpl {
            return ClientImpl(parcel)
        }

        override fun newArray(size: Int): Array<ClientImpl?> {
            return arrayOfNulls(size)
        }
    }
}
