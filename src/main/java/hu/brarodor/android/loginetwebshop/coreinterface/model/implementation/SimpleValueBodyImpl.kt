/*
 * Wraps one nullable string value and moves it through Android Parcels. writeToParcel writes only
 * that string, and the Parcel constructor, reached through CREATOR, reads it back, so a null value
 * survives the round trip as null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.SimpleValueBody

data class SimpleValueBodyImpl(
    override val value: String? = null
) : SimpleValueBody, Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SimpleValueBodyImpl> {
        override fun createFromParcel(parcel: Parcel): SimpleValueBodyImpl {
            return SimpleValueBodyImpl(parcel)
        }

        override fun newArray(size: Int): Array<SimpleValueBodyImpl?> {
            return arrayOfNulls(size)
        }
    }
}
