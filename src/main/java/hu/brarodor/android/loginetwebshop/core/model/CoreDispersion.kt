/*
 * Holds five integer counts that Gson fills from the JSON keys "1" to "5", and copies them through
 * an Android Parcel as five ints.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Example: the JSON {"1":3,"5":7} gives one=3 and five=7, and leaves two, three and four at their
 * default 0.
 */
data class CoreDispersion(
    @SerializedName("1") var one: Int = 0,
    @SerializedName("2") var two: Int = 0,
    @SerializedName("3") var three: Int = 0,
    @SerializedName("4") var four: Int = 0,
    @SerializedName("5") var five: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(one)
        parcel.writeInt(two)
        parcel.writeInt(three)
        parcel.writeInt(four)
        parcel.writeInt(five)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreDispersion> {
        /**
         * Reads must follow the write order one to five, since the ints carry no names.
         */
        override fun createFromParcel(parcel: Parcel): CoreDispersion = CoreDispersion(
            one = parcel.readInt(),
            two = parcel.readInt(),
            three = parcel.readInt(),
            four = parcel.readInt(),
            five = parcel.readInt()
        )

        override fun newArray(size: Int): Array<CoreDispersion?> = arrayOfNulls(size)
    }
}
