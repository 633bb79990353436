/*
 * Carries an image URL, a name and a list of Downloadable items for a fragment, and moves them
 * through an Android Parcel. writeToParcel and the private constructor reached via CREATOR must
 * read and write fields in the same order.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Downloadable

/**
 * A ProductDownloadableContentFragment megjelenítéséhez szükséges adatokat tároló osztály
 */
data class ProductDownloadableContentFragmentData(
    val imageURL: String,
    val name: String,
    val downloadables: ArrayList<Downloadable>) : Parcelable {

    /**
     * The list is filled as ArrayList<Downloadable?>, because readParcelable returns a nullable
     * value, and is then cast to the non-null type.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<Downloadable?>().apply {
            // The count is read once, as the loop bound, right after the two strings.
            for (i in 0 until parcel.readInt()) {
                // Needs a class loader because writeParcelable stores each item's class name.
                add(parcel.readParcelable<Downloadable>(ProductDownloadableContentFragmentData::class.java.classLoader))
            }
        } as ArrayList<Downloadable>)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
        parcel.writeString(name)
        parcel.writeInt(downloadables.size)
        downloadables.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDownloadableContentFragmentData> {
        override fun createFromParcel(parcel: Parcel): ProductDownloadableContentFragmentData {
            return ProductDownloadableContentFragmentData(parcel)
        }

        override fun newArray(size: Int): Array<ProductDownloadableContentFragmentData?> {
            return arrayOfNulls(size)
        }
    }

}
