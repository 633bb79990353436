/*
 * Twenty constants with no extra data; values() yields them in declared order from WISH_LIST to
 * QR_CODE, so any ordinal-based logic depends on this order.
 */
package hu.brarodor.android.loginetwebshop.enumeration.profile

enum class ProfileConfigurationType {
    WISH_LIST,
    SHOPPING_LIST,
    ALL_USER_LIST,
    ORDERS,
    RATINGS,
    VOUCHERS,
    EDIT_PROFILE,
    SOCIAL_ACCOUNT,
    CHANGE_PASSWORD,
    SECURITY,
    DELIVERY_ADDRESSES,
    BILLING_ADDRESSES,
    ADDRESS_PAGER,
    CREDIT_CARDS,
    LOYALTY_CARD,
    LANGUAGE_OPTIONS,
    CONTACTS,
    DELETE_USER,
    LOG_OUT,
    QR_CODE
}
