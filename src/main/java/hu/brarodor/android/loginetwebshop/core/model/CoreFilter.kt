/*
 * Holds one filter's id, name, selection type and plain and rich value lists, and copies them to
 * and from an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel walk the fields
 * in the same order, so a field added, removed or reordered must change both together. Nullable
 * enum and rich-list fields start with an int flag: 0 for null, 1 for present.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.FilterSelectionType

data class CoreFilter(
    var filterId: String = "",
    var filterName: String? = null,
    var selectionType: FilterSelectionType? = null,
    var valueAddedName: String? = null,
    var values: ArrayList<String>? = null,
    var richValues: ArrayList<CoreItem>? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreFilter> {
            override fun createFromParcel(parcel: Parcel) = CoreFilter(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else FilterSelectionType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else ArrayList<CoreItem>().apply { repeat(parcel.readInt()) { add(CoreItem.CREATOR.createFromParcel(parcel)) } }
            )

            override fun newArray(size: Int) = arrayOfNulls<CoreFilter>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterId)
        parcel.writeString(filterName)
        // The enum is stored by constant name, so valueOf in createFromParcel throws if a stored
        // name matches no current FilterSelectionType.
        if (selectionType == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(selectionType!!.name) }
        parcel.writeString(valueAddedName)
        parcel.writeStringList(values)
        // The layout is flag, count, then each item's own fields. For example, two items give 1,
        // 2, item one, item two, and the reader repeats exactly count times.
        if (richValues == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(richValues!!.size); richValues!!.forEach { it.writeToParcel(parcel, flags) } }
    }

}
