/*
 * Carries one variant id, and as a data class it treats same-id instances as equal.
 */
package hu.brarodor.android.loginetwebshop.event

data class RemovedItemFromUserListEvent(val variantId: String)
