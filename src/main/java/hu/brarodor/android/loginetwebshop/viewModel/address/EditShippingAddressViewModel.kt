/*
 * Backs a screen for editing a saved shipping address. It loads the address from the profile
 * repository into LiveData and maps it into a form item model. On submit it checks each configured
 * required field, reporting every result to the fragment listener. When all checks pass it writes
 * the form values into the loaded address and saves it to the profile, the checkout order, or
 * both. It can also delete the address and look up a location from a postal code. `fragmentData`
 * and `shippingAddressFragmentListener` must be assigned before any loading, saving, deleting or
 * lookup call.
 */
package hu.brarodor.android.loginetwebshop.viewModel.address

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.LocationClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreutil.model.Location
import hu.brarodor.android.loginetwebshop.enumeration.ShippingAddressTabType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.EditShippingAddressConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.ShippingAddressFieldsConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.EditAddressFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.EditShippingAddressItemModel
import hu.brarodor.android.loginetwebshop.model.validation.ShippingAddressFormData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isPhoneNumber
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.listener.ShippingAddressFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.helpers.LocationFromPostalCodeCapable

class EditShippingAddressViewModel : ViewModel(), LocationFromPostalCodeCapable {
    /**
     * Both repositories are fetched from the factory once, when the ViewModel is constructed.
     */
    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()
    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()

    /**
     * Every validation result and async outcome is sent here, so it must be set before
     * `validateAndModifyAddress`, `deleteAddress` or `getLocation(String)`; reading it unset
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var shippingAddressFragmentListener: ShippingAddressFragmentListener
    /**
     * Supplies the id of the address being edited or deleted, and the origin that decides whether
     * a save also updates the checkout order.
     */
    lateinit var fragmentData: EditAddressFragmentData

    /**
     * Starts as an empty placeholder whose value is null; `initLiveData` swaps in the repository's
     * LiveData, so observers must attach after that call or they stay on the placeholder.
     */
    var deliveryAddressLiveData: LiveData<ShippingAddress> = MutableLiveData()
    /**
     * Configuration is read once at construction; later config changes are not seen by this
     * instance.
     */
    val config: EditShippingAddressConfigurationModel = ConfigurationManager.getEditShippingAddressConfigurationModel()

    val isUserLoggedIn: Boolean
        get() = SharedPreferencesManager.isUserLoggedIn
    val isTaxNumberValidationEnabled: Boolean
        get() = config.isTaxNumberValidationEnabled
    val isCitySuggestionFromPostCodeEnabled: Boolean
        get() = config.isCitySuggestionFromPostCodeEnabled
    val fieldsConfig: ShippingAddressFieldsConfigurationModel
        get() = config.fieldsConfiguration
    val isDefaultAddressSwitchEnabled: Boolean
        get() = this.isUserLoggedIn && config.isDefaultAddressOptionEnabled

    /**
     * Delegates to the default implementation in `LocationFromPostalCodeCapable`; the one-argument
     * `getLocation` below calls this overload and handles the result.
     */
    override fun getLocation(postalCode: String, function: (Location?) -> Unit) {
        super.getLocation(postalCode, function)
    }

    /**
     * Takes the characters at indexes 3 and 4, e.g. "+36201234567" gives "20". Numbers shorter
     * than 5 characters give "" so `substring` cannot throw.
     */
    private fun getPhoneNumberProvider(shippingAddress: ShippingAddress): String {
        val number = shippingAddress.recipientPhone
        return if (number == null || number.length < 5) {
            ""
        } else {
            number.substring(3, 5)
        }
    }

    /**
     * Returns everything from index 5 on, e.g. "+36201234567" gives "1234567". A number of exactly
     * 5 characters yields "" here while the provider part is still two characters.
     */
    private fun getPhoneNumber(shippingAddress: ShippingAddress): String {
        val number = shippingAddress.recipientPhone
        return if (number == null || number.length < 5) {
            ""
        } else {
            number.substring(5)
        }
    }

    /**
     * Fetches only while no value is present, so a ViewModel that survives a configuration change
     * keeps its loaded address. If the repository LiveData has not emitted yet, calling again
     * replaces it with a new one.
     */
    fun initLiveData() {
        if (deliveryAddressLiveData.value == null) {
            deliveryAddressLiveData = profileRepository.getDeliveryAddress(fragmentData.id)
        }
    }

