/*
 * Holds a review count, an optional average rating and an optional Dispersion, and carries them
 * across Android Parcels. writeToParcel and createFromParcel must keep the same field order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Dispersion
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewSum

internal data class ReviewSumImpl(
        override var sumCount: Int = 0,
        override var average: Float? = null,
        override val dispersion: Dispersion? = null
) : ReviewSum, Parcelable {

    override
    fun describeContents(): Int {
        return 0
    }

    override
    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sumCount)
        // A presence flag marks the nullable average; 4.5 is written as 1 then 4.5, and null as
        // just 0.
        if (average == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(average!!)
        }
        dest.writeParcelable(dispersion, flags)
    }

    companion object CREATOR : Parcelable.Creator<ReviewSumImpl> {

        override
        fun createFromParcel(parcel: Parcel): ReviewSumImpl {
            return with(parcel) {
                // Arguments are evaluated left to right, so the flag is read before the float,
                // which matches the write order.
                ReviewSumImpl(
                        readInt(),
                        if (readInt() == 0) null else readFloat(),
                        readParcelable(ReviewSumImpl::class.java.classLoader)
                )
            }
        }

        override
        fun newArray(size: Int): Array<ReviewSumImpl?> {
            return arrayOfNulls(size)
        }
    }
}
