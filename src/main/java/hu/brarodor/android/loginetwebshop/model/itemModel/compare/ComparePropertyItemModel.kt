/*
 * One comparison row: a named property with optional left and right values or review scores, plus
 * highlight flags, usable as a BaseItemModel.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.compare

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel

/**
 * isRightSideEmpty has no default, so every caller must set it.
 */
data class ComparePropertyItemModel(
    val name: String,
    val description: String? = null,
    val leftValue: String? = null,
    val rightValue: String? = null,
    val leftReviewValue: Float? = null,
    val rightReviewValue: Float? = null,
    val isValueHighlighted: Boolean = false,
    val isIdenticalHighlightNeeded: Boolean = false,
    val isRightSideEmpty: Boolean
) : BaseItemModel()
