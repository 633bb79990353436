/*
 * Pairs an integer rating with a content name and id; category defaults to null.
 */
package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

data class RatedContentLogModel(
    val rating: Int,
    val name: String,
    val category: String? = null,
    val id: String
)
