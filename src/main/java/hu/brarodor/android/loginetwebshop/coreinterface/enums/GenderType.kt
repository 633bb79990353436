/*
 * Two gender values, male and female.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class GenderType {
    male,
    female;
}
