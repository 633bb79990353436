/*
 * Combines a delivery point, a stock level and a stock count, and carries them through Android
 * Parcels. The nullable level and count are each preceded by a 0/1 presence flag. The Parcel
 * constructor reads store, level and count in the order writeToParcel writes them.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.StockLevelType
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.StockInfo

data class StockInfoImpl(
    override var store: DeliveryPoint? = null,
    override var stockLevel: StockLevelType? = null,
    override var stock: Int? = null
) : StockInfo, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(StockInfoImpl::class.java.classLoader) as DeliveryPoint?,
        if(parcel.readInt()==0) null else {StockLevelType.valueOf(parcel.readString()!!)},
        if(parcel.readInt()==0) null else parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(store, flags)
        if(stockLevel==null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeString(stockLevel?.name)
        }
        if(stock==null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(stock!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StockInfoImpl> {
        override fun createFromParcel(parcel: Parcel): StockInfoImpl {
            return StockInfoImpl(parcel)
        }

        override fun newArray(size: Int): Array<StockInfoImpl?> {
            return arrayOfNulls(size)
        }
    }
}
