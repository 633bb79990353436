/*
 * Holds one answer option, a text and an integer id, and moves it through an Android Parcel:
 * writeToParcel writes the text and then the id, and CREATOR reads them back in that same order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.MergeChoice

data class MergeChoiceImpl(
    override val answerText: String? = null,
    override val answerId: Int = 0
) : Parcelable, MergeChoice {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads a string and then an int, so the two methods must keep the same
        // field order and change together.
        dest.writeString(answerText)
        dest.writeInt(answerId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MergeChoiceImpl> = object : Parcelable.Creator<MergeChoiceImpl> {

            override fun createFromParcel(source: Parcel): MergeChoiceImpl {
                return MergeChoiceImpl(source.readString(), source.readInt())
            }

            override fun newArray(size: Int): Array<MergeChoiceImpl?> {
                return arrayOfNulls(size)
            }

        }
    }
}
