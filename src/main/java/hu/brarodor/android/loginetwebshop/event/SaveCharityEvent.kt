/*
 * Carries a Double amount, and as a plain class its equality is by reference only.
 */
package hu.brarodor.android.loginetwebshop.event

class SaveCharityEvent(val amount: Double)
