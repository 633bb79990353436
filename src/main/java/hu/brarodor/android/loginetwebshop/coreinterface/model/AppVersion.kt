/*
 * Two read-only version strings, latest and last supported, kept as text.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface AppVersion : Parcelable {
    val latestVersion: String
    val lastSupportedVersion: String
}
