/*
 * Writes a cursor string and an optional list of orders into an Android Parcel and rebuilds them
 * in the same order. writeToParcel writes the cursor, a 0/1 presence flag, then a count and each
 * order. Creator.createFromParcel reads those values back in that order and hands each element to
 * CoreOrder.CREATOR.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreOrderList(
    var cursor: String? = null,
    var list: ArrayList<CoreOrder>? = null
) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int): Unit =
        with(out) {
            writeString(cursor)
            // A 0 flag stands for a null list, so the reader returns null rather than an empty
            // list; an empty list is written as 1 then size 0.
            if (list == null) writeInt(0)
            else {
                writeInt(1)
                list?.let {
                    // The count tells the reader how many order records follow: three orders are
                    // written as 1, 3, then three records.
                    writeInt(it.size)
                    it.forEach { item -> item.writeToParcel(out, flags) }
                }
            }
        }

    class Creator : Parcelable.Creator<CoreOrderList> {
        override fun createFromParcel(parcel: Parcel): CoreOrderList = with(parcel) {
            CoreOrderList(readString(),
                if (readInt() == 0) null
                else {
                    val size = readInt()
                    val list = ArrayList<CoreOrder>(size)
                    for (i in 0 until size) {
                        list.add(CoreOrder.CREATOR.createFromParcel(parcel))
                    }
                    list
                })
        }

        override fun newArray(size: Int): Array<CoreOrderList?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreOrderList> = Creator()
    }

}
