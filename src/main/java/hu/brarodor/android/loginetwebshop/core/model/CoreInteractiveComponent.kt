/*
 * Ties an item id to optional display info and an optional CoreInteraction, writing both nested
 * objects inline in the same Parcel.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

class CoreInteractiveComponent(
    var interactiveItemId: String = "",
    var displayInfo: CoreInteractiveComponentDisplayInfo? = null,
    var action: CoreInteraction? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreInteractiveComponent> {
            override fun createFromParcel(parcel: Parcel) = CoreInteractiveComponent(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CoreInteractiveComponentDisplayInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CoreInteraction.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<CoreInteractiveComponent>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(interactiveItemId)
        // Nested objects are written with no class marker, so a 1 flag tells createFromParcel to
        // call that type's CREATOR at this exact position. A 0 skips it and yields null.
        if (displayInfo == null) parcel.writeInt(0) else { parcel.writeInt(1); displayInfo!!.writeToParcel(parcel, flags) }
        if (action == null) parcel.writeInt(0) else { parcel.writeInt(1); action!!.writeToParcel(parcel, flags) }
    }

}
