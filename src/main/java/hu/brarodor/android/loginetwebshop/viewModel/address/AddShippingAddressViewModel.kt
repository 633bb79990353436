/*
 * Validates a shipping-address form against configurable required-field rules and then saves the
 * address. validateAndSaveAddress checks every required field that applies to the selected tab and
 * reports each result to the listener. Only if all of them pass does it build a
 * ShippingAddressClientData and hand it to addShippingAddress. Logged-in users save the address to
 * their profile first, may mark it as the default, and, when they arrive from checkout, also
 * attach it to the order. Guests attach it to the order directly. fragmentData and
 * shippingAddressFragmentListener are lateinit and must be assigned before validation, saving or
 * the postal-code lookup runs.
 */
package hu.brarodor.android.loginetwebshop.viewModel.address

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.LocationClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ShippingAddressClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.ShippingAddressTabType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddAddressFragmentData
import hu.brarodor.android.loginetwebshop.model.validation.ShippingAddressFormData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isPhoneNumber
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.listener.ShippingAddressFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.helpers.LocationFromPostalCodeCapable

/**
 * The callback overload of getLocation, called from the one-argument getLocation at the end, comes
 * through LocationFromPostalCodeCapable, since this class declares only the one-argument form.
 */
class AddShippingAddressViewModel : ViewModel(), LocationFromPostalCodeCapable {

    /**
     * Both repositories are obtained once per ViewModel instance: checkoutRepository only attaches
     * an address to the current order, and profileRepository stores addresses and the default
     * address.
     */
    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()
    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()

    /**
     * Every required-field check and feature switch below reads this single configuration object,
     * fetched when the ViewModel is created.
     */
    val config = ConfigurationManager.getAddShippingAddressConfigurationModel()
    /**
     * Read by isInCheckoutFlow and addShippingAddress; using either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentData: AddAddressFragmentData
    /**
     * Receives every per-field ok/error callback plus the save and location outcomes, so it must
     * be set before any validation or lookup runs.
     */
    lateinit var shippingAddressFragmentListener: ShippingAddressFragmentListener

    fun isUserLoggedIn() = SharedPreferencesManager.isUserLoggedIn()
    fun isTaxNumberValidationEnabled() = config.isTaxNumberValidationEnabled
    fun isCitySuggestionFromPostCodeEnabled() = config.isCitySuggestionFromPostCodeEnabled
    fun getFieldsConfig() = config.fieldsConfiguration
    fun isInCheckoutFlow() = (fragmentData.addressesOrigin == AddressesOrigin.CHECKOUT_FLOW)
    /**
     * Guests never save to a profile (their address goes only to the order), so the
     * default-address switch needs both a login and the config flag.
     */
    fun isDefaultAddressSwitchEnabled() = isUserLoggedIn() && config.isDefaultAddressOptionEnabled

