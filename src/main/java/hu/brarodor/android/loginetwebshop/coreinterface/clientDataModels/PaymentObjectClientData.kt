/*
 * Nullable url, value and cardId, all required by the constructor.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

data class PaymentObjectClientData(
	var url: String?,
	var value: String?,
	var cardId: String?)
