/*
 * Two constants, VERTICAL and HORIZONTAL, with ordinals 0 and 1.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ProductHeaderOrientation {
    VERTICAL,
    HORIZONTAL
}
