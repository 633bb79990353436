/*
 * Summarises reviews as a count, an optional average and an optional dispersion, and writes them
 * to an Android Parcel. The count is always written, while average and dispersion each get an int
 * presence flag first, and Creator reads them back in the same order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreReviewSum(var sumCount: Int = 0,
                         var average: Float? = null,
                         val dispersion: CoreDispersion?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sumCount)
        if (average == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(average!!)
        }
        if (dispersion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The dispersion writes its own fields inline after the flag and is read back through
            // CoreDispersion.CREATOR.
            dispersion.writeToParcel(out, flags)
        }
    }


    class Creator : Parcelable.Creator<CoreReviewSum> {
        override fun createFromParcel(parcel: Parcel): CoreReviewSum {
            // For an average of 4.5 with no dispersion, the reader sees sumCount, then 1, then
            // 4.5, then 0.
            return CoreReviewSum(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else CoreDispersion.CREATOR.createFromParcel(parcel)
            )

        }

        override fun newArray(i: Int): Array<CoreReviewSum?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CoreReviewSum> = Creator()
    }
}
