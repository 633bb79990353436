/*
 * Wraps a single CoreClient and parcels it by handing off entirely to the client's own
 * writeToParcel and CREATOR, adding no bytes of its own, so both layouts are identical.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreAppState(
    val client: CoreClient,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.client.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<CoreAppState> {
        override fun createFromParcel(parcel: Parcel): CoreAppState = CoreAppState(CoreClient.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<CoreAppState?> = arrayOfNulls(size)
    }
}
