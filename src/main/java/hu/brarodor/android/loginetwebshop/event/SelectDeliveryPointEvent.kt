/*
 * Pairs a method id with a point id, and both must match for equality.
 */
package hu.brarodor.android.loginetwebshop.event

data class SelectDeliveryPointEvent(val methodId: String, val pointId: String)
