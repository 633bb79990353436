/*
 * Declares a read-only, Parcelable search suggestion with its expression, the count of results and
 * an optional SuggestionBase.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SuggestionBase

interface SearchRecord : Parcelable {
    val searchExpression: String
    val numberOfResults: Int
    val suggestionBase: SuggestionBase?
}
