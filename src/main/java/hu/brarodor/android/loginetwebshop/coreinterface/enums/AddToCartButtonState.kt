/*
 * Lists four add-to-cart button states, including undecidable and notAvailableOnline.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class AddToCartButtonState {
    available,
    unavailable,
    undecidable,
    notAvailableOnline;
}
