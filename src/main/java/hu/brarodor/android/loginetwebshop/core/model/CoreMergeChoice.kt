package hu.brarodor.android.loginetwebshop.core.model

/**
 * One answer offered when the anonymous cart and the customer's cart conflict; answerId is sent
 * back as resolve_type.
 */
data class CoreMergeChoice(
    var answerText: String? = null,
    var answerId: Int = 0
)
