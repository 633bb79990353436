package hu.brarodor.android.loginetwebshop.event.productDetail.wishList

/** Event, melyet akkor küldünk, ha egy termék kikerül
 * a kívánságlistából.
 * @param variantId a kívánságlistáról kikerülő termék varians ID-ja
 * */
data class RemoveFromWishListEvent(val variantId: String)
