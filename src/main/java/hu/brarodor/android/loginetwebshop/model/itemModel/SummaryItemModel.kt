/*
 * Holds one name-value row and its highlight type, which defaults to NONE when omitted.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.enumeration.SummaryViewHighlightType

data class SummaryItemModel(
    val name: String,
    val value: String,
    val summaryViewHighlightType: SummaryViewHighlightType = SummaryViewHighlightType.NONE
) : BaseItemModel()
