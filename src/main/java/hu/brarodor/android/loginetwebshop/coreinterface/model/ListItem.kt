/*
 * Declares a Parcelable list entry that is identified only by a required variantId.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface ListItem : Parcelable {
    val variantId: String
}
