/*
 * Six plain navigation actions, one of which, STAY_ON_THIS_SCREEN, keeps the current screen.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CheckoutNavigationAction {
    CARD_PAYMENT,
    START_BRAIN_TREE_PAYMENT,
    AFTER_BRAIN_TREE_PAYMENT,
    CHECKOUT_FLOW_NEXT_PAGE,
    FEEDBACK,
    STAY_ON_THIS_SCREEN,
}
