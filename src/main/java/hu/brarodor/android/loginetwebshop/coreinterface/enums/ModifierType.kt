/*
 * Three modifier kinds: percentage, amount and free.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class ModifierType {
    percentage,
    amount,
    free;
}
