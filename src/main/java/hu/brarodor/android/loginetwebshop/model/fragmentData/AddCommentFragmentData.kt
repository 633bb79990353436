/*
 * Passes an optional comment and its AddCommentOrigin through a Parcel as two strings. The strings
 * are read back in the same order they were written.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.enumeration.origin.AddCommentOrigin

data class AddCommentFragmentData(
    var comment: String?,
    val origin: AddCommentOrigin
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The comment is written first and may be null. This order must match the reads in
        // createFromParcel.
        parcel.writeString(comment)
        parcel.writeString(origin.name)
    }

    companion object CREATOR : Parcelable.Creator<AddCommentFragmentData> {
        override fun createFromParcel(parcel: Parcel): AddCommentFragmentData {
            // The first readString keeps a null comment as null. The origin name is asserted
            // non-null before valueOf, and arguments are evaluated left to right, which matches
            // the write order.
            return AddCommentFragmentData(parcel.readString(), AddCommentOrigin.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<AddCommentFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
