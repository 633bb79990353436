/*
 * Backs the screen that edits or deletes one saved billing address. The fragment sets fragmentData
 * and billingAddressFragmentListener, calls initLiveData to load the address by id, and fills its
 * form through createItemModelBasedOnBillingInfo. On submit, validateAndModifyAddress checks each
 * configured required field and reports every field to the listener. When all pass, it writes the
 * form values into the loaded BillingAddress and saves it. The save goes to the profile when the
 * user is logged in, and also to the current order when the edit came from checkout with this
 * address selected. Every outcome returns through listener callbacks, not return values.
 */
package hu.brarodor.android.loginetwebshop.viewModel.address

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.LocationClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.BillingAddressFieldsConfigurationModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.EditAddressFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.EditBillingAddressItemModel
import hu.brarodor.android.loginetwebshop.model.validation.BillingAddressFormData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isPhoneNumber
import hu.brarodor.android.loginetwebshop.shared.extensions.isValidTaxNumber
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager
import hu.brarodor.android.loginetwebshop.ui.listener.BillingAddressFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.util.manager.ConverterManager
import hu.brarodor.android.loginetwebshop.viewModel.checkout.helpers.LocationFromPostalCodeCapable

class EditBillingAddressViewModel : ViewModel(), LocationFromPostalCodeCapable {

    /**
     * Receives all validation, save, delete and location results, so it must be assigned before
     * any method that reports; a call made earlier throws because the property is lateinit.
     */
    lateinit var billingAddressFragmentListener: BillingAddressFragmentListener
    /**
     * Supplies the address id and where the screen was opened from; it must be set before
     * initLiveData, deleteAddress or a save is used.
     */
    lateinit var fragmentData: EditAddressFragmentData

    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()
    private val checkoutRepository: CheckoutRepositoryInterface = RepositoryFactory.getCheckoutRepository()

    /**
     * A var so that initLiveData can swap in the repository's LiveData; observers attached before
     * that swap stay on the empty placeholder.
     */
    var billingAddressLiveData: LiveData<BillingAddress> = MutableLiveData()
    val config = ConfigurationManager.getEditBillingAddressConfigurationModel()

    /**
     * Read from SharedPreferencesManager on every access, so a login change between validation and
     * saving is seen by the save path.
     */
    val isUserLoggedIn: Boolean
        get() = SharedPreferencesManager.isUserLoggedIn()

    fun isTaxNumberValidationEnabled() = config.isTaxNumberValidationEnabled

    fun isCitySuggestionFromPostCodeEnabled() = config.isCitySuggestionFromPostCodeEnabled

    fun getFieldsConfig(): BillingAddressFieldsConfigurationModel = config.fieldsConfiguration

    /**
     * The default-address switch needs both a logged-in user and the configuration flag; a guest
     * never gets it.
     */
    fun isDefaultAddressSwitchEnabled() = isUserLoggedIn && config.isDefaultAddressOptionEnabled

    /**
     * The country-and-provider prefix of the stored number: characters at indexes 3 and 4. For
     * example "+1234567890" gives "34", and numbers shorter than 5 characters or null give "".
     * With getPhoneNumber this splits one stored string across two form fields.
     */
    private val BillingAddress.phoneNumberProvider : String
        get() {
            val phoneNumber = phoneNumber
            return if (phoneNumber != null && phoneNumber.length >= 5) {
                phoneNumber.substring(3, 5)
            } else {
                ""
            }
        }

    /**
     * The rest of the number from index 5 on, matching the split in phoneNumberProvider:
     * "+1234567890" gives "567890". A null number or one shorter than 5 characters yields "".
     */
    private fun getPhoneNumber(billingAddress: BillingAddress) : String {
        val phoneNumber = billingAddress.phoneNumber
        return if (phoneNumber != null && phoneNumber.length >= 5) {
            phoneNumber.substring(5)
        } else {
            ""
        }
    }

    /**
     * Loads only when no value is present yet, so a ViewModel that survives a configuration change
     * keeps the address already loaded and any in-place edits to it.
     */
    fun initLiveData() {
        if (billingAddressLiveData.value == null) {
            billingAddressLiveData = profileRepository.getBillingInfo(fragmentData.id)
        }
    }

