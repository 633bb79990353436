/*
 * Carries only a nullable card name.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface CreditCardData : Parcelable {
    val name: String?
}
