/*
 * Data class carrying a single integer id, so instances compare by that id's value.
 */
package hu.brarodor.android.loginetwebshop.event.productCollection

data class AddedToFavouritesEvent(
    val id : Int
)
