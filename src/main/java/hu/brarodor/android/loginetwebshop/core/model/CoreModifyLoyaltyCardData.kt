package hu.brarodor.android.loginetwebshop.core.model

/**
 * PATCH /me body for the loyalty card, written by CoreModifyLoyaltyCardDataTypeAdapter. A null
 * card asks for its removal.
 */
data class CoreModifyLoyaltyCardData(
    var loyaltyCard: CoreLoyaltyCard? = null
)