    /**
     * The completion runs synchronously with the built model. A missing address or missing address
     * details simply leaves the dependent fields null.
     */
    fun createItemModelBasedOnDeliveryAddress(shippingAddress: ShippingAddress, completion: (item: EditShippingAddressItemModel) -> Unit) {
        val addressItem: EditShippingAddressItemModel = EditShippingAddressItemModel(
                name = shippingAddress.recipientName,
                phoneNumberProvider = getPhoneNumberProvider(shippingAddress = shippingAddress),
                phoneNumber = getPhoneNumber(shippingAddress = shippingAddress),
                country = shippingAddress.address?.country,
                ZIPCode = shippingAddress.address?.ZIPCode,
                city = shippingAddress.address?.city,
                district = shippingAddress.address?.addressDetails?.district,
                streetName = shippingAddress.address?.addressDetails?.streetName,
                streetType = shippingAddress.address?.addressDetails?.streetType,
                streetNo = shippingAddress.address?.addressDetails?.streetNo,
                building = shippingAddress.address?.addressDetails?.building,
                staircase = shippingAddress.address?.addressDetails?.staircase,
                floor = shippingAddress.address?.addressDetails?.floor,
                door = shippingAddress.address?.addressDetails?.door,
                notes = shippingAddress.address?.notes,
                parcelNumber = shippingAddress.address?.addressDetails?.parcelNumber,
                addressLine1 = shippingAddress.address?.addressDetails?.addressLine1,
                addressLine2 = shippingAddress.address?.addressDetails?.addressLine2)
        completion(addressItem)
    }

    /**
     * Checks every required field without stopping at the first failure, so the listener gets an
     * error or ok callback for each one; fields not marked required get no callback at all. Only
     * null counts as missing, so an empty string passes except for the phone regex. A true return
     * means validation passed and an async save was started, not that the save succeeded.
     */
    fun validateAndModifyAddress(resources: Resources,
                                 selectedTabType: ShippingAddressTabType,
                                 addressFormData: ShippingAddressFormData,
                                 isSelected: Boolean): Boolean {

        var valid = true

        // Name
        if (config.fieldsConfiguration.name?.required == true) {
            if (addressFormData.recipientName == null) {
                valid = false
                shippingAddressFragmentListener.onNameError()
            } else {
                shippingAddressFragmentListener.onNameOk()
            }
        }
        // Phone number
        if (config.fieldsConfiguration.phoneNumber?.required == true) {
            // A configuration whose `required` flag is null or false skips this whole block, phone
            // format check included.
            val number = addressFormData.recipientPhone;
            if (number == null) {
                valid = false
                shippingAddressFragmentListener.onPhoneNumberError()
            } else {
                // The pattern comes from a string resource, so the accepted phone format can
                // differ per build or locale.
                if(number.isPhoneNumber(resources.getString(R.string.phone_number_regexp))){
                    shippingAddressFragmentListener.onPhoneNumberOk()
                }else{
                    valid = false
                    shippingAddressFragmentListener.onPhoneNumberError()
                }
            }
        }

        // Country
        if (config.fieldsConfiguration.country?.required == true) {
            if (addressFormData.country == null) {
                valid = false
                shippingAddressFragmentListener.onCountryError()
            } else {
                shippingAddressFragmentListener.onCountryOk()
            }
        }
        // Post code
        if (config.fieldsConfiguration.postCode?.required == true) {
            if (addressFormData.ZIPCode == null) {
                valid = false
                shippingAddressFragmentListener.onPostCodeError()
            } else {
                shippingAddressFragmentListener.onPostCodeOk()
            }
        }
        // City
        if (config.fieldsConfiguration.city?.required == true) {
            if (addressFormData.city == null) {
                valid = false
                shippingAddressFragmentListener.onCityError()
            } else {
                shippingAddressFragmentListener.onCityOk()
            }
        }

        // Only the field group of the selected tab is validated. Fields from the other tabs are
        // still copied into the address by `createModifiedShippingAddress`.
        when (selectedTabType) {
            ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> {
                // District
                if (config.fieldsConfiguration.district?.required == true) {
                    if (addressFormData.district == null) {
                        valid = false
                        shippingAddressFragmentListener.onDistrictError()
                    } else {
                        shippingAddressFragmentListener.onDistrictOk()
                    }
                }
                // Street name
                if (config.fieldsConfiguration.streetName?.required == true) {
                    if (addressFormData.streetName == null) {
                        valid = false
                        shippingAddressFragmentListener.onStreetNameError()
                    } else {
                        shippingAddressFragmentListener.onStreetNameOk()
                    }
                }
                // Street type
                if (config.fieldsConfiguration.streetType?.required == true) {
                    if (addressFormData.streetType == null) {
                        valid = false
                        shippingAddressFragmentListener.onStreetTypeError()
                    } else {
                        shippingAddressFragmentListener.onStreetTypeOk()
                    }
                }
                // Street no
                if (config.fieldsConfiguration.streetNo?.required == true) {
                    if (addressFormData.streetNo == null) {
                        valid = false
                        shippingAddressFragmentListener.onStreetNoError()
                    } else {
                        shippingAddressFragmentListener.onStreetNoOk()
                    }
                }
                // Building
                if (config.fieldsConfiguration.building?.required == true) {
                    if (addressFormData.building == null) {
                        valid = false
                        shippingAddressFragmentListener.onBuildingError()
                    } else {
                        shippingAddressFragmentListener.onBuildingOk()
                    }
                }
                // Staircase
                if (config.fieldsConfiguration.staircase?.required == true) {
                    if (addressFormData.staircase == null) {
                        valid = false
                        shippingAddressFragmentListener.onStaircaseError()
                    } else {
                        shippingAddressFragmentListener.onStaircaseOk()
                    }
                }
                // Floor
                if (config.fieldsConfiguration.floor?.required == true) {
                    if (addressFormData.floor == null) {
                        valid = false
                        shippingAddressFragmentListener.onFloorError()
                    } else {
                        shippingAddressFragmentListener.onFloorOk()
                    }
                }
                // Door
                if (config.fieldsConfiguration.door?.required == true) {
                    if (addressFormData.door == null) {
                        valid = false
                        shippingAddressFragmentListener.onDoorError()
                    } else {
                        shippingAddressFragmentListener.onDoorOk()
                    }
                }
            }

            ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> {
                // Parcel number
                if (config.fieldsConfiguration.parcelNumber?.required == true) {
                    if (addressFormData.parcelNumber == null) {
                        valid = false
                        shippingAddressFragmentListener.onParcelNumberError()
                    } else {
                        shippingAddressFragmentListener.onParcelNumberOk()
                    }
                }
            }

            ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> {
                // Adress line 1
                if (config.fieldsConfiguration.addressLine1?.required == true) {
                    if (addressFormData.addressLine1 == null) {
                        valid = false
                        shippingAddressFragmentListener.onAddressLine1Error()
                    } else {
                        shippingAddressFragmentListener.onAddressLine1Ok()
                    }
                }
                // Adress line 2
                if (config.fieldsConfiguration.addressLine2?.required == true) {
                    if (addressFormData.addressLine2 == null) {
                        valid = false
                        shippingAddressFragmentListener.onAddressLine2Error()
                    } else {
                        shippingAddressFragmentListener.onAddressLine2Ok()
                    }
                }
            }
        }

        // Notes
        if (config.fieldsConfiguration.note?.required == true) {
            if (addressFormData.notes == null) {
                valid = false
                shippingAddressFragmentListener.onNoteError()
            } else {
                shippingAddressFragmentListener.onNoteOk()
            }
        }

        if (valid) {
            // The save starts only after all callbacks above have fired, so the UI has shown every
            // field state before `onAddressSaved` or `onAddressSaveError` arrives.
            val modifiedAddress = createModifiedShippingAddress(addressFormData = addressFormData)
            modifyShippingAddress(shippingAddress = modifiedAddress, isSelected = isSelected, isDefaultAddress = addressFormData.isDefaultAddress)
        }

        return valid
    }

