package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for search fragment to pass as argument
 */
data class SearchFragmentData(

    // determines whether keyboard needs to be pulled up automatically when fragment opens
    val showKeyboard: Boolean = false

) : Parcelable {

    /**
     * The flag travels as an int, 1 for true and 0 for false. Any nonzero value reads back as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showKeyboard) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchFragmentData> {
        override fun createFromParcel(parcel: Parcel) = SearchFragmentData(parcel)
        override fun newArray(size: Int): Array<SearchFragmentData?> = arrayOfNulls(size)
    }

}
