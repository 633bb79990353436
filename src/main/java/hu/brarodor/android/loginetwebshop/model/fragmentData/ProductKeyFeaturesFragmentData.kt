/*
 * Holds a title, image URL, product name and an optional list of KeyFeatureItemModel for a
 * fragment, and moves them through an Android Parcel. A flag int written before the list tells
 * whether it is present, so a null list comes back as null, while an empty list writes flag 1 and
 * size 0 and comes back empty. The private constructor used by CREATOR must follow the write order
 * exactly.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.KeyFeatureItemModel

/**
 * A ProductKeyFeatureFragment megjelenítéséhez szükséges adatokat tároló osztály
 */
data class ProductKeyFeaturesFragmentData(
    val title: String?,
    val imageURL: String?,
    val productName: String?,
    val keyFeatureItemModels: ArrayList<KeyFeatureItemModel>?) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val itemCount = parcel.readInt()
            val keyFeatureItemModels = mutableListOf<KeyFeatureItemModel>()
            for (i in 0 until itemCount) {
                // Items are read straight through KeyFeatureItemModel.CREATOR, since no class name
                // is stored for them.
                keyFeatureItemModels.add(KeyFeatureItemModel.CREATOR.createFromParcel(parcel))
            }
            ArrayList(keyFeatureItemModels)
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageURL)
        parcel.writeString(productName)
        if (keyFeatureItemModels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(keyFeatureItemModels.size)
            keyFeatureItemModels.forEach {
                // Only the item's fields are written, with no class name, so the reader must know
                // the exact type.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductKeyFeaturesFragmentData> {
        override fun createFromParcel(parcel: Parcel): ProductKeyFeaturesFragmentData {
            return ProductKeyFeaturesFragmentData(parcel)
        }

        override fun newArray(size: Int): Array<ProductKeyFeaturesFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
