package hu.brarodor.android.loginetwebshop.enumeration.origin

/**
 * Four constants with no extra data, ending with OTHER at ordinal three.
 */
enum class TimeFrameOrigin {
    SHIPPING_METHOD_SELECTOR,
    CHECKOUT,
    TIME_FRAME_BUTTON,
    OTHER
}
