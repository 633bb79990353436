/*
 * Two price modifier targets, shipping or cart.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class PriceModifierTargetType {
    shipping,
    cart;
}
