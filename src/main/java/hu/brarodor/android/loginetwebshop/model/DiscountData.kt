/*
 * Carries an optional category id and list title between Android components by writing them into a
 * Parcel and rebuilding them from one in the same order.
 */
package hu.brarodor.android.loginetwebshop.model

import android.os.Parcel
import android.os.Parcelable

data class DiscountData(val categoryId: String? = null, val listTitle: String? = null) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel writes them, so swapping either side would
     * mix up category id and list title.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(listTitle)
    }

    companion object CREATOR : Parcelable.Creator<DiscountData> {
        override fun createFromParcel(source: Parcel?): DiscountData {
            // A null source throws here through the non-null assertion.
            return DiscountData(source!!)
        }

        override fun newArray(size: Int): Array<DiscountData?> {
            return arrayOfNulls(size)
        }
    }

}
