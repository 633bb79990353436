package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

/**
 * Every field is a non-null String, including color and iconUrl, so implementations must supply a
 * value.
 */
interface Flag : Parcelable {
    var name: String
    var color: String
    var icon: String
    var iconUrl: String
    var flag: String
}
