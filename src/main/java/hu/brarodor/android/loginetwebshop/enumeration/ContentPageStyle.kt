package hu.brarodor.android.loginetwebshop.enumeration

/**
 * Three constants with lowercase values that are visible only inside the module.
 */
enum class ContentPageStyle(internal val value: String) {
    NEGATIVE("negative"),
    POSITIVE("positive"),
    NEUTRAL("neutral")
}
