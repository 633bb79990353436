/*
 * Holds a chosen replacement option and a list of replacement variant IDs, and flattens both into
 * an Android Parcel and back. writeToParcel and Creator.createFromParcel must stay in step: first
 * an int flag (0 for null, 1 otherwise), then the option's enum name when the flag is 1, and
 * finally the ID list.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReplacementOptionType

data class CoreReplacementOptionUploadData(var option: ReplacementOptionType? = null,
                                           var replacementVariantIds: ArrayList<String>? = null) : Parcelable {

    
    override fun describeContents(): Int {
        return 0
    }

    
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (option == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The option is stored by its enum name, and the reader rebuilds it with valueOf,
            // which throws if the name is not a ReplacementOptionType constant.
            out.writeString(option?.name)
        }
        out.writeStringList(replacementVariantIds)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CoreReplacementOptionUploadData> = Creator()
    }

    class Creator : Parcelable.Creator<CoreReplacementOptionUploadData> {
        override fun createFromParcel(parcel: Parcel): CoreReplacementOptionUploadData {
            // Arguments are evaluated left to right, so the flag is read before the name, matching
            // the write order.
            return CoreReplacementOptionUploadData(
                    if (parcel.readInt() == 0) null else ReplacementOptionType.valueOf(parcel.readString()!!),
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(i: Int): Array<CoreReplacementOptionUploadData?> {
            return arrayOfNulls(i)
        }
    }
}
