package hu.brarodor.android.loginetwebshop.model.configurationModel.checkout

/**
 * Model for One page checkout layout data.
 * @param menuItems - the full list of the menu item configuration information for One page checkout.
 */
data class OnePageCheckoutConfigurationModel(
    val menuItems : ArrayList<CheckoutMenuItemConfigurationModel>
){

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if(other !is OnePageCheckoutConfigurationModel)
            return false
        // Lists are compared element by element in order, so the same items in another order are
        // not equal.
        if(this.menuItems != other.menuItems)
            return false
        return true
    }

    override fun hashCode(): Int {
        return menuItems.hashCode()
    }
}