    /**
     * Builds the form model synchronously and hands it straight to completion. Address fields come
     * through safe calls, so a missing address or addressDetails leaves those fields null. The
     * company section counts as available exactly when companyName is non-null.
     */
    fun createItemModelBasedOnBillingInfo(
        billingAddress : BillingAddress,
    completion: (EditBillingAddressItemModel) -> Unit) {
        completion(
            EditBillingAddressItemModel(
                name = billingAddress.name,
                companyName = billingAddress.companyName,
                phoneNumberProvider = billingAddress.phoneNumberProvider,
                phoneNumber = getPhoneNumber(billingAddress),
                vatCode = billingAddress.vatCode,
                country = billingAddress.address?.country,
                ZIPCode = billingAddress.address?.ZIPCode,
                city = billingAddress.address?.city,
                district = billingAddress.address?.addressDetails?.district,
                streetName = billingAddress.address?.addressDetails?.streetName,
                streetType = billingAddress.address?.addressDetails?.streetType,
                streetNo = billingAddress.address?.addressDetails?.streetNo,
                building = billingAddress.address?.addressDetails?.building,
                staircase = billingAddress.address?.addressDetails?.staircase,
                floor = billingAddress.address?.addressDetails?.floor,
                door = billingAddress.address?.addressDetails?.door,
                isCompanyInfoAvailable = billingAddress.companyName != null
            )
        )
    }

    /**
     * Runs every check without stopping at the first failure, so the listener gets an Ok or Error
     * call for each required field in one pass. A field counts as required only when its
     * configuration entry exists and has required set to true. Only null counts as missing here,
     * so a non-null blank value passes the presence check. The Boolean result says whether
     * validation passed; the save itself finishes later through the listener.
     */
    fun validateAndModifyAddress(resources : Resources, taxValidationNeeded : Boolean, addressFormData: BillingAddressFormData, isSelected: Boolean) : Boolean {
        var isValid = true

        // if isCompany management
        if (addressFormData.isCompany) {
            // Company name and VAT code are checked only when the form is marked as a company;
            // otherwise they are skipped and later cleared in createModifiedBillingInfo.
            if (config.fieldsConfiguration.companyName?.required == true) {
                if (addressFormData.companyName == null) {
                    billingAddressFragmentListener.onCompanyNameError()
                    isValid = false
                } else {
                    billingAddressFragmentListener.onCompanyNameOk()
                    isValid = true
                }
            } else {
                isValid = true
            }
            if (config.fieldsConfiguration.vatCode?.required == true) {
                if (addressFormData.vatCode != null) {
                    // Without taxValidationNeeded, any non-null VAT code is accepted; with it, the
                    // code must match the vat_number_regexp string resource.
                    if (taxValidationNeeded) {
                        val taxNumber = addressFormData.vatCode
                        val pattern = resources.getString(R.string.vat_number_regexp)
                        if (taxNumber.isValidTaxNumber(pattern)) {
                            billingAddressFragmentListener.onVatCodeOk()
                        } else {
                            billingAddressFragmentListener.onVatCodeFormatError()
                            isValid = false
                        }
                    } else {
                        billingAddressFragmentListener.onVatCodeOk()
                    }
                } else {
                    billingAddressFragmentListener.onVatCodeEmpty()
                    isValid = false
                }
            }
        }

        if (config.fieldsConfiguration.name?.required == true) {
            if (addressFormData.name == null){
                billingAddressFragmentListener.onNameError()
                isValid = false
            }else{
                billingAddressFragmentListener.onNameOk()
            }
        }

        // A required phone number must be non-null and match the phone_number_regexp resource;
        // both failures report the same onPhoneNumberError.
        if (config.fieldsConfiguration.phoneNumber?.required == true) {
            val phoneNumber = addressFormData.phoneNumber
            if (phoneNumber != null) {
                val pattern = resources.getString(R.string.phone_number_regexp)
                if (phoneNumber.isPhoneNumber(pattern)) {
                    billingAddressFragmentListener.onPhoneNumberOk()
                } else {
                    billingAddressFragmentListener.onPhoneNumberError()
                    isValid =false
                }
            } else {
                billingAddressFragmentListener.onPhoneNumberError()
                isValid = false
            }
        }

        if (config.fieldsConfiguration.postCode?.required == true) {
            if (addressFormData.ZIPCode == null){
                billingAddressFragmentListener.onPostCodeError()
                isValid = false
            }else{
                billingAddressFragmentListener.onPostCodeOk()
            }
        }
        if (config.fieldsConfiguration.country?.required == true) {
            if (addressFormData.country == null){
                billingAddressFragmentListener.onCountryError()
                isValid = false
            }else{
                billingAddressFragmentListener.onCountryOk()
            }
        }
        if (config.fieldsConfiguration.city?.required == true) {
            if (addressFormData.city == null){
                billingAddressFragmentListener.onCityError()
                isValid = false
            }else{
                billingAddressFragmentListener.onCityOk()
            }
        }
        if (config.fieldsConfiguration.district?.required == true) {
            if (addressFormData.district == null){
                billingAddressFragmentListener.onDistrictError()
                isValid = false
            }else{
                billingAddressFragmentListener.onDistrictOk()
            }
        }
        if (config.fieldsConfiguration.streetName?.required == true) {
            if (addressFormData.streetName == null){
                billingAddressFragmentListener.onStreetNameError()
                isValid = false
            }else{
                billingAddressFragmentListener.onStreetNameOk()
            }
        }
        if (config.fieldsConfiguration.streetType?.required == true) {
            if (addressFormData.streetType == null){
                billingAddressFragmentListener.onStreetTypeError()
                isValid = false
            }else{
                billingAddressFragmentListener.onStreetTypeOk()
            }
        }
        if (config.fieldsConfiguration.streetNo?.required == true) {
            if (addressFormData.streetNo == null){
                billingAddressFragmentListener.onStreetNoError()
                isValid = false
            }else{
                billingAddressFragmentListener.onStreetNoOk()
            }
        }
        if (config.fieldsConfiguration.building?.required == true) {
            if (addressFormData.building == null){
                billingAddressFragmentListener.onBuildingError()
                isValid = false
            }else{
                billingAddressFragmentListener.onBuildingOk()
            }
        }
        if (config.fieldsConfiguration.staircase?.required == true) {
            if (addressFormData.staircase == null){
                billingAddressFragmentListener.onStaircaseError()
                isValid = false
            }else{
                billingAddressFragmentListener.onStaircaseOk()
            }
        }
        if (config.fieldsConfiguration.floor?.required == true) {
            if (addressFormData.floor == null){
                billingAddressFragmentListener.onFloorError()
                isValid = false
            }else{
                billingAddressFragmentListener.onFloorOk()
            }
        }
        if (config.fieldsConfiguration.door?.required == true) {
            if (addressFormData.door == null){
                billingAddressFragmentListener.onDoorError()
                isValid = false
            }else{
                billingAddressFragmentListener.onDoorOk()
            }
        }

        // Saving starts only after every check has passed; with any error nothing is written and
        // the loaded address stays untouched.
        if (isValid) {
            val billingAddress = createModifiedBillingInfo(addressFormData)
            modifyBillingInfo(billingAddress, isSelected, addressFormData.isDefaultAddress)
        }

        return isValid
    }

