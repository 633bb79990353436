package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface Product : Parcelable {
    var itemId: String
    val defaultVariantId: String
    var variants: ArrayList<Variant>
    /**
     * defaultVariant and both finder results are nullable, so callers must handle null.
     */
    var defaultVariant: Variant?
    fun mutate(): Product
    fun findVariant(variantId: String): Variant?
    fun findDefaultVariant(): Variant?
    fun productFullName(): String
    fun getProductImage(): String
}
