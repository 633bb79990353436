/*
 * Pairs a paging cursor with an optional list of reviewed products and moves both through a
 * Parcel. writeToParcel writes the cursor, then a presence flag, then the size and each product in
 * turn. createFromParcel must read in exactly that order and hands each item to
 * CoreReviewedProduct's own creator.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreUserReviews(
    var cursor: String? = null,
    var list: ArrayList<CoreReviewedProduct>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreUserReviews> {
            override fun createFromParcel(parcel: Parcel): CoreUserReviews {
                return CoreUserReviews(parcel.readString(), let {
                    // A flag of 0 means the list was null and no size follows. An empty list
                    // writes 1 and then size 0, so it comes back empty, not null.
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<CoreReviewedProduct>(size).apply {
                            for (i in 0 until size) {
                                add(CoreReviewedProduct.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                })
            }

            override fun newArray(size: Int): Array<CoreUserReviews?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cursor)
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes first so the reader knows how many product records to read. For
            // example, 3 is followed by three entries.
            out.writeInt(list!!.size)
            for (rp: CoreReviewedProduct in list!!) {
                rp.writeToParcel(out, flags)
            }
        }
    }
}
