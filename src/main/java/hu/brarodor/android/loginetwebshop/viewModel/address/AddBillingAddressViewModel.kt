/*
 * Validates a billing address form against the configured required fields and, if every check
 * passes, saves the address. Each field's result goes to `billingAddressFragmentListener` as an Ok
 * or Error callback. The save path depends on login state. For a logged-in user the address is
 * stored in the profile first, may be made the default, and is also attached to the order when the
 * user came from checkout. For a guest it is only attached to the order. `fragmentData` and the
 * listener must be assigned before validation, saving or a postal-code lookup is started.
 */
package hu.brarodor.android.loginetwebshop.viewModel.address

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.BillingAddressClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.LocationClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreutil.model.Location
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.AddBillingAddressConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.BillingAddressFieldsConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.AddAddressFragmentData
import hu.brarodor.android.loginetwebshop.model.validation.BillingAddressFormData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isPhoneNumber
import hu.brarodor.android.loginetwebshop.shared.extensions.isValidTaxNumber
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.listener.BillingAddressFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.helpers.LocationFromPostalCodeCapable

class AddBillingAddressViewModel : ViewModel(), LocationFromPostalCodeCapable {

    /**
     * Must be assigned before `isInCheckoutFlow` is read or a save runs, since both read
     * `addressesOrigin` from it; reading it unset throws `UninitializedPropertyAccessException`.
     */
    lateinit var fragmentData: AddAddressFragmentData
    /**
     * Receives every validation, save and location result, so it must be set before
     * `validateAndSaveAddress` or `getLocation` is called.
     */
    lateinit var billingAddressFragmentListener: BillingAddressFragmentListener

    /**
     * Both repositories are taken from the factory once, when the view model is constructed.
     */
    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.checkoutRepository
    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.profileRepository

    /**
     * The configuration reference is obtained once, at construction; the getters below all read
     * through it.
     */
    val config: AddBillingAddressConfigurationModel = ConfigurationManager.getAddBillingAddressConfigurationModel()

    /**
     * Re-read from shared preferences on every access rather than cached, so `addBillingAddress`
     * sees the login state current at save time.
     */
    val isUserLoggedIn: Boolean
        get() {
            return SharedPreferencesManager.isUserLoggedIn()
        }

    val isTaxNumberValidationEnabled: Boolean
        get() = config.isTaxNumberValidationEnabled

    val isCitySuggestionFromPostCodeEnabled: Boolean
        get() = config.isCitySuggestionFromPostCodeEnabled

    val fieldsConfig: BillingAddressFieldsConfigurationModel
        get() = config.fieldsConfiguration

    /**
     * True only for `CHECKOUT_FLOW`; `addBillingAddress` also treats `CHECKOUT` as a checkout
     * origin when deciding whether to update the order.
     */
    val isInCheckoutFlow: Boolean
        get() = fragmentData.addressesOrigin == AddressesOrigin.CHECKOUT_FLOW

    /**
     * The switch needs both a logged-in user and the config option, because a default address is
     * only stored through the profile repository.
     */
    val isDefaultAddressSwitchEnabled: Boolean
        get() = isUserLoggedIn && config.isDefaultAddressOptionEnabled

