/*
 * Parcelable read-only input for a shopping list: an optional name and optional referenced cart
 * items.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import java.util.ArrayList

interface ShoppingListParameter : Parcelable {
    val name: String?
    val items: ArrayList<ReferencedCartItem>?
}
