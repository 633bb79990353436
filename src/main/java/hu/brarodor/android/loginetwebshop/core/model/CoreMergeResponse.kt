package hu.brarodor.android.loginetwebshop.core.model

/**
 * Body of a 409 reply to PUT /cart: the question to show and the answers to choose from.
 */
data class CoreMergeResponse(
    var questionText: String? = null,
    var answers: ArrayList<CoreMergeChoice>? = null
)
