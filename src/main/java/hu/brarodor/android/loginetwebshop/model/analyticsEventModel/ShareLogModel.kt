/*
 * Holds a share method with a content id and name; contentType defaults to null.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

data class ShareLogModel(
    val method: String,
    val contentType: String? = null,
    val id: String,
    val name: String,
)