    /**
     * Checks every applicable field without stopping at the first failure, so the form can flag
     * all problems at once. A true result means validation passed and saving has started, not that
     * saving has finished; the outcome arrives later through onAddressSaved or onAddressSaveError.
     */
    fun validateAndSaveAddress(
        resources: Resources,
        selectedTabType: ShippingAddressTabType,
        addressFormData: ShippingAddressFormData): Boolean {

        var isValid = true

        // A field is checked only when its config exists and required is exactly true; a null
        // field config or required = false skips it with no listener callback. Only null counts as
        // missing; the content is not inspected.
        if (config.fieldsConfiguration.name?.required == true) {
            if (addressFormData.recipientName == null) {
                shippingAddressFragmentListener.onNameError()
                isValid = false
            } else {
                shippingAddressFragmentListener.onNameOk()
            }
        }

        // A null phone number and one that fails the pattern both lead to onPhoneNumberError. The
        // pattern is read from string resources, so it follows the app's resource configuration.
        if (config.fieldsConfiguration.phoneNumber?.required == true) {
            val recipientPhone = addressFormData.recipientPhone
            if (recipientPhone != null) {
                val phoneNumberRegex =
                    resources.getString(R.string.phone_number_regexp)

                if (recipientPhone.isPhoneNumber(phoneNumberRegex)) {
                    shippingAddressFragmentListener.onPhoneNumberOk()
                } else {
                    shippingAddressFragmentListener.onPhoneNumberError()
                    isValid = false
                }
            } else {
                shippingAddressFragmentListener.onPhoneNumberError()
                isValid = false
            }
        }

        if (config.fieldsConfiguration.country?.required == true) {
            if (addressFormData.country == null) {
                shippingAddressFragmentListener.onCountryError()
                isValid = false
            } else {
                shippingAddressFragmentListener.onCountryOk()
            }
        }

        if (config.fieldsConfiguration.postCode?.required == true) {
            if (addressFormData.ZIPCode == null) {
                shippingAddressFragmentListener.onPostCodeError()
                isValid = false
            } else {
                shippingAddressFragmentListener.onPostCodeOk()
            }
        }

        if (config.fieldsConfiguration.city?.required == true) {
            if (addressFormData.city == null) {
                shippingAddressFragmentListener.onCityError()
                isValid = false
            } else {
                shippingAddressFragmentListener.onCityOk()
            }
        }

        // The selected tab decides which address fields are validated. Fields belonging to other
        // tabs are not checked, yet createShippingAddress still copies them all.
        when (selectedTabType) {
            ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> {
                if (config.fieldsConfiguration.district?.required == true) {
                    if (addressFormData.district == null) {
                        shippingAddressFragmentListener.onDistrictError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onDistrictOk()
                    }
                }

                if (config.fieldsConfiguration.streetName?.required == true) {
                    if (addressFormData.streetName == null) {
                        shippingAddressFragmentListener.onStreetNameError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onStreetNameOk()
                    }
                }

                if (config.fieldsConfiguration.streetType?.required == true) {
                    if (addressFormData.streetType == null) {
                        shippingAddressFragmentListener.onStreetTypeError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onStreetTypeOk()
                    }
                }

                if (config.fieldsConfiguration.streetNo?.required == true) {
                    if (addressFormData.streetNo == null) {
                        shippingAddressFragmentListener.onStreetNoError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onStreetNoOk()
                    }
                }

                if (config.fieldsConfiguration.building?.required == true) {
                    if (addressFormData.building == null) {
                        shippingAddressFragmentListener.onBuildingError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onBuildingOk()
                    }
                }

                if (config.fieldsConfiguration.staircase?.required == true) {
                    if (addressFormData.staircase == null) {
                        shippingAddressFragmentListener.onStaircaseError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onStaircaseOk()
                    }
                }

                if (config.fieldsConfiguration.floor?.required == true) {
                    if (addressFormData.floor == null) {
                        shippingAddressFragmentListener.onFloorError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onFloorOk()
                    }
                }

                if (config.fieldsConfiguration.door?.required == true) {
                    if (addressFormData.door == null) {
                        shippingAddressFragmentListener.onDoorError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onDoorOk()
                    }
                }
            }
            // The parcel-number tab validates only the parcel number among the tab-specific
            // fields.
            ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> {
                if (config.fieldsConfiguration.parcelNumber?.required == true) {
                    if (addressFormData.parcelNumber == null) {
                        shippingAddressFragmentListener.onParcelNumberError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onParcelNumberOk()
                    }
                }
            }
            // The address-lines tab checks the two free-form lines instead of the structured
            // street fields.
            ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> {
                if (config.fieldsConfiguration.addressLine1?.required == true) {
                    if (addressFormData.addressLine1 == null) {
                        shippingAddressFragmentListener.onAddressLine1Error()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onAddressLine1Ok()
                    }
                }

                if (config.fieldsConfiguration.addressLine2?.required == true) {
                    if (addressFormData.addressLine2 == null) {
                        shippingAddressFragmentListener.onAddressLine2Error()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onAddressLine2Ok()
                    }
                }
            }
            else -> {}
        }

        // The note is checked after the tab-specific fields whatever tab is selected.
        if (config.fieldsConfiguration.note?.required == true) {
            if (addressFormData.notes == null) {
                shippingAddressFragmentListener.onNoteError()
                isValid = false
            } else {
                shippingAddressFragmentListener.onNoteOk()
            }
        }

        // Example: if the name is required and recipientName is null, isValid becomes false,
        // onNameError fires, nothing is saved and the method returns false.
        if(isValid) {
            val shippingAddress = createShippingAddress(addressFormData)

            addShippingAddress(shippingAddress, addressFormData.isDefaultAddress)
        }

        return isValid
    }

    /**
     * Copies every form field as is, including fields of tabs that were not validated. addressId
     * stays null; the id later used for the default address comes from the address returned by
     * addAddress.
     */
    private fun createShippingAddress(shippingAddressFormData: ShippingAddressFormData): ShippingAddressClientData {
        val recipientName = shippingAddressFormData.recipientName
        val recipientPhone = shippingAddressFormData.recipientPhone
        val zIPCode = shippingAddressFormData.ZIPCode
        val country = shippingAddressFormData.country
        val city = shippingAddressFormData.city
        val notes = shippingAddressFormData.notes
        val district = shippingAddressFormData.district
        val streetName = shippingAddressFormData.streetName
        val streetType = shippingAddressFormData.streetType
        val streetNo = shippingAddressFormData.streetNo
        val building = shippingAddressFormData.building
        val staircase = shippingAddressFormData.staircase
        val floor = shippingAddressFormData.floor
        val door = shippingAddressFormData.door
        val addressLine1 = shippingAddressFormData.addressLine1
        val addressLine2 = shippingAddressFormData.addressLine2
        val parcelNumber = shippingAddressFormData.parcelNumber

        return ShippingAddressClientData(
            addressId = null,
            recipientName = recipientName,
            recipientPhone = recipientPhone,
            ZIPCode = zIPCode,
            country = country,
            city = city,
            notes = notes,
            streetNo = streetNo,
            building = building,
            staircase = staircase,
            floor = floor,
            door = door,
            district = district,
            streetName = streetName,
            streetType = streetType,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            parcelNumber = parcelNumber
        )
    }

