/*
 * Five payment types, including a test value and a registered credit card.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class PaymentType {
    test,
    paypal,
    creditCard,
    registeredCreditCard,
    braintree;
}
