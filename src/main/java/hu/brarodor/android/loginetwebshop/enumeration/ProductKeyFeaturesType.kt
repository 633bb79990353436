/*
 * Three constants: the two ProductDescriptionType names plus SHOW_ALL, as a separate type.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ProductKeyFeaturesType {
    DROPDOWN,
    NAVIGATING,
    SHOW_ALL
}
