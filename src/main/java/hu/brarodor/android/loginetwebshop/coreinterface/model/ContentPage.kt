/*
 * Read-only content page: a nullable title and content plus a nullable list of ContentPageAction.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import java.util.ArrayList

interface ContentPage : Parcelable {
    val title: String?
    val content: String?
    val actions: ArrayList<ContentPageAction>?
}
