package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A webshopba létrehozott tartalmi oldal tevékenységei.
 */
data class CoreContentPageAction(
    /**
     * A tevékenység címe.
     */
    val title: String? = null,
    /**
     * A tevékenység válaszának azonosítója. Az azonosító alapján a fejlesztő azonosítani tudja a
     * kiválasztott tevékenységet.
     */
    val responseId: String? = null,
    /**
     * A tevékenység stílusa. Különböző stíluskónvenciókat követő paraméterek (pl. color, decoration).
     */
    val style: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(responseId)
        dest.writeString(style)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreContentPageAction> = object : Parcelable.Creator<CoreContentPageAction> {
            // Kotlin evaluates arguments left to right, so the three reads fill title, responseId
            // and style in written order. All three are String?, so reordering either side swaps
            // values without a compile error.
            override fun createFromParcel(parcel: Parcel) =
                CoreContentPageAction(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<CoreContentPageAction>(size)
        }
    }
}
