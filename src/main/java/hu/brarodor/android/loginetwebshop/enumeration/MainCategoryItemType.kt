/*
 * Four constants in mixed case; name() returns "long_" with the underscore.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class MainCategoryItemType {
    detailed,
    simple,
    iconed_simple,
    long_
}
