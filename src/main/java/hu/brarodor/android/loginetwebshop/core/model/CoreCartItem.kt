/*
 * Flattens a cart entry into a Parcel and rebuilds it: a product, a quantity, an optional
 * replacement choice and list, a unit, a package reference and a price. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable object or list
 * is preceded by an int flag, 1 when present and 0 when absent. Nested products, options and
 * prices reuse their own parcel code.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

data class CoreCartItem(
        var item: CoreProduct,
        var count: Double = 0.0,
        var selectedReplacementOption: CoreReplacementOption? = null,
        var replacementProducts: ArrayList<CoreProduct>? = null,
        var selectedUnit: Unit? = Unit.kg,
        var packageMainProduct: String? = null,
        var price: CorePrice? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is item, count, flagged option, flagged list with its size, flagged unit name, the
     * package string, then flagged price. A list of two products is written as 1, 2, product,
     * product.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        item.writeToParcel(parcel, p1)
        parcel.writeDouble(count)
        if (selectedReplacementOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedReplacementOption!!.writeToParcel(parcel, p1)
        }
        if (replacementProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(replacementProducts!!.size)
            replacementProducts!!.forEach {
                it.writeToParcel(parcel, p1)
            }
        }
        if (selectedUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The unit travels as its enum name, and createFromParcel turns it back with valueOf,
            // which throws if the name is not a constant of Unit.
            parcel.writeString(selectedUnit!!.name)
        }
        // No flag is needed here, since writeString carries null by itself.
        parcel.writeString(packageMainProduct)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price!!.writeToParcel(parcel, p1)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreCartItem> = object : Parcelable.Creator<CoreCartItem> {
            override fun createFromParcel(parcel: Parcel): CoreCartItem {
                val item = CoreProduct.CREATOR.createFromParcel(parcel)
                val count = parcel.readDouble()
                val isOptionNotNull = parcel.readInt()
                var selectedReplacementOption: CoreReplacementOption? = null
                if (isOptionNotNull != 0) selectedReplacementOption = CoreReplacementOption.CREATOR.createFromParcel(parcel)
                var list: ArrayList<CoreProduct>? = null
                if (parcel.readInt() != 0) {
                     // The size int is read once as the range end, and then that many products are
                     // read from the parcel.
                     list = (0 until parcel.readInt()).mapTo(ArrayList<CoreProduct>()) {
                        CoreProduct.CREATOR.createFromParcel(parcel)
                    }
                }
                var unit: Unit? = null
                if (parcel.readInt() != 0) {
                    unit = Unit.valueOf(parcel.readString()!!)
                }
                val main = parcel.readString()

                var price: CorePrice? = null
                if (parcel.readInt() != 0) price = CorePrice.CREATOR.createFromParcel(parcel)
                return CoreCartItem(
                        item,
                        count,
                        selectedReplacementOption,
                        list, unit, main, price)
            }

            override fun newArray(size: Int): Array<CoreCartItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
