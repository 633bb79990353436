package hu.brarodor.android.loginetwebshop.enumeration

/**
 * Two plain constants: VIDEO and IMAGE; the empty constructor takes nothing.
 */
enum class GalleryItemType() {
    VIDEO,
    IMAGE
}
