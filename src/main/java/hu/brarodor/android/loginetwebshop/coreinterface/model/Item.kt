/*
 * Declares a Parcelable name and value pair, with optional icon name and URL, used for example by
 * a Filter's rich values.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface Item : Parcelable {
    var name: String?
    var value: String?
    var iconName: String?
    var iconUrl: String?
}
