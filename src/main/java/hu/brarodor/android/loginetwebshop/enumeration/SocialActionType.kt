/*
 * Eight constants with no data; their ordinals run from 0 (FACEBOOK) to 7 (PHONE).
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class SocialActionType {
    FACEBOOK,
    INSTAGRAM,
    TWITTER,
    YOUTUBE,
    TWITCH,
    MAIL,
    MESSENGER,
    PHONE
}
