package hu.brarodor.android.loginetwebshop.enumeration

/**
 * Only two modes; each constant notes which screen handles the change.
 */
enum class CartModifyType {
    /**
     * User can change carts type on another screen.
     */
    MODIFY_CART_ON_NEW_PAGE,
    /**
     * User can change carts type on the cart screen.
     */
    MODIFY_ON_CART
}
