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

class AddShippingAddressViewModel : ViewModel(), LocationFromPostalCodeCapable {

    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()
    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()

    val config = ConfigurationManager.getAddShippingAddressConfigurationModel()
    /**
     * Must be set before validateAndSaveAddress or isInCheckoutFlow is called. Otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentData: AddAddressFragmentData
    /**
     * Must be set before any validation or save, since every outcome is reported through it.
     */
    lateinit var shippingAddressFragmentListener: ShippingAddressFragmentListener

    fun isUserLoggedIn() = SharedPreferencesManager.isUserLoggedIn()
    fun isTaxNumberValidationEnabled() = config.isTaxNumberValidationEnabled()
    fun isCitySuggestionFromPostCodeEnabled() = config.isCitySuggestionFromPostCodeEnabled()
    fun getFieldsConfig() = config.getFieldsConfiguration()
    /**
     * True only for CHECKOUT_FLOW. addShippingAddress also attaches the address to the order for
     * CHECKOUT.
     */
    fun isInCheckoutFlow() = (fragmentData.addressesOrigin == AddressesOrigin.CHECKOUT_FLOW)
    /**
     * The switch is offered only to logged-in users, because the default is set on a saved profile
     * address.
     */
    fun isDefaultAddressSwitchEnabled() = isUserLoggedIn() && config.isDefaultAddressOptionEnabled()

