/*
 * Holds the three values that DeliveryMethod.setup can take, where null is also allowed.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class DeliveryMethodSetup {
    shipToAddress,
    pickFromManyAddresses,
    pickAddress;
}
