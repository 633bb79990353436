/*
 * Holds a question text with an optional list of answer choices and flattens it into a Parcel.
 * writeToParcel writes the text, then a presence flag for the list, then the list size and each
 * choice. CREATOR reads the same sequence back, so a null list and an empty list come back as
 * different values.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.MergeChoice
import hu.brarodor.android.loginetwebshop.coreinterface.model.MergeResponse

data class MergeResponseImpl(
    override val questionText: String? = null,
    override val answers: ArrayList<MergeChoice>? = null
) : Parcelable, MergeResponse {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(questionText)
        // Flag 0 marks a null list and nothing more follows it; flag 1 is followed by the size and
        // the entries, so an empty list writes 1 and then 0.
        if (answers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(answers.size)
            for (i in answers.indices) {
                dest.writeParcelable(answers[i], flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MergeResponseImpl> = object : Parcelable.Creator<MergeResponseImpl> {

            override fun createFromParcel(source: Parcel): MergeResponseImpl {
                val questionText = source.readString()
                var answers: ArrayList<MergeChoice>?
                val haveAnswers = source.readInt()
                if (haveAnswers == 0) {
                    answers = null
                } else {
                    val length = source.readInt()
                    answers = ArrayList(length)
                    for (i in 0 until length) {
                        // Each stored entry must read back as non-null, or the !! throws; this
                        // class's class loader is used to resolve the class of each stored choice.
                        answers.add(source.readParcelable(MergeResponseImpl::class.java.classLoader)!!)
                    }
                }
                return MergeResponseImpl(questionText, answers)
            }

            override fun newArray(size: Int): Array<MergeResponseImpl?> {
                return arrayOfNulls(size)
            }

        }
    }
}
