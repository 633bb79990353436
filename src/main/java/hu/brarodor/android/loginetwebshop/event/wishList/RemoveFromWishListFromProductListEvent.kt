package hu.brarodor.android.loginetwebshop.event.wishList

/**
 * Asks for the variant with this id to be taken off the wish list.
 */
class RemoveFromWishListFromProductListEvent(val id: String)