    /**
     * Mutates the `ShippingAddress` object held by `deliveryAddressLiveData` in place and returns
     * that same instance. If the LiveData has no value yet, the result is null and no save or
     * callback follows. Assignments below a null `address` or `addressDetails` are silently
     * skipped.
     */
    private fun createModifiedShippingAddress(addressFormData: ShippingAddressFormData): ShippingAddress? {
        val address = deliveryAddressLiveData.value

        address?.recipientName = addressFormData.recipientName
        address?.recipientPhone = addressFormData.recipientPhone
        address?.address?.country = addressFormData.country
        address?.address?.ZIPCode = addressFormData.ZIPCode
        address?.address?.city = addressFormData.city
        address?.address?.addressDetails?.district = addressFormData.district
        address?.address?.addressDetails?.streetName = addressFormData.streetName
        address?.address?.addressDetails?.streetType = addressFormData.streetType
        address?.address?.addressDetails?.streetNo = addressFormData.streetNo
        address?.address?.addressDetails?.building = addressFormData.building
        address?.address?.addressDetails?.staircase = addressFormData.staircase
        address?.address?.addressDetails?.floor = addressFormData.floor
        address?.address?.addressDetails?.door = addressFormData.door
        address?.address?.notes = addressFormData.notes
        address?.address?.addressDetails?.parcelNumber = addressFormData.parcelNumber
        address?.address?.addressDetails?.addressLine1 = addressFormData.addressLine1
        address?.address?.addressDetails?.addressLine2 = addressFormData.addressLine2

        return address
    }

