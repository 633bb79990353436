/*
 * Parcelable read-only web payment settings: a client token and three page URLs, all nullable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface WebPaymentConfiguration : Parcelable {
    val clientToken: String?
    val paymentPage: String?
    val backUrl: String?
    val timeoutUrl: String?
}
