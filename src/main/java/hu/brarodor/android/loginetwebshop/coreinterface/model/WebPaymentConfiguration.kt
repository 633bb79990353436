package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * Four read-only strings; implementations must provide every one, and none is nullable.
 */
interface WebPaymentConfiguration : Parcelable {
    val clientToken: String
    val paymentPage: String
    val backUrl: String
    val timeoutUrl: String
}
