package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import java.util.ArrayList

/**
 * actions is an ArrayList and may be empty, while title and content are non-null.
 */
interface ContentPage : Parcelable {
    val title: String
    val content: String
    val actions: ArrayList<ContentPageAction>
}
