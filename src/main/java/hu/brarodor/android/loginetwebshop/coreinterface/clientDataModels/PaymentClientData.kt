/*
 * Pairs a payment type with its details; both are read-only and nullable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentType

data class PaymentClientData(
	val method: PaymentType?,
	val data: PaymentObjectClientData?)
