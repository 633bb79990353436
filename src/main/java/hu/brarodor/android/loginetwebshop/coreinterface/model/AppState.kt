/*
 * Parcelable app state that exposes a single Client.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface AppState : Parcelable {
    val client: Client
}
