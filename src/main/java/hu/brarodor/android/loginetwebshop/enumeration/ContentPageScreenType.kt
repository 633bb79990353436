/*
 * Two constants in camelCase, so name() returns "staticContent" or "webContent".
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ContentPageScreenType {
    staticContent,
    webContent
}
