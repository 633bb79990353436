/*
 * Carries one key feature as a nullable name and value pair that Android can parcel.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.productDetail

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

data class KeyFeatureItemModel(
    val name: String?,
    val value: String?
) : BaseItemModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order matters: createFromParcel reads name first and then value, by position.
        parcel.writeString(name)
        parcel.writeString(value)
    }

    /**
     * It is named CREATOR so the Android runtime can find it; newArray returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<KeyFeatureItemModel> {
        override fun createFromParcel(parcel: Parcel): KeyFeatureItemModel {
            return KeyFeatureItemModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KeyFeatureItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
