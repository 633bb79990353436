/*
 * Bundles an order upload with a creation type and a copy reference id so all three travel through
 * one Parcel. The enum is written by name after a presence flag, and the nested CoreOrderUpload
 * uses its own writeToParcel and CREATOR.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CreateType

data class CoreOrderUploadWrapper(
    var createType: CreateType? = null,
    var copyReferenceId: String? = null,
    var data: CoreOrderUpload? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int): Unit =
        with(out) {
            if (createType == null) writeInt(0)
            else {
                writeInt(1)
                // Because the enum's name is stored, reading depends on the constant names: a name
                // not in CreateType makes valueOf throw.
                createType?.let { writeString(it.name) }
            }
            writeString(copyReferenceId)
            if (data == null) writeInt(0)
            else {
                writeInt(1)
                data?.writeToParcel(out, flags)
            }
        }

    class Creator : Parcelable.Creator<CoreOrderUploadWrapper> {
        override fun createFromParcel(parcel: Parcel): CoreOrderUploadWrapper = with(parcel) {
            CoreOrderUploadWrapper(
                if (readInt() == 0) null else CreateType.valueOf(readString()!!),
                readString(),
                if (readInt() == 0) null else CoreOrderUpload.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CoreOrderUploadWrapper?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreOrderUploadWrapper> = Creator()
    }
}
