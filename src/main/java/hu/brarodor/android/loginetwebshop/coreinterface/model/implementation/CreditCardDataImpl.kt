/*
 * Wraps one optional name string as a Parcelable, written and read back as a single string entry.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.CreditCardData

data class CreditCardDataImpl(
        override val name: String? = null
) : Parcelable, CreditCardData {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardDataImpl> {
        /**
         * A null name is written as null and read back as null, so no non-null assertion is needed
         * here.
         */
        override fun createFromParcel(parcel: Parcel): CreditCardDataImpl = CreditCardDataImpl(parcel.readString())
        override fun newArray(size: Int): Array<CreditCardDataImpl?> {
            return arrayOfNulls(size)
        }
    }
}