    /**
     * Runs every required-field check instead of stopping at the first failure, so the listener
     * can mark all bad fields at once. Fields that are not required get no callback. Returns true
     * only when all checks pass. Saving is asynchronous, so true means the save was started; its
     * outcome arrives later as `onAddressSaved` or `onAddressSaveError`.
     */
    fun validateAndSaveAddress(resources: Resources, taxValidationNeeded: Boolean, addressFormData: BillingAddressFormData) : Boolean {

        var valid = true

        // Company name and VAT code are checked only for company addresses; for a private person
        // `createBillingAddress` drops them anyway.
        if (addressFormData.isCompany) {
            // With the safe call, a missing field config or a null `required` both compare unequal
            // to true, so such a field is treated as optional.
            if (config.fieldsConfiguration.companyName?.required == true) {
                if (addressFormData.companyName == null) {
                    valid = false

                    billingAddressFragmentListener.onCompanyNameError()
                } else {
                    billingAddressFragmentListener.onCompanyNameOk()
                }
            }

            if (config.fieldsConfiguration.vatCode?.required == true) {
                val vatCode = addressFormData.vatCode

                if (vatCode != null) {
                    // Whether the format is checked comes from the caller, not from
                    // `isTaxNumberValidationEnabled`. When false, any non-null VAT code passes.
                    if (taxValidationNeeded) {
                        // The pattern is a string resource, so it follows whatever resource
                        // qualifiers are in effect.
                        val taxNumberRegexp = resources.getString(R.string.vat_number_regexp)
                        val isFormatCorrect = vatCode.isValidTaxNumber(taxNumberRegexp)

                        if (isFormatCorrect) {
                            billingAddressFragmentListener.onVatCodeOk()
                        } else {
                            valid = false

                            billingAddressFragmentListener.onVatCodeFormatError()
                        }
                    } else {
                        billingAddressFragmentListener.onVatCodeOk()
                    }
                } else {
                    valid = false

                    billingAddressFragmentListener.onVatCodeEmpty()
                }
            }
        }

        if (config.fieldsConfiguration.name?.required == true) {
            if (addressFormData.name == null) {
                valid = false

                billingAddressFragmentListener.onNameError()
            } else {
                billingAddressFragmentListener.onNameOk()
            }
        }

        if (config.fieldsConfiguration.phoneNumber?.required == true) {
            val phoneNumber = addressFormData.phoneNumber
            // A missing number and a malformed number both end in `onPhoneNumberError`, so the
            // listener cannot tell the two apart.
            if (phoneNumber == null) {
                valid = false

                billingAddressFragmentListener.onPhoneNumberError()
            } else {
                val phonenumberRegexp = resources.getString(R.string.phone_number_regexp)
                val isFormatCorrect = phoneNumber.isPhoneNumber(phonenumberRegexp)

                if (isFormatCorrect) {
                    billingAddressFragmentListener.onPhoneNumberOk()
                } else {
                    valid = false

                    billingAddressFragmentListener.onPhoneNumberError()
                }
            }
        }

        if (config.fieldsConfiguration.postCode?.required == true) {
            if (addressFormData.ZIPCode == null) {
                valid = false

                billingAddressFragmentListener.onPostCodeError()
            } else {
                billingAddressFragmentListener.onPostCodeOk()
            }
        }

        if (config.fieldsConfiguration.country?.required == true) {
            if (addressFormData.country == null) {
                valid = false

                billingAddressFragmentListener.onCountryError()
            } else {
                billingAddressFragmentListener.onCountryOk()
            }
        }

        if (config.fieldsConfiguration.city?.required == true) {
            if (addressFormData.city == null) {
                valid = false

                billingAddressFragmentListener.onCityError()
            } else {
                billingAddressFragmentListener.onCityOk()
            }
        }

        if (config.fieldsConfiguration.district?.required == true) {
            if (addressFormData.district == null) {
                valid = false

                billingAddressFragmentListener.onDistrictError()
            } else {
                billingAddressFragmentListener.onDistrictOk()
            }
        }

        if (config.fieldsConfiguration.streetName?.required == true) {
            if (addressFormData.streetName == null) {
                valid = false

                billingAddressFragmentListener.onStreetNameError()
            } else {
                billingAddressFragmentListener.onStreetNameOk()
            }
        }

        if (config.fieldsConfiguration.streetType?.required == true) {
            if (addressFormData.streetType == null) {
                valid = false

                billingAddressFragmentListener.onStreetTypeError()
            } else {
                billingAddressFragmentListener.onStreetTypeOk()
            }
        }

        if (config.fieldsConfiguration.streetNo?.required == true) {
            if (addressFormData.streetNo == null) {
                valid = false

                billingAddressFragmentListener.onStreetNoError()
            } else {
                billingAddressFragmentListener.onStreetNoOk()
            }
        }

        if (config.fieldsConfiguration.building?.required == true) {
            if (addressFormData.building == null) {
                valid = false

                billingAddressFragmentListener.onBuildingError()
            } else {
                billingAddressFragmentListener.onBuildingOk()
            }
        }

        if (config.fieldsConfiguration.staircase?.required == true) {
            if (addressFormData.staircase == null) {
                valid = false

                billingAddressFragmentListener.onStaircaseError()
            } else {
                billingAddressFragmentListener.onStaircaseOk()
            }
        }

        if (config.fieldsConfiguration.floor?.required == true) {
            if (addressFormData.floor == null) {
                valid = false

                billingAddressFragmentListener.onFloorError()
            } else {
                billingAddressFragmentListener.onFloorOk()
            }
        }

        if (config.fieldsConfiguration.door?.required == true) {
            if (addressFormData.door == null) {
                valid = false

                billingAddressFragmentListener.onDoorError()
            } else {
                billingAddressFragmentListener.onDoorOk()
            }
        }

        // Saving happens only when every check passed, so an invalid form never reaches either
        // repository.
        if (valid) {
            val billingAddress = createBillingAddress(addressFormData)

            addBillingAddress(billingAddress, addressFormData.isDefaultAddress)
        }

        return valid
    }

