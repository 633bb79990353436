/*
 * Holds the settings of one user interaction: its action, the tab, product list, product, search,
 * category, voucher or page it targets. It moves them across a Parcel. writeToParcel and the
 * Parcel constructor must use the same field order, because a Parcel stores no field names, and
 * CREATOR passes incoming parcels to that constructor. Each nullable enum is written as a presence
 * int and then its constant name.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.ActionType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.NavigationTabType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Interaction

data class InteractionImpl(
    override var actionType: ActionType? = null,
    override var navigationTab: NavigationTabType? = null,
    override var productListName: String? = null,
    override var productListType: ProductListType? = null,
    override var productId: String? = null,
    override var selectedVariantIndex: Int = 0,
    override var searchExpression: String? = null,
    override var explicitCategoryId: String? = null,
    override var voucherCode: String? = null,
    override var contentPageId: String? = null,
    override var webContentUrl: String? = null
) : Parcelable, Interaction {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. For an enum, a 0 flag means null
     * and no name follows, so readString is not called. valueOf throws if the stored name matches
     * no constant of the enum.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A null writes only the int 0. Otherwise 1 is written and then the constant's name, which
        // is what the reader checks before calling valueOf.
        if (actionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString((actionType!!).name)
        }

        if (navigationTab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString((navigationTab!!).name)
        }

        // writeString records null by itself, so plain nullable strings need no presence flag.
        parcel.writeString(productListName)
        if (productListType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString((productListType!!).name)
        }

        parcel.writeString(productId)
        // Written as a bare int with no flag, because the field is non-null and defaults to 0.
        parcel.writeInt(selectedVariantIndex)
        parcel.writeString(searchExpression)
        parcel.writeString(explicitCategoryId)
        parcel.writeString(voucherCode)
        parcel.writeString(contentPageId)
        parcel.writeString(webContentUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform finds it when it rebuilds this class from a
     * parcel, for example through readParcelable.
     */
    companion object CREATOR : Parcelable.Creator<InteractionImpl> {
        override fun createFromParcel(parcel: Parcel): InteractionImpl {
            return InteractionImpl(parcel)
        }

        override fun newArray(size: Int): Array<InteractionImpl?> {
            return arrayOfNulls(size)
        }
    }

}
