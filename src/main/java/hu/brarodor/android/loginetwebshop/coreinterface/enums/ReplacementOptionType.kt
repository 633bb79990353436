/*
 * Three replacement modes: none, any or explicit.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class ReplacementOptionType {
    none,
    any,
    explicit;
}
