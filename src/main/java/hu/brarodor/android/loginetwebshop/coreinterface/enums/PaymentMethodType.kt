/*
 * Four payment method kinds: onsite, card, paypal and braintree.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class PaymentMethodType {
    onsite,
    card,
    paypal,
    braintree;
}
