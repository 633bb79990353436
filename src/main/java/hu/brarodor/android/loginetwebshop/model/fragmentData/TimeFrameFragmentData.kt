/*
 * Carries where a time-frame screen was opened from and an optional selected city as a Parcelable.
 * The enum goes in by name and the city as a plain string, and both are read back in the order
 * they were written.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin

data class TimeFrameFragmentData(
    val origin: TimeFrameOrigin = TimeFrameOrigin.TIME_FRAME_BUTTON,
    val selectedCity: String? = null
) : Parcelable {
    /**
     * Here writeString(null) is read back as null by readString, so a missing city survives the
     * round trip. The origin, though, must be present and must be a valid TimeFrameOrigin name, or
     * valueOf throws.
     */
    constructor(parcel: Parcel) : this(
        origin = TimeFrameOrigin.valueOf(parcel.readString()!!),
        selectedCity = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(origin.name)
        dest.writeString(selectedCity)
    }

    companion object CREATOR : Parcelable.Creator<TimeFrameFragmentData> {
        override fun createFromParcel(parcel: Parcel): TimeFrameFragmentData {
            return TimeFrameFragmentData(parcel)
        }

        override fun newArray(size: Int): Array<TimeFrameFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
