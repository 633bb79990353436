/*
 * Two constants, SIMPLE and CALCULATED, without fields or methods.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class SubCategoriesCalculationLogicType {
    SIMPLE,
    CALCULATED
}
