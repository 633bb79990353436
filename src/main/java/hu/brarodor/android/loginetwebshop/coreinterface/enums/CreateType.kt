/*
 * Offers two creation modes, copy and create, read by CheckoutData.createType.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class CreateType {
    copy,
    create;
}