    /**
     * Carries only the six fields up to street type; building, door, notes, parcel number and
     * address lines are not included.
     */
    fun createLocationData(shippingAddressFormData: ShippingAddressFormData): LocationClientData {
        return LocationClientData(
                country = shippingAddressFormData.country,
                ZIPCode = shippingAddressFormData.ZIPCode,
                city = shippingAddressFormData.city,
                district = shippingAddressFormData.district,
                streetName = shippingAddressFormData.streetName,
                streetType = shippingAddressFormData.streetType)
    }

    /**
     * For logged-in users the profile is saved first; setting the default and updating the order
     * run only after that save succeeds. Guests skip the profile and may only update the order.
     * The order is touched only when the screen came from checkout and the address is the selected
     * one. Otherwise `onAddressSaved` fires right away on that path.
     */
    private fun modifyShippingAddress(shippingAddress: ShippingAddress?, isSelected: Boolean, isDefaultAddress: Boolean) {
        shippingAddress?.let {
            if (isUserLoggedIn) {
                modifyDeliveryAddressInProfile(shippingAddress) {
                    if (isDefaultAddress) {
                        // Uses the id of the locally edited address, not of the address returned
                        // by the repository. The call is not awaited, so `onAddressSaved` can fire
                        // before the default change completes.
                        setDefaultAddress(shippingAddress.addressId)
                    }

                    // Modify address in order
                    if ((fragmentData.addressesOrigin == AddressesOrigin.CHECKOUT) && isSelected) {
                        modifyDeliveryAddressInOrder(shippingAddress) {
                            shippingAddressFragmentListener.onAddressSaved()
                        }
                    } else {
                        shippingAddressFragmentListener.onAddressSaved()
                    }
                }
            } else {
                // Modify address in order
                if ((fragmentData.addressesOrigin == AddressesOrigin.CHECKOUT) && isSelected) {
                    modifyDeliveryAddressInOrder(shippingAddress) {
                        shippingAddressFragmentListener.onAddressSaved()
                    }
                } else {
                    shippingAddressFragmentListener.onAddressSaved()
                }
            }

        }
    }

    private fun setDefaultAddress(addressId: String) {
        // The empty completion discards the outcome, so a failed default change is never reported
        // to the listener.
        profileRepository.modifyDefaultShippingAddress(addressId = addressId, completion = { })
    }

    /**
     * The completion is only ever called with true. On failure the error goes straight to the
     * listener and the completion is never invoked, so `onAddressSaved` is not called.
     */
    private fun modifyDeliveryAddressInOrder(shippingAddress: ShippingAddress, completion: (success: Boolean) -> Unit) {
        val data = OrderUploadClientData(shippingAddress = ConverterManager.createAddressDataFromAddress(shippingAddress))
        // Success is judged solely by a non-null order; the error value is passed through as
        // received, possibly null.
        checkoutRepository.proceedCheckout(data = data) { order, error ->
            order?.let {
                completion(true)
            } ?: run {
                shippingAddressFragmentListener.onAddressSaveError(error)
            }
        }
    }

    /**
     * As with the order update, a null returned address means failure: the listener gets the error
     * and the completion that continues the save chain is never called.
     */
    private fun modifyDeliveryAddressInProfile(shippingAddress: ShippingAddress, completion: (address: ShippingAddress) -> Unit) {
        profileRepository.modifyAddress(ConverterManager.createAddressDataFromAddress(shippingAddress)) { address, error ->
            address?.let {
                completion(address)
            } ?: run {
                shippingAddressFragmentListener.onAddressSaveError(error)
            }
        }
    }

    fun deleteAddress() {
        // Deletes by the same `fragmentData.id` that `initLiveData` loaded, so `fragmentData` must
        // be set first.
        deleteDeliveryAddress(id = fragmentData.id)
    }

    private fun deleteDeliveryAddress(id: String) {
        // A non-null returned address is treated as a successful delete; otherwise `onDeleteError`
        // receives the repository error.
        profileRepository.deleteAddress(addressId = id) { shippingAddress, error ->
            shippingAddress?.let {
                shippingAddressFragmentListener.onDeleteSuccess()
            } ?: run {
                shippingAddressFragmentListener.onDeleteError(error)
            }
        }
    }

    /**
     * Turns the nullable result of the two-argument overload into exactly one listener callback:
     * `onLocationReady` for a found location, `onLocationError` for null.
     */
    fun getLocation(postalCode: String) {
        getLocation(postalCode) { location ->
            location?.let {
                shippingAddressFragmentListener.onLocationReady(location)
            } ?: run {
                shippingAddressFragmentListener.onLocationError()
            }
        }
    }
}
