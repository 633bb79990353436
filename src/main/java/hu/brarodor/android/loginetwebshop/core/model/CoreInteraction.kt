/*
 * Bundles an optional ActionType with the optional targets it may use: navigation tab, product
 * list, product and variant index, search text, category, voucher, content page and web URL.
 * Android components pass it as a Parcel, written field by field in writeToParcel and rebuilt in
 * the same order by CREATOR. Each nullable enum goes as an int presence flag followed by its
 * constant name, while nullable strings rely on Parcel's own null handling.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ActionType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.NavigationTabType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListType

class CoreInteraction(
    var actionType: ActionType? = null,
    var navigationTab: NavigationTabType? = null,
    var productListName: String? = null,
    var productListType: ProductListType? = null,
    var detailedProductId: String? = null,
    var selectedVariantIndex: Int = 0,
    var searchExpression: String? = null,
    var explicitCategoryId: String? = null,
    var voucherCode: String? = null,
    var contentPageId: String? = null,
    var webContentUrl: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreInteraction> {
            // Reads must mirror writeToParcel slot for slot. The three enum slots read a flag int
            // first, and valueOf throws if a stored name no longer matches a constant.
            override fun createFromParcel(parcel: Parcel) = CoreInteraction(
                if (parcel.readInt() == 0) null else ActionType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else NavigationTabType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ProductListType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CoreInteraction>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actionType == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(actionType!!.name) }
        if (navigationTab == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(navigationTab!!.name) }
        parcel.writeString(productListName)
        if (productListType == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(productListType!!.name) }
        parcel.writeString(detailedProductId)
        parcel.writeInt(selectedVariantIndex)
        parcel.writeString(searchExpression)
        parcel.writeString(explicitCategoryId)
        parcel.writeString(voucherCode)
        parcel.writeString(contentPageId)
        parcel.writeString(webContentUrl)
    }

}
