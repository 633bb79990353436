/*
 * Implements Flag as a Parcelable holding five strings, written and read back in one fixed order:
 * flag, name, iconUrl, icon, color.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag

data class FlagImpl(override var flag: String = "", override var name: String? = null, override var iconUrl: String? = null,
                    override var icon: String? = null, override var color: String? = null) : Parcelable, Flag {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(flag)
        out.writeString(name)
        out.writeString(iconUrl)
        out.writeString(icon)
        out.writeString(color)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FlagImpl> = Creator()
    }

    class Creator: Parcelable.Creator<FlagImpl>{

        override fun createFromParcel(parcel: Parcel): FlagImpl {
            // The argument order must match writeToParcel; flag comes from a non-null property, so
            // the !! holds for parcels written by this class.
            return FlagImpl(parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<FlagImpl?> {
            return arrayOfNulls<FlagImpl>(size)
        }

    }
}
