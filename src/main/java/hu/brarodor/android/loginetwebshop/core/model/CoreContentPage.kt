/*
 * Holds a content page's title, body and optional list of actions, and parcels them in the order
 * title, content, actions. Each action is written by CoreContentPageAction's own writeToParcel and
 * read back through its CREATOR, so the two sides must agree field by field.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A webshopba létrehozott tartalmi oldal.
 */
data class CoreContentPage(
    /**
     * A tartalmi oldal címe.
     */
    val title: String? = null,
    /**
     * A tartalmi oldal tartalma.
     */
    val content: String? = null,
    /**
     * A tartalmi oldal tevékenységei.
     */
    val actions: ArrayList<CoreContentPageAction>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        // The action list is written as a presence flag, then a count, then each action. For
        // example, three actions write 1, 3 and then three sets of strings, while a null list
        // writes only 0.
        actions?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { contentPageAction ->
                contentPageAction.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreContentPage> = object : Parcelable.Creator<CoreContentPage> {
            override fun createFromParcel(parcel: Parcel): CoreContentPage {
                val title = parcel.readString()
                val content = parcel.readString()
                val actions = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads exactly the stored number of actions in order. A count of 0 gives an
                    // empty list rather than null.
                    var size = parcel.readInt()
                    val coreActions = ArrayList<CoreContentPageAction>(size)
                    while (size > 0) {
                        coreActions.add(CoreContentPageAction.CREATOR.createFromParcel(parcel))
                        size--
                    }
                    coreActions
                }

                return CoreContentPage(title, content, actions)
            }

            override fun newArray(size: Int) = arrayOfNulls<CoreContentPage>(size)
        }
    }
}
