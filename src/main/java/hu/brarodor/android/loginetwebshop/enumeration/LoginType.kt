/*
 * Three constants whose unit, a @JvmField, is a public field for Java.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class LoginType(@JvmField val unit: String) {
    CLASSIC("classic"),
    FACEBOOK("facebook"),
    GOOGLE("google")
}
