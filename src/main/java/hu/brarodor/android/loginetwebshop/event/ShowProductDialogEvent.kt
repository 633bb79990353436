/*
 * Both fields default to null, so a caller may pass a bar code, an item id, both or neither.
 */
package hu.brarodor.android.loginetwebshop.event

data class ShowProductDialogEvent(val barCode: String? = null, val itemId: String? = null)
