/*
 * Holds the shop app's feature flags and search and category settings, with a default for every
 * field so that a call with no arguments gives a complete configuration. One field is an Array,
 * and the generated data-class equality would compare arrays by reference. So equals and hashCode
 * are written out to compare and hash the array by content and check every other field one by one.
 * Any constructor field added later must go into both methods in the same way. If it is left out
 * of equals, equality ignores it; if it is left out of hashCode only, equal objects can still hash
 * differently.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel

import hu.brarodor.android.loginetwebshop.enumeration.DiscountsDisplayType

/**
 * The generated copy() and toString() stay in place. copy() passes the same timeFrameButtonTargets
 * array reference to the new instance, so changing that array's elements affects both objects.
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
    // The identity shortcut runs first, then the type check, which also returns false for null.
    // After that, the first field that differs ends the comparison.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainConfigurationModel) return false

        // Compares element by element. For example, arrayOf("a") and a separately built
        // arrayOf("a") count as equal here, although == on the arrays would be false.
        if (!timeFrameButtonTargets.contentEquals(other.timeFrameButtonTargets)) return false
        if (isNotificationPopupEnabled != other.isNotificationPopupEnabled) return false
        if (isSubScreenAnimationsEnabled != other.isSubScreenAnimationsEnabled) return false
        if (isBarCodeScanningForProductDetailEnabled != other.isBarCodeScanningForProductDetailEnabled) return false
        if (isModifyOrderEnabled != other.isModifyOrderEnabled) return false
        if (isDiscountEnabledOnOrderDetail != other.isDiscountEnabledOnOrderDetail) return false
        if (searchSuggestionCharacterMinimum != other.searchSuggestionCharacterMinimum) return false
        if (startSearchThreshold != other.startSearchThreshold) return false
        if (isImageUploadEnabled != other.isImageUploadEnabled) return false
        if (discountsDisplayType != other.discountsDisplayType) return false
        if (mainCategoriesTabCategoryNodeId != other.mainCategoriesTabCategoryNodeId) return false
        if (discountedCategoryNodeId != other.discountedCategoryNodeId) return false
        if (dermocosmeticsCategoryNodeId != other.dermocosmeticsCategoryNodeId) return false
        if (isRegistrationEnabled != other.isRegistrationEnabled) return false
        if (isProductDetailEnabled != other.isProductDetailEnabled) return false
        if (isDeliveryMethodSelectionAvailableInLoggedOutState != other.isDeliveryMethodSelectionAvailableInLoggedOutState) return false
        if (isCharityEnabled != other.isCharityEnabled) return false
        if (isAddToStockReminderListEnabled != other.isAddToStockReminderListEnabled) return false

        return true
    }

    // Folds each field in with the multiplier 31, in the same order as equals. Int overflow wraps
    // silently, which is harmless for a hash.
    override fun hashCode(): Int {
        // Hashes the array by content so that arrays which equals treats as the same give the same
        // value.
        var result = timeFrameButtonTargets.contentHashCode()
        result = 31 * result + isNotificationPopupEnabled.hashCode()
        result = 31 * result + isSubScreenAnimationsEnabled.hashCode()
        result = 31 * result + isBarCodeScanningForProductDetailEnabled.hashCode()
        result = 31 * result + isModifyOrderEnabled.hashCode()
        result = 31 * result + isDiscountEnabledOnOrderDetail.hashCode()
        // An Int's hash is its own value, so the number is added directly.
        result = 31 * result + searchSuggestionCharacterMinimum
        result = 31 * result + startSearchThreshold
        result = 31 * result + isImageUploadEnabled.hashCode()
        result = 31 * result + discountsDisplayType.hashCode()
        // A null node id contributes 0. Two nulls are equal in equals, so they must also hash
        // alike.
        result = 31 * result + (mainCategoriesTabCategoryNodeId?.hashCode() ?: 0)
        result = 31 * result + (discountedCategoryNodeId?.hashCode() ?: 0)
        result = 31 * result + (dermocosmeticsCategoryNodeId?.hashCode() ?: 0)
        result = 31 * result + isRegistrationEnabled.hashCode()
        result = 31 * result + isProductDetailEnabled.hashCode()
        result = 31 * result + isDeliveryMethodSelectionAvailableInLoggedOutState.hashCode()
        result = 31 * result + isCharityEnabled.hashCode()
        result = 31 * result + isAddToStockReminderListEnabled.hashCode()
        return result
    }
}
