package hu.brarodor.android.loginetwebshop.model.configurationModel

import hu.brarodor.android.loginetwebshop.enumeration.DiscountsDisplayType

/**
 * Data classes compare Array properties by reference, so equals and hashCode are written by hand
 * to compare the targets by content.
 */
data class MainConfigurationModel(val timeFrameButtonTargets: Array<String> = arrayOf(),
                                  val isNotificationPopupEnabled: Boolean = true,
                                  val isSubScreenAnimationsEnabled: Boolean = true,
                                  val isBarCodeScanningForProductDetailEnabled: Boolean = false,
                                  val isModifyOrderEnabled: Boolean = true,
                                  val isDiscountEnabledOnOrderDetail: Boolean = false,
                                  val searchSuggestionCharacterMinimum: Int = 2,
                                  val startSearchThreshold: Int = 2,
                                  val isImageUploadEnabled: Boolean = false,
                                  val discountsDisplayType: DiscountsDisplayType = DiscountsDisplayType.PRODUCT_LIST,
                                  val mainCategoriesTabCategoryNodeId: String? = null,
                                  val discountedCategoryNodeId: String? = null,
                                  val dermocosmeticsCategoryNodeId: String? = null,
                                  val isRegistrationEnabled: Boolean = true,
                                  val isProductDetailEnabled: Boolean = true,
                                  val isDeliveryMethodSelectionAvailableInLoggedOutState: Boolean = true,
                                  val isCharityEnabled: Boolean = true,
                                  val isAddToStockReminderListEnabled: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainConfigurationModel) return false

        // contentEquals compares element by element, so two separately built arrays holding the
        // same strings in the same order count as equal.
        if (!timeFrameButtonTargets.contentEquals(other.timeFrameButtonTargets)) return false
        if (isNotificationPopupEnabled != other.isNotificationPopupEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode to stay consistent with the content-based equals, so equal
        // instances always give equal hashes.
        var result = timeFrameButtonTargets.contentHashCode()
        result += isNotificationPopupEnabled.hashCode()
        return result
    }
}
