/*
 * Holds a card's id, name, number and delete URL as mutable fields and writes them to a Parcel as
 * four strings in declaration order, which createFromParcel reads back in the same order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.CreditCard

data class CreditCardImpl (
        override var cardId: String = "",
        override var name: String? = null,
        override var number: String? = null,
        override var deleteUrl: String? = null
) : Parcelable, CreditCard {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardId)
        out.writeString(name)
        out.writeString(number)
        out.writeString(deleteUrl)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardImpl> {
        /**
         * Only cardId is non-null, so only the first read is asserted; a parcel with null there
         * throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): CreditCardImpl = CreditCardImpl(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<CreditCardImpl?> {
            return arrayOfNulls(size)
        }
    }
}
