package hu.brarodor.android.loginetwebshop.model

/**
 *  Class for handling the flags available in the summary view.
 */
data class SummaryViewConfigurationModel(
        val isCartNettPriceNeeded: Boolean,
        val isCartGrossPriceNeeded: Boolean,
        val isExtraFeesNeeded: Boolean,
        val isShippingPriceNeeded: Boolean,
        val isOrderTotalPriceNeeded: Boolean,
        val isOrderRedemptionFeeNeeded: Boolean,
        val isLoyaltyPointsEnabled: Boolean
)
