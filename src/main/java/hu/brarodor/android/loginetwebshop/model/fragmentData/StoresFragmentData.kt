/*
 * Passes an optional product ID to the stores fragment through a Parcel. A null ID is kept as
 * null.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for stores fragment to pass as argument
 */
data class StoresFragmentData(

    val productId: String?

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * The single nullable string is the only thing written, and the Parcel constructor reads it
     * back as it stands.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoresFragmentData> {
        override fun createFromParcel(parcel: Parcel) = StoresFragmentData(parcel)
        override fun newArray(size: Int): Array<StoresFragmentData?> = arrayOfNulls(size)
    }

}
