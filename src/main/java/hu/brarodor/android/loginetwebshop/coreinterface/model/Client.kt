/*
 * Holds one AppVersion for android and one for ios.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface Client : Parcelable {
    val android: AppVersion
    val ios: AppVersion
}
