/*
 * Wraps an optional error message so it can travel in an Android Parcel as a single string.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.ErrorResponse

data class ErrorResponseImpl(override val message: String? = null) : ErrorResponse, Parcelable {

    /**
     * A null message is written as null, and createFromParcel reads it back as null into the
     * default-less constructor call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorResponseImpl> {
        override fun createFromParcel(parcel: Parcel): ErrorResponseImpl {
            return ErrorResponseImpl(
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ErrorResponseImpl?> {
            return arrayOfNulls(size)
        }
    }

}
