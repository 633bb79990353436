/*
 * Holds one review; rating is the only required field, and every other field defaults to null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

import java.util.Date

public data class ReviewClientData (
    val reviewId: String? = null,
    val title: String? = null,
    val body: String? = null,
    val rating: Int,
    val postDate: Date? = null,
    val editorName: String? = null
)
