/*
 * Describes one tappable item and carries it across a Parcel: its ids, image, texts, whether an
 * intermediate screen comes first, and the Interaction it triggers. writeToParcel and the Parcel
 * constructor keep one shared field order. The nested action is stored as a parcelable of its own,
 * so its class needs its own CREATOR.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Interaction
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent

/**
 * longDescription, hasIntermediateScreen and intermediateCTATitle have no defaults, so every
 * caller must pass them.
 */
data class InteractiveComponentImpl(
    override var interactiveItemId: String = "",
    override var collectionId: String = "",
    override var imageUrl: String? = null,
    override var description: String? = null,
    override var longDescription: String?,
    override var hasIntermediateScreen: Boolean,
    override var intermediateCTATitle: String?,
    override var action: Interaction? = null
) : Parcelable, InteractiveComponent {

    /**
     * The first two reads use !! because writeToParcel writes those two non-null ids first. The
     * boolean is read as true for any nonzero int. A null action comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readParcelable<Parcelable>(InteractiveComponentImpl::class.java.classLoader) as Interaction?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(interactiveItemId)
        parcel.writeString(collectionId)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeString(longDescription)
        // Written as 1 or 0 because the reader turns the int back into a boolean.
        parcel.writeInt(if (hasIntermediateScreen) 1 else 0)
        parcel.writeString(intermediateCTATitle)
        // Reading uses this class's loader to find the action's creator.
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InteractiveComponentImpl> {
        override fun createFromParcel(parcel: Parcel): InteractiveComponentImpl {
            return InteractiveComponentImpl(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveComponentImpl?> {
            return arrayOfNulls(size)
        }
    }

}
