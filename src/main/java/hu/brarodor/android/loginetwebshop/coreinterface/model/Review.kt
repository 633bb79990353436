/*
 * Declares a Parcelable product review with an id, a post date, an editor name, a title, a body
 * and an integer rating.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import java.util.Date
import java.util.Locale

interface Review : Parcelable {
    var reviewId: String
    var postDate: Date?
    var editorName: String?
    var title: String?
    var body: String?
    var rating: Int
    /**
     * This renders postDate as text, and both its optional pattern and locale default to null.
     */
    fun getPostDateTime(pattern: String? = null, locale: Locale? = null): String
}
