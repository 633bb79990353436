/*
 * Passes a variant's optional description and string parameters through a Parcel as one string
 * followed by one string array.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.VariantDetails

data class VariantDetailsImpl constructor(
    override var description: String? = null,
    override var parameters: Array<String?>? = null
) : Parcelable, VariantDetails {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // A null array written here comes back as null from createStringArray, keeping null
        // distinct from an empty array.
        parcel.writeStringArray(parameters)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VariantDetailsImpl> {
        override fun createFromParcel(parcel: Parcel): VariantDetailsImpl {
            return VariantDetailsImpl(parcel.readString(), parcel.createStringArray())
        }

        override fun newArray(size: Int): Array<VariantDetailsImpl?> {
            return arrayOfNulls(size)
        }
    }
}
