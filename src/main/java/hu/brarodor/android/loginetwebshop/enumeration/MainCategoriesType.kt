/*
 * Three plain constants: NORMAL, DISCOUNTED and DERMOCOSMETICS, with no data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class MainCategoriesType {
    NORMAL,
    DISCOUNTED,
    DERMOCOSMETICS
}
