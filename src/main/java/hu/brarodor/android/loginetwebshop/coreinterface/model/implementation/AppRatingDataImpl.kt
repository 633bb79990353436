/*
 * Carries a rating value and a message between Android components as a Parcel. The float is
 * written before the string, and createFromParcel reads them back in that same order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.AppRatingData

data class AppRatingDataImpl(override val value: Float,
                             override val message: String) :
        AppRatingData, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppRatingDataImpl> {
        override fun createFromParcel(parcel: Parcel): AppRatingDataImpl {
            // The !! throws if the string read back is null. writeToParcel writes the non-null
            // message, so a parcel produced by it has one. A wrong read order would misalign both
            // fields.
            return AppRatingDataImpl(parcel.readFloat(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppRatingDataImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppRatingDataImpl> = Creator()
    }
}
