/*
 * Declares read-only, Parcelable product identity data, in which every field is nullable: item and
 * default variant ids, brand, SKU, name and category.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface GeneralProductData : Parcelable {
    val itemId: String?
    val defaultVariantId: String?
    val brandName: String?
    val sku: String?
    val name: String?
    val categoryId: String?
}
