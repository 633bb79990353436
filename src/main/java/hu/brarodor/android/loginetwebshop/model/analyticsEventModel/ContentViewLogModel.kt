/*
 * Content-view analytics event; only the category may be left out, becoming null.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

data class ContentViewLogModel(
    val name: String,
    val categoryName: String? = null,
    val id: String
)
