/*
 * Declares a Parcelable label for a product with an optional name, a color and an icon, plus a
 * required flag value.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface Flag : Parcelable {
    var name: String?
    var color: String?
    var icon: String?
    var iconUrl: String?
    var flag: String
}
