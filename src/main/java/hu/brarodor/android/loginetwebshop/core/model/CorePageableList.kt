/*
 * Open Parcelable list type that is parcelled as a single int; the cursor is not written, so an
 * instance rebuilt by CREATOR has a null cursor.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

open class CorePageableList() : Parcelable {
    var cursor: String? = null
        private set

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CorePageableList> {
        override fun createFromParcel(parcel: Parcel): CorePageableList {
            // Consumes the int that writeToParcel wrote, keeping the read position aligned for
            // later data.
            parcel.readInt()
            return CorePageableList()
        }

        override fun newArray(size: Int): Array<CorePageableList?> {
            return arrayOfNulls(size)
        }
    }
}
