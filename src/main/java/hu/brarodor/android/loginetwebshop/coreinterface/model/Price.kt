/*
 * Declares a read-only, Parcelable amount that carries a currency code with both nett and gross
 * values.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface Price : Parcelable {
    val currency: String
    val nett: Double
    val gross: Double
}
