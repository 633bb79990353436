/*
 * Carries a horizontal scroll amount and a position that defaults to -1 when omitted.
 */
package hu.brarodor.android.loginetwebshop.event.compare

data class CompareTableContentHorizontalScrollEvent(
    val horizontalScrollAmount: Int,
    val position: Int = -1
)
