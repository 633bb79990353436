/*
 * Data class holding one integer id, so two instances with equal ids are equal.
 */
package hu.brarodor.android.loginetwebshop.event.productCollection

data class RemovedFromFavouritesEvent(
    val id : Int
)
