/*
 * Carries a main product name, an optional quantity and an optional list of replacement item
 * models into the replacement products fragment through a Parcel. Reading and writing follow the
 * same sequence: the name, the quantity, a presence flag, a count and then the items.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementProductItemModel
import java.util.ArrayList

/**
 * Data class for replacement products fragment to pass as argument
 */
data class ReplacementProductsFragmentData(

    val mainProductName: String,
    val quantity: String? = null,
    val itemModels: ArrayList<OrderDetailReplacementProductItemModel>? = null

) : Parcelable {

    /**
     * The name is written from a non-null property, so the !! expects a value to be present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        // item models
        if (parcel.readInt() == 0) null else ArrayList<OrderDetailReplacementProductItemModel>().apply {
            // Each item is rebuilt directly by its CREATOR, with no class name to look up. This
            // matches the raw writeToParcel calls on the writing side.
            val numberOfItems = parcel.readInt()
            for (i in 0 until numberOfItems) {
                add(OrderDetailReplacementProductItemModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainProductName)
        parcel.writeString(quantity)
        // item models
        if (itemModels == null) {
            parcel.writeInt(0)
        } else {
            // With three items this writes 1, 3 and then three item bodies one after another. A
            // null list writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(itemModels.size)
            for (it in itemModels) {
                // The item is written inline without a class header. Switching to writeParcelable
                // here would need readParcelable on the reading side as well.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplacementProductsFragmentData> {
        override fun createFromParcel(parcel: Parcel): ReplacementProductsFragmentData {
            return ReplacementProductsFragmentData(parcel)
        }

        override fun newArray(size: Int): Array<ReplacementProductsFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
