/*
 * Carries only a horizontal scroll amount, with no position field, unlike the content-scroll
 * value.
 */
package hu.brarodor.android.loginetwebshop.event.compare

data class CompareTableHorizontalScrollEvent(
    val horizontalScrollAmount: Int
)
