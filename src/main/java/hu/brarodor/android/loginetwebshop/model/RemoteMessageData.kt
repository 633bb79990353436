/*
 * Holds the fields of an incoming remote message (text, an action, a navigation target, product,
 * search and voucher details) and makes them Parcelable so they can pass between Android
 * components. writeToParcel writes each field in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two must change together. Nullable strings are written
 * directly, while each enum is preceded by an int flag so that null survives the round trip.
 */
package hu.brarodor.android.loginetwebshop.model

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.ActionType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.NavigationTabType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductListType

data class RemoteMessageData(
    val title: String? = null,
    val message: String? = null,
    val content: String? = null,
    val actionType: ActionType? = null,
    val navigationTab: NavigationTabType? = null,
    val productListType: ProductListType? = null,
    val searchExpression: String? = null,
    val productListName: String? = null,
    val explicitCategoryId: String? = null,
    val productId: String? = null,
    val selectedVariantId: String? = null,
    val voucherCode: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteMessageData> = object : Parcelable.Creator<RemoteMessageData> {
            override fun createFromParcel(parcel: Parcel): RemoteMessageData {
                // Arguments follow constructor order, which matches the write order, so reading
                // any field out of step shifts every later value.
                return RemoteMessageData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ActionType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else NavigationTabType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else ProductListType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RemoteMessageData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(content)
        
        // A null actionType writes only 0; otherwise 1 and then the constant's name are written,
        // mirroring the flag check on read.
        if (actionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(actionType.name)
        }
        
        if (navigationTab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(navigationTab.name)
        }
        
        if (productListType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(productListType.name)
        }
        
        parcel.writeString(searchExpression)
        parcel.writeString(productListName)
        parcel.writeString(explicitCategoryId)
        parcel.writeString(productId)
        parcel.writeString(selectedVariantId)
        parcel.writeString(voucherCode)
    }
}
