package hu.brarodor.android.loginetwebshop.enumeration

/**
 * Shares STAY_ON_THIS_SCREEN and FEEDBACK names with CheckoutNavigationAction; the types are
 * distinct.
 */
enum class CreditCardsNavigationAction {
    /**
     * Don't change fragment. For example add credit card to list.
     */
    STAY_ON_THIS_SCREEN,
    /**
     * User can start payment with Credit Card in background of this action
     */
    CREDIT_CARD_PAYMENT,
    FEEDBACK
}
