/*
 * Carries the arguments for a credit-card list screen: what to do after a card is saved, where the
 * screen was opened from, and an optional earlier Order. Both enums travel as their names and the
 * order travels as a nested Parcelable. The reads in createFromParcel follow the write sequence
 * exactly.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.enumeration.ActionAfterSaveCreditCard
import hu.brarodor.android.loginetwebshop.enumeration.origin.CreditCardsOrigin

data class CreditCardsFragmentData(val actionAfterSaveCreditCard: ActionAfterSaveCreditCard,
                                   val creditCardsOrigin: CreditCardsOrigin,
                                   val previousOrder:Order?=null):Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionAfterSaveCreditCard.name)
        parcel.writeString(creditCardsOrigin.name)
        parcel.writeParcelable(previousOrder, flags)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardsFragmentData> {
        /**
         * The nested Order is read with this class's loader, and if it was written as null,
         * previousOrder comes back null.
         */
        override fun createFromParcel(src: Parcel): CreditCardsFragmentData = CreditCardsFragmentData(ActionAfterSaveCreditCard.valueOf(src.readString()!!),
                                                                                                      CreditCardsOrigin.valueOf(src.readString()!!),
                                                                                                      src.readParcelable(CreditCardsFragmentData::class.java.classLoader))
        override fun newArray(size: Int): Array<CreditCardsFragmentData?> = arrayOfNulls(size)
    }
}