    /**
     * Copies the form into the client model. The company branch reassigns the same values the
     * constructor already received. The private branch clears company name and VAT code, so values
     * still in the form after switching away from company are not sent.
     */
    private fun createBillingAddress(billingAddressFormData: BillingAddressFormData) : BillingAddressClientData {
        val name = billingAddressFormData.name
        val companyName = billingAddressFormData.companyName
        val phoneNumber = billingAddressFormData.phoneNumber
        val vatCode = billingAddressFormData.vatCode
        val zipCode = billingAddressFormData.ZIPCode
        val country = billingAddressFormData.country
        val city = billingAddressFormData.city
        val district = billingAddressFormData.district
        val streetName = billingAddressFormData.streetName
        val streetType = billingAddressFormData.streetType
        val streetNo = billingAddressFormData.streetNo
        val building = billingAddressFormData.building
        val staircase = billingAddressFormData.staircase
        val floor = billingAddressFormData.floor
        val door = billingAddressFormData.door

        // Arguments are positional: `streetType` comes before `streetName` here, unlike the local
        // declarations above, so the order must keep matching the constructor.
        val billingAddress = BillingAddressClientData(
            null, name, vatCode, companyName, phoneNumber, zipCode, country, city, district, streetType, streetName, streetNo, building, staircase, floor, door
        )

        if (billingAddressFormData.isCompany) {
            billingAddress.companyName = billingAddressFormData.companyName
            billingAddress.vatCode = billingAddressFormData.vatCode
            billingAddress.name = billingAddressFormData.name
        } else {
            billingAddress.companyName = null
            billingAddress.vatCode = null
            billingAddress.name = billingAddressFormData.name
        }

        return billingAddress
    }

    /**
     * Builds only the location part of the address (country, post code, city, district, street
     * name and type) and leaves out name, phone and house details; it is not called from within
     * this class.
     */
    fun createLocationData(addressFormData: BillingAddressFormData) : LocationClientData {
        val postCode = addressFormData.ZIPCode
        val country = addressFormData.country
        val city = addressFormData.city
        val district = addressFormData.district
        val streetName = addressFormData.streetName
        val streetType = addressFormData.streetType

        return LocationClientData(country, postCode, city, district, streetName, streetType)
    }

    /**
     * Example: a logged-in user from `CHECKOUT` with the default flag set. The address is added to
     * the profile, the default is changed, the server copy is converted and sent with the order,
     * and only then does `onAddressSaved` fire. A guest skips the profile and sends the form data
     * straight to the order.
     */
    private fun addBillingAddress(billingAddress: BillingAddressClientData, isDefaultAddress: Boolean) {
        // The origin is read before the asynchronous call, and that value is what the callback
        // compares.
        val addressOrigin = fragmentData.addressesOrigin

        if (isUserLoggedIn) {
            saveBillingInfoToProfile(billingAddress) { billingAddressFromServer ->
                if (isDefaultAddress) {
                    // Not waited on: the order save below starts at once, and the result of the
                    // default change is ignored.
                    setDefaultAddress(billingAddressFromServer.billingId)
                }

                if (addressOrigin == AddressesOrigin.CHECKOUT || addressOrigin == AddressesOrigin.CHECKOUT_FLOW) {
                    // The order gets the address as returned by the server, converted back to
                    // client data, not the locally built object.
                    val billingAddressDataModel = ConverterManager.createBillingAddressDataFromBillingAddress(billingAddressFromServer)

                    saveBillingInfoToOrder(billingAddressDataModel) {
                        billingAddressFragmentListener.onAddressSaved()
                    }
                } else {
                    billingAddressFragmentListener.onAddressSaved()
                }
            }
        } else {
            saveBillingInfoToOrder(billingAddress) {
                billingAddressFragmentListener.onAddressSaved()
            }
        }
    }

    private fun setDefaultAddress(billingId: String) {
        profileRepository.modifyDefaultBillingAddress(billingId) {}
    }

    /**
     * On success passes the stored address on. On a null result it reports the error to the
     * listener and never calls `completion`, so later steps such as the default change and order
     * save do not run.
     */
    private fun saveBillingInfoToProfile(billingAddress: BillingAddressClientData, completion: (BillingAddress) -> Unit) {
        profileRepository.addBillingInfo(billingAddress) { billingAddressFromServer, error ->
            if (billingAddressFromServer != null) {
                completion(billingAddressFromServer)
            } else {
                billingAddressFragmentListener.onAddressSaveError(error)
            }
        }
    }

    private fun saveBillingInfoToOrder(billingAddress: BillingAddressClientData, completion: (Boolean) -> Unit) {
        // Only the billing address is given, by named argument; the other upload fields keep their
        // defaults.
        val orderUploadClientData = OrderUploadClientData(billingAddress = billingAddress)

        // The completion gets only `true` here; a failure goes to `onAddressSaveError` instead of
        // calling it.
        checkoutRepository.proceedCheckout(orderUploadClientData) { order: Order?, error: String? ->
            if (order != null) {
                completion(true)
            } else {
                billingAddressFragmentListener.onAddressSaveError(error)
            }
        }
    }

    /**
     * Delegates to the two-argument `getLocation` reached through `LocationFromPostalCodeCapable`
     * and turns its nullable result into the listener's ready or error callback.
     */
    fun getLocation(postalCode: String) {
        getLocation(postalCode) { location: Location? ->
            if (location != null) {
                billingAddressFragmentListener.onLocationReady(location)
            } else {
                billingAddressFragmentListener.onLocationError()
            }
        }
    }
}
