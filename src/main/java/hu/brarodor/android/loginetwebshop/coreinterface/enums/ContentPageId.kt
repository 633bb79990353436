/*
 * Names four content pages; the constants keep snake_case, so name() returns privacy_policy as
 * written.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class ContentPageId {
    eula,
    privacy_policy,
    about_us,
    shipping;
}
