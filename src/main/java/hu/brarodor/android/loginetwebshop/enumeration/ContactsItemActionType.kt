/*
 * Ten plain constants, six of them named after social or messaging platforms.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ContactsItemActionType {
    FACEBOOK,
    INSTAGRAM,
    TWITTER,
    YOUTUBE,
    TWITCH,
    MAIL,
    MESSENGER,
    PHONE,
    DELIVERY_INFO,
    ABOUT
}
