/*
 * Immutable BaseItemModel subclass. Item and variant ids are required, while category, name and
 * image may be null.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

data class SmallProductItemModel(val itemId: String,
                                 val variantId: String,
                                 val categoryId: String?,
                                 val name: String?,
                                 val imageUrl: String?,
                                 val productIsComparable: Boolean) : BaseItemModel()
