/*
 * Describes a content page with an optional title, body text and action list, and makes it
 * Parcelable. The list goes out as a presence flag, its size, then each action as a nested
 * Parcelable; createFromParcel reads that same sequence, so both methods must change together.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.ContentPage
import hu.brarodor.android.loginetwebshop.coreinterface.model.ContentPageAction

data class ContentPageImpl (
    override val title: String? = null,
    override val content: String? = null,
    override val actions: ArrayList<ContentPageAction>? = null
) : Parcelable, ContentPage {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(content)
        // A leading flag marks whether the action list is present
        if (actions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count tells the reader how many nested actions follow; two actions give the
            // stream 1, 2, action, action.
            out.writeInt(actions.size)
            actions.forEach {
                out.writeParcelable(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentPageImpl> {
        override fun createFromParcel(parcel: Parcel): ContentPageImpl {
            val title = parcel.readString()
            val content = parcel.readString()
            var actions: ArrayList<ContentPageAction>? = null
            // A zero flag leaves actions null instead of an empty list, keeping null and empty
            // distinct across the round trip.
            if (parcel.readInt() != 0) {
                val actionSize = parcel.readInt()
                actions = ArrayList(actionSize)
                for (i in 0 until actionSize) {
                    actions.add(parcel.readParcelable<Parcelable>(ContentPageImpl::class.java.classLoader) as ContentPageAction)
                }
            }
            return ContentPageImpl(title, content, actions)
        }
        override fun newArray(size: Int): Array<ContentPageImpl?> {
            return arrayOfNulls(size)
        }
    }
}