    /**
     * Checks every required field and does not stop at the first failure, so the listener gets an
     * Ok or Error callback for each required field in one pass. Fields not marked required get no
     * callback at all. A true result only means validation passed. Saving runs asynchronously and
     * reports back through onAddressSaved or onAddressSaveError.
     */
    fun validateAndSaveAddress(
        resources: Resources,
        selectedTabType: ShippingAddressTabType,
        addressFormData: ShippingAddressFormData): Boolean {

        var isValid = true

        // A field missing from the configuration yields null here, which does not equal true, so
        // it is treated as optional.
        if (config.getFieldsConfiguration().getName()?.required == true) {
            if (addressFormData.getRecipientName() == null) {
                shippingAddressFragmentListener.onNameError()
                isValid = false
            } else {
                shippingAddressFragmentListener.onNameOk()
            }
        }

        // A missing phone number and one that fails the pattern both report onPhoneNumberError.
        if (config.getFieldsConfiguration().getPhoneNumber()?.required == true) {
            val recipientPhone = addressFormData.getRecipientPhone()
            if (recipientPhone != null) {
                // The pattern comes from a string resource, so it follows whatever resource set is
                // active for the given Resources.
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

        if (config.getFieldsConfiguration().getCountry()?.required == true) {
            if (addressFormData.getCountry() == null) {
                shippingAddressFragmentListener.onCountryError()
                isValid = false
            } else {
                shippingAddressFragmentListener.onCountryOk()
            }
        }

        if (config.getFieldsConfiguration().getPostCode()?.required == true) {
            if (addressFormData.getZIPCode() == null) {
                shippingAddressFragmentListener.onPostCodeError()
                isValid = false
            } else {
                shippingAddressFragmentListener.onPostCodeOk()
            }
        }

        if (config.getFieldsConfiguration().getCity()?.required == true) {
            if (addressFormData.getCity() == null) {
                shippingAddressFragmentListener.onCityError()
                isValid = false
            } else {
                shippingAddressFragmentListener.onCityOk()
            }
        }

        // Only the fields of the selected tab are validated. Required fields on the other tabs are
        // ignored, and any other tab type validates none of them.
        when (selectedTabType) {
            ShippingAddressTabType.ADDRESS_DETAILS_TAB_TAG -> {
                if (config.getFieldsConfiguration().getDistrict()?.required == true) {
                    if (addressFormData.getDistrict() == null) {
                        shippingAddressFragmentListener.onDistrictError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onDistrictOk()
                    }
                }

                if (config.getFieldsConfiguration().getStreetName()?.required == true) {
                    if (addressFormData.getStreetName() == null) {
                        shippingAddressFragmentListener.onStreetNameError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onStreetNameOk()
                    }
                }

                if (config.getFieldsConfiguration().getStreetType()?.required == true) {
                    if (addressFormData.getStreetType() == null) {
                        shippingAddressFragmentListener.onStreetTypeError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onStreetTypeOk()
                    }
                }

                if (config.getFieldsConfiguration().getStreetNo()?.required == true) {
                    if (addressFormData.getStreetNo() == null) {
                        shippingAddressFragmentListener.onStreetNoError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onStreetNoOk()
                    }
                }

                if (config.getFieldsConfiguration().getBuilding()?.required == true) {
                    if (addressFormData.getBuilding() == null) {
                        shippingAddressFragmentListener.onBuildingError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onBuildingOk()
                    }
                }

                if (config.getFieldsConfiguration().getStaircase()?.required == true) {
                    if (addressFormData.getStaircase() == null) {
                        shippingAddressFragmentListener.onStaircaseError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onStaircaseOk()
                    }
                }

                if (config.getFieldsConfiguration().getFloor()?.required == true) {
                    if (addressFormData.getFloor() == null) {
                        shippingAddressFragmentListener.onFloorError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onFloorOk()
                    }
                }

                if (config.getFieldsConfiguration().getDoor()?.required == true) {
                    if (addressFormData.getDoor() == null) {
                        shippingAddressFragmentListener.onDoorError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onDoorOk()
                    }
                }
            }
            ShippingAddressTabType.PARCEL_NUMBER_TAB_TAG -> {
                if (config.getFieldsConfiguration().getParcelNumber()?.required == true) {
                    if (addressFormData.getParcelNumber() == null) {
                        shippingAddressFragmentListener.onParcelNumberError()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onParcelNumberOk()
                    }
                }
            }
            ShippingAddressTabType.ADDRESS_LINES_TAB_TAG -> {
                if (config.getFieldsConfiguration().getAddressLine1()?.required == true) {
                    if (addressFormData.getAddressLine1() == null) {
                        shippingAddressFragmentListener.onAddressLine1Error()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onAddressLine1Ok()
                    }
                }

                if (config.getFieldsConfiguration().getAddressLine2()?.required == true) {
                    if (addressFormData.getAddressLine2() == null) {
                        shippingAddressFragmentListener.onAddressLine2Error()
                        isValid = false
                    } else {
                        shippingAddressFragmentListener.onAddressLine2Ok()
                    }
                }
            }
            else -> {}
        }

        if (config.getFieldsConfiguration().getNote()?.required == true) {
            if (addressFormData.getNotes() == null) {
                shippingAddressFragmentListener.onNoteError()
                isValid = false
            } else {
                shippingAddressFragmentListener.onNoteOk()
            }
        }

        // Nothing is sent unless every required check passed.
        if(isValid) {
            val shippingAddress = createShippingAddress(addressFormData)

            addShippingAddress(shippingAddress, addressFormData.isDefaultAddress())
        }

        return isValid
    }

    /**
     * Copies every form field whatever tab was selected, so values from other tabs are passed
     * through as they are in the form data.
     */
    private fun createShippingAddress(shippingAddressFormData: ShippingAddressFormData): ShippingAddressClientData {
        val recipientName = shippingAddressFormData.getRecipientName()
        val recipientPhone = shippingAddressFormData.getRecipientPhone()
        val zIPCode = shippingAddressFormData.getZIPCode()
        val country = shippingAddressFormData.getCountry()
        val city = shippingAddressFormData.getCity()
        val notes = shippingAddressFormData.getNotes()
        val district = shippingAddressFormData.getDistrict()
        val streetName = shippingAddressFormData.getStreetName()
        val streetType = shippingAddressFormData.getStreetType()
        val streetNo = shippingAddressFormData.getStreetNo()
        val building = shippingAddressFormData.getBuilding()
        val staircase = shippingAddressFormData.getStaircase()
        val floor = shippingAddressFormData.getFloor()
        val door = shippingAddressFormData.getDoor()
        val addressLine1 = shippingAddressFormData.getAddressLine1()
        val addressLine2 = shippingAddressFormData.getAddressLine2()
        val parcelNumber = shippingAddressFormData.getParcelNumber()

        return ShippingAddressClientData(
            recipientName = recipientName,
            recipientPhone = recipientPhone,
            mailingCode = zIPCode,
            mailingCounty = country,
            mailingCity = city,
            addressNotes = notes,
            streetNo = streetNo,
            building = building,
            stairCase = staircase,
            floor = floor,
            door = door,
            district = district,
            streetName = streetName,
            streetType = streetType,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            parcelNum = parcelNumber
        )
    }

    /**
     * Builds only the location part of the form, leaving out recipient, house-number and
     * address-line fields.
     */
    fun createLocationData(shippingAddressFormData: ShippingAddressFormData): LocationClientData {
        val mailingCode = shippingAddressFormData.getZIPCode()
        val mailingCountry = shippingAddressFormData.getCountry()
        val mailingCity = shippingAddressFormData.getCity()
        val district = shippingAddressFormData.getDistrict()
        val streetName = shippingAddressFormData.getStreetName()
        val streetType = shippingAddressFormData.getStreetType()

        return LocationClientData(
            mailingCountry = mailingCountry,
            mailingCode = mailingCode,
            mailingCity = mailingCity,
            district = district,
            streetName = streetName,
            streetType = streetType
        )
    }

    /**
     * Logged-in users save to the profile first, then set the default, then attach the address to
     * the order only when the origin is CHECKOUT or CHECKOUT_FLOW. Guests skip the profile and
     * send the form data straight to the order. onAddressSaved fires only once the final step
     * succeeds.
     */
    private fun addShippingAddress(
        shippingAddress: ShippingAddressClientData,
        isDefaultAddress: Boolean
    ) {
        // The origin is read once here and captured by the callbacks below.
        val addressesOrigin : AddressesOrigin = fragmentData.addressesOrigin

        if (isUserLoggedIn()) {
            saveDeliveryAddressToProfile(shippingAddress) { address ->
                if (isDefaultAddress) {
                    // The default-address request is not awaited, so onAddressSaved can fire
                    // before it finishes. A failure there is never reported.
                    setDefaultAddress(address.addressId)
                }
                // When coming from checkout, the saved address is also attached to the order
                when (addressesOrigin) {
                    AddressesOrigin.CHECKOUT, AddressesOrigin.CHECKOUT_FLOW -> {
                        // Converts the address returned by the profile save, not the form data, so
                        // the order gets the saved profile address.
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
            saveDeliveryAddressToOrder(shippingAddress) {
                shippingAddressFragmentListener.onAddressSaved()
            }
        }
    }

    internal fun setDefaultAddress(addressId: String) {
        // The callback is empty, so the result of this request is discarded.
        profileRepository.modifyDefaultShippingAddress(addressId) { }
    }

    private fun saveDeliveryAddressToProfile(
        shippingAddress: ShippingAddressClientData,
        completion: (ShippingAddress) -> Unit
    ) {
        // When no address comes back, completion is not called and the error goes to the listener
        // instead.
        profileRepository.addAddress(shippingAddress) { address, error ->
            if (address != null) {
                completion(address)
            } else {
                shippingAddressFragmentListener.onAddressSaveError(error)
            }
        }
    }

    internal fun saveDeliveryAddressToOrder(
        shippingAddress: ShippingAddressClientData,
        completion: (Boolean) -> Unit
    ) {
        val data = OrderUploadClientData(shippingAddress = shippingAddress)
        // The upload carries only the shipping address. The returned order is only null-checked,
        // and the completion always receives true.
        checkoutRepository.proceedCheckout(data) { order, error ->
            if (order != null) {
                completion(true)
            } else {
                shippingAddressFragmentListener.onAddressSaveError(error)
            }
        }
    }

    /**
     * Delegates to the callback variant from LocationFromPostalCodeCapable. A null location is
     * reported as onLocationError.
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
