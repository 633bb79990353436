/*
 * Two plain constants, SINGLE_PRODUCT and MULTIPLE_PRODUCT; the empty constructor takes nothing.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class OrderDetailReplacementProductType() {
    SINGLE_PRODUCT,
    MULTIPLE_PRODUCT;
}
