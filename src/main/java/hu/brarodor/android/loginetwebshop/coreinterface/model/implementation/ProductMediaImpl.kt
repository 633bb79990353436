/*
 * Holds image and video string lists and parcels them with Android's string list helpers, which
 * keep a null list distinct from an empty one. Both sides use the order images, then videos.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductMedia

data class ProductMediaImpl(override var images: ArrayList<String>? = null,
                            override var videos: ArrayList<String>? = null): Parcelable, ProductMedia {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeStringList(images)
        dest?.writeStringList(videos)
    }

    companion object CREATOR : Parcelable.Creator<ProductMediaImpl> {
        override fun createFromParcel(parcel: Parcel): ProductMediaImpl {
            return ProductMediaImpl(parcel.createStringArrayList(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ProductMediaImpl?> {
            return arrayOfNulls(size)
        }
    }
}
