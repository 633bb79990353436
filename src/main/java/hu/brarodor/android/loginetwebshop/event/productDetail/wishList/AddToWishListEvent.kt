package hu.brarodor.android.loginetwebshop.event.productDetail.wishList

/** Event, melyet akkor küldünk, ha egy termék
 * a kívánságlistára kerül.
 * @param variantId a kívánságlistára került termék varians ID-ja
 * */
data class AddToWishListEvent(val variantId: String)
