/*
 * Plain data class grouping four optional strings; it does not implement Parcelable.
 */
package hu.brarodor.android.loginetwebshop.core.model

data class CorePaymentConfiguration(
	val timeoutUrl: String? = null,
	val backUrl: String? = null,
	val paymentPage: String? = null,
	val clientToken: String? = null
)
