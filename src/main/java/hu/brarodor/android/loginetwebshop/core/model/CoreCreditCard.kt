package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Entity class representing a registered credit card from remote.
 *
 * @property cardId Unique ID mapping the registered credit card.
 * @property name Name of the credit card.
 * @property number Card number of the registered credit card.
 * @property deleteUrl Delete URL of the registered credit card.
 */
data class CoreCreditCard(
    var cardId: String = "",
    var name: String? = null,
    var number: String? = null,
    var deleteUrl: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel reads them back in that
        // same order, so the two must always change together.
        parcel.writeString(cardId)
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(deleteUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreCreditCard> {
            override fun createFromParcel(parcel: Parcel): CoreCreditCard {
                // The !! on cardId holds for parcels written by this class, because the non-null
                // cardId is always written first.
                return CoreCreditCard(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CoreCreditCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
