package hu.brarodor.android.loginetwebshop.enumeration

/**
 * NEAREST_MARKER is ordinal 0 and ALL_MARKERS is ordinal 1.
 */
enum class InitialZoomType {
    /**
     * Zooms to the nearest marker to user's current location
     */
    NEAREST_MARKER,
    ALL_MARKERS,
}
