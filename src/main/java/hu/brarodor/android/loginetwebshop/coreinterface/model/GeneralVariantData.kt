package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

interface GeneralVariantData : Parcelable {
    val selectValue: String
    val variantId: String
    val price: Price
    val unit: Unit
    val loose: Loose
    /**
     * flags is one Flag rather than a list, and every part of the variant data is read-only and
     * non-null.
     */
    val flags: Flag
    val discount: Discount
    val packageInfo: PackageInfo
    val cartInfo: CartInfo
    val addedName: String
    val status: ProductVariantStatus
    val reviewSum: ReviewSum
}
