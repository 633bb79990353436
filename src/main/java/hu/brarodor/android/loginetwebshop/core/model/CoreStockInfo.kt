/*
 * Packs a stock record (delivery point, enum stock level and numeric count) into a Parcel and
 * back. Each nullable field is written as a 0/1 presence flag, followed by its data only when it
 * is present. createFromParcel reads flags and fields in exactly the order writeToParcel wrote
 * them.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.StockLevelType

data class CoreStockInfo(
    var store: CoreDeliveryPoint? = null,
    var stockLevel: StockLevelType? = null,
    var stock: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested point writes its fields inline, with no class marker, so reading must
            // call CoreDeliveryPoint.CREATOR at this same position.
            store!!.writeToParcel(parcel, flags)
        }
        if (stockLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(stockLevel!!.name)
        }
        // The flag separates null from a real zero: stock 0 is written as 1 then 0, while null is
        // a lone 0.
        if (stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stock!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreStockInfo> {
        override fun createFromParcel(parcel: Parcel): CoreStockInfo {
            return CoreStockInfo(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Each readInt here takes one presence flag. For example, the sequence 1,
                    // point data, 0, 1, 5 yields a store, a null stockLevel and stock 5.
                    CoreDeliveryPoint.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    StockLevelType.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
            )
        }

        override fun newArray(size: Int): Array<CoreStockInfo?> {
            return arrayOfNulls(size)
        }
    }
}
