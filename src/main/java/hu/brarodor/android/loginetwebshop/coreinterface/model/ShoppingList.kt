package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * The cart is non-null, so even an empty list needs a Cart instance.
 */
interface ShoppingList : Parcelable {
    var listId: String
    var name: String
    var cart: Cart
}
