package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface Product : Parcelable {
    var itemId: String
    val defaultVariantId: String
    var variants: ArrayList<Variant>?
    var defaultVariant: Variant
    fun mutate(): Product
    /**
     * The finder result is nullable, so callers must handle null.
     */
    fun findVariant(variantId: String?): Variant?
    fun findDefaultVariant(): Variant
    fun productFullName(): String
    val productImage: String
}