    /**
     * Copies only the fields needed to describe a location, leaving out street number and the
     * finer details.
     */
    fun createLocationData(addressFormData: BillingAddressFormData): LocationClientData {
        return LocationClientData(
            country = addressFormData.country,
            ZIPCode = addressFormData.ZIPCode,
            city = addressFormData.city,
            district = addressFormData.district,
            streetName = addressFormData.streetName,
            streetType = addressFormData.streetType
        )
    }

    /**
     * Writes the form values into the object held by billingAddressLiveData, so the loaded address
     * is changed in place rather than copied. If nothing has been loaded yet, every assignment is
     * skipped and null is returned. Address fields are only set when address and addressDetails
     * already exist.
     */
    private fun createModifiedBillingInfo(billingAddressFormData: BillingAddressFormData): BillingAddress? {
        val originalBillingAddress = billingAddressLiveData.value

        // When the form is not a company, companyName and vatCode are set to null, which also
        // makes isCompanyInfoAvailable false the next time the item model is built.
        if (billingAddressFormData.isCompany == true) {
            originalBillingAddress?.companyName = billingAddressFormData.companyName
            originalBillingAddress?.vatCode = billingAddressFormData.vatCode
        } else {
            originalBillingAddress?.companyName = null
            originalBillingAddress?.vatCode = null
        }

        originalBillingAddress?.name = billingAddressFormData.name
        originalBillingAddress?.phoneNumber = billingAddressFormData.phoneNumber
        originalBillingAddress?.address?.country = billingAddressFormData.country
        originalBillingAddress?.address?.ZIPCode = billingAddressFormData.ZIPCode
        originalBillingAddress?.address?.city = billingAddressFormData.city
        originalBillingAddress?.address?.addressDetails?.district = billingAddressFormData.district
        originalBillingAddress?.address?.addressDetails?.streetName = billingAddressFormData.streetName
        originalBillingAddress?.address?.addressDetails?.streetType = billingAddressFormData.streetType
        originalBillingAddress?.address?.addressDetails?.streetNo = billingAddressFormData.streetNo
        originalBillingAddress?.address?.addressDetails?.building = billingAddressFormData.building
        originalBillingAddress?.address?.addressDetails?.staircase = billingAddressFormData.staircase
        originalBillingAddress?.address?.addressDetails?.floor = billingAddressFormData.floor
        originalBillingAddress?.address?.addressDetails?.door = billingAddressFormData.door

        return originalBillingAddress
    }

