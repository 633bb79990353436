/*
 * Turns the delivery point in fragmentData into display values for a store detail screen, pairing
 * availability checks with getters. fragmentData must be assigned before any method runs, or the
 * lateinit access throws UninitializedPropertyAccessException.
 */
package hu.brarodor.android.loginetwebshop.viewModel

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.model.fragmentData.StoreDetailFragmentData

class StoreDetailViewModel : ViewModel() {

    lateinit var fragmentData : StoreDetailFragmentData


    fun getPointName(): String {
        return fragmentData.deliveryPoint.name ?: ""
    }

    fun isImageNeeded(): Boolean {
        return !fragmentData.deliveryPoint.imageUrls.isNullOrEmpty()
    }

    /**
     * Returns the first URL, or an empty string when the list is null or empty, which matches the
     * case where isImageNeeded is false.
     */
    fun getImageUrl(): String {
        return fragmentData.deliveryPoint.imageUrls?.firstOrNull() ?: ""
    }

    /**
     * Only null counts as missing, so an empty description string is reported as available.
     */
    fun isDescriptionAvailable(): Boolean {
        return fragmentData.deliveryPoint.description != null
    }

    fun getDescription(): String? {
        return fragmentData.deliveryPoint.description
    }


    fun isAddressAvailable(): Boolean {
        return fragmentData.deliveryPoint.address != null
    }

    /**
     * Returns the address's own formatting, or an empty string when there is no address.
     */
    fun getAddress(): String {
        return fragmentData.deliveryPoint.address?.formattedAddress() ?: ""
    }

    fun isPhoneNumberAvailable(): Boolean {
        return !fragmentData.deliveryPoint.phoneNumbers.isNullOrEmpty()
    }

    /**
     * Returns the list as stored, which may be null or empty. Use the matching availability check
     * to tell whether there is anything to show.
     */
    fun getPhoneNumbers(): ArrayList<String>? {
        return fragmentData.deliveryPoint.phoneNumbers
    }

    fun isEmailAddressrAvailable(): Boolean {
        return !fragmentData.deliveryPoint.emailAddresses.isNullOrEmpty()
    }

    fun getEmailAddresses(): ArrayList<String>? {
        return fragmentData.deliveryPoint.emailAddresses
    }

}
