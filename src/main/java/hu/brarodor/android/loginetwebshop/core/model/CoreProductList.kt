/*
 * A pageable product list with a count, products, filters and sort options, all readable from
 * outside but settable only inside the class.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class CoreProductList : CorePageableList(), Parcelable {
    var count: Int? = null
        private set
    var products: ArrayList<CoreProduct>? = null
        private set
    var filters: ArrayList<CoreFilter>? = null
        private set
    var sortValues: ArrayList<CoreSortOption>? = null
        private set

    companion object CREATOR: Parcelable.Creator<CoreProductList> {
        override fun createFromParcel(source: Parcel): CoreProductList {
            // The marker int is read only to keep the stream position in step with writeToParcel;
            // every restored list has all four fields null.
            source.readInt()
            return CoreProductList()
        }

        override fun newArray(size: Int): Array<CoreProductList?> {
            return arrayOfNulls(size)
        }
    }

    // Only a marker is parcelled; the list contents are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

}