    /**
     * Builds only the location subset of the form (country, postcode, city, district, street name
     * and type), leaving out the recipient, house-level details, address lines and parcel number.
     */
    fun createLocationData(shippingAddressFormData: ShippingAddressFormData): LocationClientData {
        val mailingCode = shippingAddressFormData.ZIPCode
        val mailingCountry = shippingAddressFormData.country
        val mailingCity = shippingAddressFormData.city
        val district = shippingAddressFormData.district
        val streetName = shippingAddressFormData.streetName
        val streetType = shippingAddressFormData.streetType

        return LocationClientData(
            country = mailingCountry,
            ZIPCode = mailingCode,
            city = mailingCity,
            district = district,
            streetName = streetName,
            streetType = streetType
        )
    }

    /**
     * Chooses the save path: a logged-in user goes profile first, then optionally default, then
     * the order when coming from checkout. A guest goes straight to the order. onAddressSaved
     * fires only after the last step of the chosen path succeeds.
     */
    private fun addShippingAddress(
        shippingAddress: ShippingAddressClientData,
        isDefaultAddress: Boolean
    ) {
        // The origin is read here, before the asynchronous profile save, and the callback uses
        // this captured value.
        val addressesOrigin : AddressesOrigin = fragmentData.addressesOrigin

        if (isUserLoggedIn()) {
            saveDeliveryAddressToProfile(shippingAddress) { address ->
                if (isDefaultAddress) {
                    // The default is set from the id of the stored address. The call is not
                    // awaited and its result is ignored, so onAddressSaved can fire whether or not
                    // it succeeded.
                    setDefaultAddress(address.addressId)
                }
                // When coming from checkout, the saved address is also attached to the order
                when (addressesOrigin) {
                    AddressesOrigin.CHECKOUT, AddressesOrigin.CHECKOUT_FLOW -> {
                        // The address returned by the profile save is converted and sent, rather
                        // than the original form data, so the order receives the stored version.
                        val addressClientData = ConverterManager.createAddressDataFromAddress(address)
                        saveDeliveryAddressToOrder(addressClientData) {
                            shippingAddressFragmentListener.onAddressSaved()
                        }
                    }
                    else -> {
                        shippingAddressFragmentListener.onAddressSaved()
                    }
                }
            }
        }
        else {
            // Guests have no profile, so the form data goes to the order unchanged.
            saveDeliveryAddressToOrder(shippingAddress) {
                shippingAddressFragmentListener.onAddressSaved()
            }
        }
    }

    internal fun setDefaultAddress(addressId: String) {
        // The empty callback discards the outcome, so a failure here is never reported to the
        // listener.
        profileRepository.modifyDefaultShippingAddress(addressId) { }
    }

    private fun saveDeliveryAddressToProfile(
        shippingAddress: ShippingAddressClientData,
        completion: (ShippingAddress) -> Unit
    ) {
        // On success the stored address is passed on; on a null address the error goes to the
        // listener and completion is not called, which stops the rest of the save chain.
        profileRepository.addAddress(shippingAddress) { address, error ->
            if (address != null) {
                completion(address)
            } else {
                shippingAddressFragmentListener.onAddressSaveError(error)
            }
        }
    }

    /**
     * The completion runs only when an order comes back, and always with true; failures go to
     * onAddressSaveError instead, so callers never see false.
     */
    internal fun saveDeliveryAddressToOrder(
        shippingAddress: ShippingAddressClientData,
        completion: (Boolean) -> Unit
    ) {
        // The upload data carries only the shipping address.
        val data = OrderUploadClientData(shippingAddress = shippingAddress)
        checkoutRepository.proceedCheckout(data) { order, error ->
            if (order != null) {
                completion(true)
            } else {
                shippingAddressFragmentListener.onAddressSaveError(error)
            }
        }
    }

    /**
     * Looks up the location for a postal code and delivers it to the listener: onLocationReady
     * with a found location, onLocationError when the lookup yields null.
     */
    fun getLocation(postalCode: String) {
        getLocation(postalCode) { location ->
            if (location != null) {
                shippingAddressFragmentListener.onLocationReady(location)
            } else {
                shippingAddressFragmentListener.onLocationError()
            }
        }
    }
}
