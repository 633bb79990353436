package hu.brarodor.android.loginetwebshop.event.productCollection

// Emitted when a product is tried to be added to favourites.
data class AddToFavouritesEvent(
    val id : Int,
    val isAdded : Boolean
)
