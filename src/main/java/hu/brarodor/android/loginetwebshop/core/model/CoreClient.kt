package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreClient(
        val ios: CoreAppVersion,
        val android: CoreAppVersion
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        ios.writeToParcel(parcel, p1)
        android.writeToParcel(parcel, p1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreClient> = object : Parcelable.Creator<CoreClient> {
            override fun createFromParcel(parcel: Parcel): CoreClient {
                // The first record read is passed as ios and the second as android, matching the
                // write order. Swapping them would silently exchange the two versions.
                return CoreClient(CoreAppVersion.CREATOR.createFromParcel(parcel),
                        CoreAppVersion.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CoreClient?> {
                return arrayOfNulls(size)
            }
        }
    }
}
