/*
 * Holds an integer id and nullable message as one data event.
 */
package hu.brarodor.android.loginetwebshop.shared.event

data class InternalServerErrorEvent(
    val id: Int,
    val message: String?
)
