package hu.brarodor.android.loginetwebshop.event.wishList

/**
 * Asks for the variant with this id to be put on the wish list, from a product list cell or the
 * product dialog.
 */
class AddToWishListFromProductListEvent(val id: String)
