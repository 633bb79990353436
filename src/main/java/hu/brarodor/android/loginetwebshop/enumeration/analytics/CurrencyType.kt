/*
 * Three constants; FT carries "Ft" rather than its own name, unlike HUF and EUR.
 */
package hu.brarodor.android.loginetwebshop.enumeration.analytics

enum class CurrencyType(val value: String) {
    HUF("HUF"),
    FT("Ft"),
    EUR("EUR")
}
