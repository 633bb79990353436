package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

import android.os.Parcel
import android.os.Parcelable

/**
 * Filter setting used for a product search.
 * @param filtersValue the id of the filter we want to use in search
 * @param filterValuesValue the id of one or more checked values in the group of the previous filter
 * @param filterName the name of the filter
 */
data class FilterParameter(
        val filtersValue: String? = null,
        var filterValuesValue: String? = null,
        val filterName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order and read back positionally in createFromParcel,
        // so reordering either side swaps values between filter id, checked values and name.
        parcel.writeString(filtersValue)
        parcel.writeString(filterValuesValue)
        parcel.writeString(filterName)
    }

    /**
     * Named CREATOR so Android finds it as the static CREATOR field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<FilterParameter> {
        override fun createFromParcel(parcel: Parcel): FilterParameter {
            return FilterParameter(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FilterParameter?> {
            return arrayOfNulls(size)
        }
    }
}
