package hu.brarodor.android.loginetwebshop.model.analyticsEventModel

/**
 * The search expression, logged as the search term.
 */
data class SearchLogModel(
    val query: String
)
