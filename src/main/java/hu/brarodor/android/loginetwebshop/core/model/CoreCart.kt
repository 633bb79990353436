/*
 * Bundles a cart's items, loyalty points and full price into a Parcelable. Each field starts with
 * a presence flag. Each list then writes a count and its elements through their own writeToParcel,
 * and the nested CREATOR objects read them back in exactly that order. An empty list still writes
 * flag 1 and count 0, so it comes back as an empty list rather than null.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class CoreCart(
    var items: ArrayList<CoreCartItem>? = null,
    var loyaltyPoints: ArrayList<CoreLoyaltyPoint>? = null,
    var fullPrice: CorePrice? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence flag (1 = present, 0 = null)
        val itemCount = items?.size
        parcel.writeInt(itemCount?.let { 1 } ?: 0)
        if (itemCount != null) {
            // The count tells the reader how many elements to read and sizes its list. For
            // example, two items give flag 1, count 2, then two CoreCartItem records.
            parcel.writeInt(itemCount)
            for (item: CoreCartItem in items as ArrayList<CoreCartItem>) {
                item.writeToParcel(parcel, flags)
            }
        }

        val loyaltyPointsCount = loyaltyPoints?.size
        parcel.writeInt(loyaltyPointsCount?.let { 1 } ?: 0)
        if (loyaltyPointsCount != null) {
            parcel.writeInt(loyaltyPointsCount)
            for (loyaltyPoint: CoreLoyaltyPoint in loyaltyPoints as ArrayList<CoreLoyaltyPoint>) {
                loyaltyPoint.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(fullPrice?.let { 1 } ?: 0)
        fullPrice?.let { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreCart> {
        override fun createFromParcel(parcel: Parcel): CoreCart {
             return CoreCart(
                 parcel.let { (if(it.readInt() != 0)  {
                     val size = parcel.readInt()
                     val list = ArrayList<CoreCartItem>(size)

                     repeat(size) {
                         list.add(CoreCartItem.CREATOR.createFromParcel(parcel))
                     }
                     return@let list
                 } else null) },

                 parcel.let { (if(it.readInt() != 0)  {
                     val size = parcel.readInt()
                     val list = ArrayList<CoreLoyaltyPoint>(size)

                     repeat(size) {
                         list.add(CoreLoyaltyPoint.CREATOR.createFromParcel(parcel))
                     }
                     return@let list
                 } else null) },

                 parcel.let { (if(it.readInt() != 0)  {
                     // The price is read last because writeToParcel writes it after the loyalty
                     // points.
                     return@let CorePrice.CREATOR.createFromParcel(parcel)
                 } else null) })
        }

        override fun newArray(size: Int): Array<CoreCart?> {
            return arrayOfNulls(size)
        }
    }
}
