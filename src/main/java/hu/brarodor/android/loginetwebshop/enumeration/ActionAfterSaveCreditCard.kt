/*
 * Three plain constants, BACK, START_PAYMENT and UNDEFINED, with no data attached.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ActionAfterSaveCreditCard {
    BACK,
    START_PAYMENT,
    UNDEFINED;
}
