/*
 * Packs a sub-category screen type and a category id into a Parcelable so they can travel between
 * screens. writeToParcel writes the enum's name and then the id, the parcel constructor reads them
 * back in that same order, and CREATOR is the entry point Android uses to rebuild it.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.enumeration.SubCategoriesType

data class SubCategoriesFragmentData(
    val subCategoriesType: SubCategoriesType,
    val categoryId: String
) : Parcelable {
    /**
     * Both fields are required here. valueOf throws if the stored name matches no
     * SubCategoriesType constant, and !! throws if a null string was read.
     */
    constructor(parcel: Parcel) : this(
        subCategoriesType = SubCategoriesType.valueOf(parcel.readString()!!),
        categoryId = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay the same as the read order in the parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subCategoriesType.name)
        dest.writeString(categoryId)
    }

    companion object CREATOR : Parcelable.Creator<SubCategoriesFragmentData> {
        override fun createFromParcel(parcel: Parcel): SubCategoriesFragmentData {
            return SubCategoriesFragmentData(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoriesFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
