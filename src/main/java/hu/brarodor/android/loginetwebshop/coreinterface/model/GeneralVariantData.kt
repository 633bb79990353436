/*
 * Declares read-only, Parcelable data for one product variant. Only variantId is required. Price,
 * unit, loose-sale rules, flags, discount, package and cart info, status and review summary may
 * all be absent.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

interface GeneralVariantData : Parcelable {
    val selectValue: String?
    val variantId: String
    /**
     * This is nullable, so a variant can be described before its price is known.
     */
    val price: Price?
    val unit: Unit?
    val loose: Loose?
    val flags: Flag?
    val discount: Discount?
    val packageInfo: PackageInfo?
    val cartInfo: CartInfo?
    val addedName: String?
    val status: ProductVariantStatus?
    val reviewSum: ReviewSum?
}
