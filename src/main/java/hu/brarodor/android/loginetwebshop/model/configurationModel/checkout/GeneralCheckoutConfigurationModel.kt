package hu.brarodor.android.loginetwebshop.model.configurationModel.checkout

import hu.brarodor.android.loginetwebshop.enumeration.CheckoutType
import hu.brarodor.android.loginetwebshop.enumeration.VoucherAdditionMode

/**
 * General checkout configuration model
 * @property checkoutType describes that current checkout type [enumeration][CheckoutType]
 * is onepage or log in checkout.
 * @property isContactInfoEditable establishes false if billing and shipping data form
 * in checkout are uneditable, and true, if editable.
 * @property isUserStatusVisible establishes false if header
 * that describes the status of user (guest or logged in) on log in checkout is not visible,
 * and true, if it's visible.
 * @property isAnimatableDeliveryMethodSelectorCellNeeded establishes whether needed the
 * animatable cell for every unopened delivery-method information.
 * @property isNavigationDeliveryMethodSelectorCellNeeded establishes whether or not need
 * to redirect the user to the next screen after selecting the shipment method.
 * @property isTimeFrameValidationNeeded establishes whether it is necessary to check
 * whether the customer has chosen a delivery time when starting order.
 * @property voucherAdditionMode describes [enumeration][VoucherAdditionMode] of the voucher
 * selecting method.
 * @property isSubscribeEnabled establishes whether the user can
 * subscribe to our newsletter during the checkout process.
 * @property classicCheckoutMenuValueMaxLines describes the maximum number of lines for the classic checkout menu.
 * @property commentLimit describes the maximum number of characters for the comments.
 * @property isLoginNeededForDeliveryMethodSelectorPager establishes whether the customer
 * needs to login for fetching the shipping info.
 * @property isSaveCreditCardAvailable establishes whether the logged-in customer can store
 * their credit cards. Default value is true.
 */
data class GeneralCheckoutConfigurationModel (
    val checkoutType: CheckoutType,
    val isContactInfoEditable: Boolean,
    val isUserStatusVisible: Boolean,
    val isAnimatableDeliveryMethodSelectorCellNeeded: Boolean,
    val isNavigationDeliveryMethodSelectorCellNeeded: Boolean,
    val isTimeFrameValidationNeeded: Boolean,
    val voucherAdditionMode: VoucherAdditionMode,
    val isSubscribeEnabled: Boolean,
    val classicCheckoutMenuValueMaxLines: Int,
    val commentLimit: Int,
    val isLoginNeededForCheckout: Boolean,
    val isAvailableCategoriesListVisible: Boolean = false,
    val isDeliveryMethodSelectorPagerScreenAvailable: Boolean = false,
    val isLoginNeededForDeliveryMethodSelectorPager: Boolean = false,
    val isTimeFrameSelectorAvailable: Boolean = false,
    val isLoginNeededForTimeFrameSelector: Boolean = false,
    val isSaveCreditCardAvailable: Boolean = true,
    val isPhoneNumberValidationNeeded: Boolean = false,
){

    // Only the checkout type, contact info, user status and subscribe flags take part in equality.
    override fun equals(other: Any?): Boolean {
        // The same instance is always equal, so the field checks are skipped.
        if (this === other)
            return true
        // A data class is final, so null or any other type is never equal.
        if (other !is GeneralCheckoutConfigurationModel)
            return false
        // Fields outside these four, such as commentLimit or voucherAdditionMode, never affect the
        // result. Models that differ only there collapse to one entry in a set or map.
        if (this.checkoutType != other.checkoutType)
            return false
        if (this.isContactInfoEditable != other.isContactInfoEditable)
            return false
        if(this.isUserStatusVisible != other.isUserStatusVisible)
            return false
        if(this.isSubscribeEnabled != other.isSubscribeEnabled)
            return false
        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal models always hash alike.
     */
    override fun hashCode(): Int {
        var result : Int = checkoutType.hashCode()
        // On the JVM a Boolean hashes to 1231 when true and 1237 when false. Addition ignores
        // order, so editable contact info with a hidden status and the reverse both add 2468; only
        // equals tells them apart.
        result += isContactInfoEditable.hashCode()
        result += isUserStatusVisible.hashCode()
        result += isSubscribeEnabled.hashCode()
        return result
    }

}
