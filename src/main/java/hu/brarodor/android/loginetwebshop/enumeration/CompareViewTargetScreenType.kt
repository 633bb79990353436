/*
 * Three plain screen constants: HOME, PRODUCT_LIST and PRODUCT_DETAIL.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CompareViewTargetScreenType {
    HOME,
    PRODUCT_LIST,
    PRODUCT_DETAIL
}
