/*
 * Two plain constants: SIMPLE and DETAILED, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class LoginScreenType {
    SIMPLE,
    DETAILED
}
