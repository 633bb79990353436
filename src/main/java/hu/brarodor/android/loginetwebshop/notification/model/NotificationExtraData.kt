/*
 * Carries an optional title and optional shortlist, category and product ids through an Android
 * Parcel, so the data can be passed wherever a Parcelable is accepted.
 */
package hu.brarodor.android.loginetwebshop.notification.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationExtraData(
    val title:String?,
    val shortlistId:String?,
    val categoryId:String?,
    val productId:String?
):Parcelable{

    /**
     * The write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(shortlistId)
        parcel.writeString(categoryId)
        parcel.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationExtraData> {
       override fun createFromParcel(parcel: Parcel): NotificationExtraData {
            // Reads the four strings in the order writeToParcel wrote them, and a null field comes
            // back as null.
            return NotificationExtraData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
