/*
 * One constant, PROFILE, so values() has exactly one element.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class RegistrationNavigationAction {
    PROFILE
}