    /**
     * A null address, meaning none was loaded, ends here silently with no listener callback.
     * Logged-in users save to the profile first, and the other steps run only after that succeeds.
     * Guests skip the profile and update the order only when the screen came from checkout with
     * this address selected. Every other successful path ends in onAddressSaved.
     */
    private fun modifyBillingInfo(
        billingAddress: BillingAddress?,
        isSelected: Boolean,
        isDefaultAddress: Boolean
    ) {
        if (billingAddress != null) {
            if (isUserLoggedIn) {
                modifyBillingInfoInProfile(billingAddress) {
                    // Uses the billingId of the edited object, not of the address the repository
                    // returned.
                    if (isDefaultAddress) {
                        setDefaultAddress(billingAddress.billingId)
                    }

                    // Pushing the address into the order happens after the profile save, so a
                    // failed order update can leave the profile changed while the listener gets
                    // onAddressSaveError.
                    if (fragmentData.addressesOrigin == AddressesOrigin.CHECKOUT && isSelected) {
                        modifyBillingInfoInOrder(billingAddress) {
                            billingAddressFragmentListener.onAddressSaved()
                        }
                    } else {
                        billingAddressFragmentListener.onAddressSaved()
                    }
                }
            } else if (fragmentData.addressesOrigin == AddressesOrigin.CHECKOUT && isSelected) {
                modifyBillingInfoInOrder(billingAddress) {
                    billingAddressFragmentListener.onAddressSaved()
                }
            } else {
                billingAddressFragmentListener.onAddressSaved()
            }
        }
    }

    internal fun setDefaultAddress(billingId: String) {
        // Its completion is empty, so onAddressSaved is reported without waiting for, or
        // reporting, the result of the default change.
        profileRepository.modifyDefaultBillingAddress(billingId) { }
    }

    /**
     * Sends an order update that carries only the converted billing address. completion is called
     * only with true on success; on failure the listener gets the error and completion is not
     * called, so onAddressSaved never follows.
     */
    internal fun modifyBillingInfoInOrder(billingAddress: BillingAddress, completion: (Boolean) -> Unit) {
        val data = OrderUploadClientData(
            billingAddress = ConverterManager.createBillingAddressDataFromBillingAddress(billingAddress))
        checkoutRepository.proceedCheckout(data) { order, error ->
            if (order != null) {
                completion(true)
            } else {
                billingAddressFragmentListener.onAddressSaveError(error)
            }
        }
    }

    /**
     * completion gets the address the repository returned; a null address routes the error to the
     * listener instead, and the save chain stops there.
     */
    private fun modifyBillingInfoInProfile(billingAddress: BillingAddress, completion: (BillingAddress) -> Unit) {
        profileRepository.modifyBillingInfo(billingAddress.billingId, billingAddress) { address, error ->
            if (address != null) {
                completion(address)
            } else {
                billingAddressFragmentListener.onAddressSaveError(error)
            }
        }
    }

    /**
     * Deletes the address identified by fragmentData.id; the result comes back through
     * onDeleteSuccess or onDeleteError.
     */
    fun deleteAddress() {
        deleteBillingInfo(fragmentData.id)
    }

    private fun deleteBillingInfo(id: String) {
        // A non-null deleted id is the only success signal; a null one reports the accompanying
        // error.
        profileRepository.deleteBillingInfo(id) { deletedId, error ->
            if (deletedId != null) {
                billingAddressFragmentListener.onDeleteSuccess()
            } else {
                billingAddressFragmentListener.onDeleteError(error)
            }
        }
    }

    /**
     * Delegates to the two-argument getLocation from LocationFromPostalCodeCapable and turns its
     * nullable result into onLocationReady or onLocationError on the listener.
     */
    fun getLocation(postalCode: String) {
        getLocation(postalCode) {
            if (it != null) {
                billingAddressFragmentListener.onLocationReady(it)
            } else {
                billingAddressFragmentListener.onLocationError()
            }
        }
    }

}
