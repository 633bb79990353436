/*
 * Three steps, each with a snake_case unit string; for example, THANK_YOU carries "thank_you".
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class RatingStep(val unit: String) {
    INIT("init"),
    RATE_ON_GOOGLE_PLAY("rate_on_google_play"),
    THANK_YOU("thank_you")
}
