/*
 * Pairs an optional price with an optional product and parcels both. Each is preceded by an int
 * presence marker so that null fields survive the round trip. Reading must follow the write order:
 * price marker, price, product marker, product.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CorePackageItem(
    var packagePrice: CorePrice? = null,
    var item: CoreProduct? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CorePackageItem> {
        override fun createFromParcel(parcel: Parcel): CorePackageItem {
            return CorePackageItem(
                parcel.run {
                // This tests == 0 while the product below tests != 0; both work because the writer
                // emits only 0 or 1.
                if (readInt() == 0){
                     null
                } else {
                    CorePrice.CREATOR.createFromParcel(this)
                }
            },
                parcel.run {
                    if (readInt() != 0){
                        CoreProduct.CREATOR.createFromParcel(this)
                    }
                    else {
                        null
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CorePackageItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if(packagePrice == null){
                writeInt(0)
            }else{
                writeInt(1)
                // The nested price writes into the same parcel, so CorePrice.CREATOR must consume
                // exactly those bytes before the product marker is read.
                packagePrice!!.writeToParcel(this, flags)
            }
            if(item == null){
                writeInt(0)
            } else {
                writeInt(1)
                item!!.writeToParcel(this, flags)
            }
        }
    }
}
