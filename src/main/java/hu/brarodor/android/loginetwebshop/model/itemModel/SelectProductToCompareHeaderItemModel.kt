/*
 * A BaseItemModel subclass with no data. It is not a data class, so instances compare by identity.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

class SelectProductToCompareHeaderItemModel : BaseItemModel()
