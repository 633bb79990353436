/*
 * Two plain constants: HORIZONTAL and VERTICAL, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CarouselItemType {
    HORIZONTAL,
    VERTICAL
}
