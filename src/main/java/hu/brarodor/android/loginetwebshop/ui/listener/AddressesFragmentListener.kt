/*
 * Callbacks that report whether saving a delivery address or billing info succeeded or failed,
 * with an optional error message.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface AddressesFragmentListener {
    fun onDeliveryAddressSaved()
    fun onDeliveryAddressSaveError(errorMessage : String?)
    fun onBillingInfoSaved()
    fun onBillingInfoSaveError(errorMessage: String?)
}
