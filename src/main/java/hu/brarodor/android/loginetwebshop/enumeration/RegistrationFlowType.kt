/*
 * Two constants, ONE_STEP and TWO_STEP, with ordinals 0 and 1.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class RegistrationFlowType {
    ONE_STEP,
    TWO_STEP
}
