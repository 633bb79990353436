/*
 * Holds one replacement product as nullable strings (id, image URL, name, price and unit price)
 * and makes it a Parcelable, so Android can pass it between components. The Parcel carries no
 * field names, so writeToParcel and createFromParcel must write and read in the same order.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

data class OrderDetailReplacementProductItemModel(
    val productId: String? = null,
    val productImageUrl: String? = null,
    val productName: String? = null,
    val productPrice: String? = null,
    val productUnitPrice: String? = null
) : BaseItemModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fields are written in constructor order, because createFromParcel reads them back by
        // position; reordering either side would swap values.
        parcel.writeString(productId)
        parcel.writeString(productImageUrl)
        parcel.writeString(productName)
        parcel.writeString(productPrice)
        parcel.writeString(productUnitPrice)
    }

    /**
     * The companion is named CREATOR so the Android runtime can find it when rebuilding instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetailReplacementProductItemModel> {
        override fun createFromParcel(parcel: Parcel): OrderDetailReplacementProductItemModel {
            return OrderDetailReplacementProductItemModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderDetailReplacementProductItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
