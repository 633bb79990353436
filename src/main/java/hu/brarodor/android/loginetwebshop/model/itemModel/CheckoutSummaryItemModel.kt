package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutSummaryItemType

/**
 * Egy elem az összegző képernyőn
 */
data class CheckoutSummaryItemModel(
    val firstLineStringId: Int,
    val secondLine: String,
    val checkoutSummaryItemType : CheckoutSummaryItemType
): BaseItemModel()
