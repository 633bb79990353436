/*
 * Holds a convertible flag and an optional weight-per-piece ratio. Gson maps the JSON key
 * isConvertible onto convertible, and the Parcel methods encode the nullable Double behind a
 * presence marker.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoreLoose(
    @SerializedName("isConvertible")
    var convertible: Boolean = false,
    var weightPerPieceRatio: Double? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (convertible) 1 else 0)
        // Writing a marker before the value lets null round-trip, since writeDouble takes only a
        // non-null Double.
        if (weightPerPieceRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(weightPerPieceRatio!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreLoose> {
        override fun createFromParcel(parcel: Parcel): CoreLoose {
            return CoreLoose(parcel)
        }

        override fun newArray(size: Int): Array<CoreLoose?> {
            return arrayOfNulls(size)
        }
    }
}
