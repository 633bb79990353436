/*
 * Holds an action's title, response id and style as three optional strings and makes it
 * Parcelable, writing each string in turn.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.ContentPageAction

data class ContentPageActionImpl (
    override val title: String? = null,
    override val responseId: String? = null,
    override val style: String? = null
) : Parcelable, ContentPageAction {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(responseId)
        out.writeString(style)
    }

    companion object CREATOR : Parcelable.Creator<ContentPageActionImpl> {
        /**
         * Kotlin evaluates arguments left to right, so the reads fill title, response id and style
         * in the order writeToParcel wrote them; changing either side's order would mix the fields
         * up.
         */
        override fun createFromParcel(parcel: Parcel): ContentPageActionImpl = ContentPageActionImpl(parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<ContentPageActionImpl?> {
            return arrayOfNulls(size)
        }
    }
}
