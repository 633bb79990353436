/*
 * Mutable Parcelable shopping list with a required id and an optional name and Cart.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ShoppingList : Parcelable {
    var listId: String
    var name: String?
    var cart: Cart?
}
