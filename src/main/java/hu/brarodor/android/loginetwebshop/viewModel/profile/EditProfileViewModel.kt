/*
 * Backs the edit-profile screen: it pre-fills the form from a snapshot of the repository's user,
 * checks the entered values against the configured edit-profile fields, and uploads them only when
 * every checked field passes. Each check result and the upload outcome are reported through
 * editProfileFragmentListener, so that listener must be assigned before
 * validateAndUpdatePersonalInfo is called. The same configuration decides whether this screen
 * offers profile deletion.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.res.Resources
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PersonalInfoClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.coreinterface.model.CompanyInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.enumeration.profile.ProfileConfigurationType
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.EditProfileConfigurationModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isEmail
import hu.brarodor.android.loginetwebshop.shared.extensions.isPhoneNumber
import hu.brarodor.android.loginetwebshop.shared.extensions.isValidTaxNumber
import hu.brarodor.android.loginetwebshop.ui.listener.EditProfileFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class EditProfileViewModel : DeleteUserViewModel() {
    private val userLiveData = profileRepository.getUserLiveData()
    private val fieldsModel = ConfigurationManager.getEditProfileConfiguration().editProfileFieldsModel
    /**
     * personalInfo and companyInfo are read once from the live data's current value at
     * construction, so later user updates do not change them, and they are null if no user was
     * loaded yet.
     */
    val personalInfo: PersonalInfo? = userLiveData.value?.personalInfo
    val companyInfo: CompanyInfo? = userLiveData.value?.companyInfo
    val config: EditProfileConfigurationModel = ConfigurationManager.getEditProfileConfiguration()

    lateinit var editProfileFragmentListener: EditProfileFragmentListener

    fun getPrefix(): String? = personalInfo?.prefix?.trim()
    fun getFirstName(): String? = personalInfo?.firstName
    fun getLastName(): String? = personalInfo?.lastName
    fun getEmail(): String? = personalInfo?.email
    fun getVatCode(): String? = companyInfo?.VATCode

    // The provider code is stored at characters 3-4 of the phone number
    fun getPhoneNumberProvider(): String = personalInfo?.phoneNumber?.let {
        // For example "+11231234567" gives "23" here and "1234567" from getPhoneNumber; a missing
        // number or one shorter than five characters gives an empty string from both.
        if (it.length >= 5) {
            it.substring(3, 5)
        } else {
            ""
        }
    } ?: ""

    // The subscriber number follows the provider code
    fun getPhoneNumber(): String = personalInfo?.phoneNumber?.let {
        if (it.length >= 5) {
            it.substring(5)
        } else {
            ""
        }
    } ?: ""

    /**
     * Every configured, required field is checked even after an earlier one fails, so each gets
     * its own Ok or Error callback; fields that are absent or not required get no callback and
     * never affect the result. The returned value reflects only this local check, because the
     * upload runs asynchronously and reports through the listener.
     */
    fun validateAndUpdatePersonalInfo(resources: Resources, firstName: String?, lastName: String?, email: String?, phoneNumber: String?, prefix: String? = null, vatCode: String?): Boolean {
        var isValid = true

        fieldsModel.firstName?.run {
            if(this.required){
                isValid = if (firstName.isNullOrEmpty()) {
                    editProfileFragmentListener?.onFirstNameError()
                    false
                } else {
                    editProfileFragmentListener?.onFirstNameOk()
                    true
                }
            }
        }

        fieldsModel.lastName?.run {
            if(this.required){
                if (lastName.isNullOrEmpty()) {
                    editProfileFragmentListener?.onLastNameError()
                    isValid = false
                } else {
                    editProfileFragmentListener?.onLastNameOk()
                }
            }
        }

        fieldsModel.email?.run {
            if(this.required){
                // A null email and one not matching the resource pattern both count as errors; the
                // phone check below works the same way.
                if (email != null && email.isEmail(resources.getString(R.string.email_regexp))) {
                    editProfileFragmentListener?.onEmailOk()
                } else {
                    editProfileFragmentListener?.onEmailError()
                    isValid = false
                }
            }
        }

        fieldsModel.phone?.run {
            if(this.required){
                if (phoneNumber != null && phoneNumber.isPhoneNumber(resources.getString(R.string.phone_number_regexp))) {
                    editProfileFragmentListener?.onPhoneOk()
                } else {
                    editProfileFragmentListener?.onPhoneError()
                    isValid = false
                }
            }
        }

        fieldsModel.vatCode?.run {
            if(this.required){
                if (vatCode.isNullOrEmpty()) {
                    editProfileFragmentListener.onVatCodeError()
                    isValid = false
                } else if (config.isTaxNumberValidationEnabled) {
                    if (vatCode.isValidTaxNumber(resources.getString(R.string.vat_number_regexp))) {
                        editProfileFragmentListener.onVatCodeOk()
                    } else {
                        editProfileFragmentListener.onVatCodeFormatError()
                        isValid = false
                    }
                } else {
                    editProfileFragmentListener.onVatCodeOk()
                }
            }
        }

        // When any check failed nothing is sent, so the listener receives only the field
        // callbacks.
        if (isValid) {
            updatePersonalInfo(resources, prefix, firstName, lastName, email, phoneNumber, vatCode)
        }

        return isValid
    }

    fun isDeleteButtonNeeded(): Boolean {
        // If this button is enabled in configuration and Delete Profile isn't available in ProfileFragment,
        // the DeleteProfile button should be shown here.

        if (config?.isDeleteProfileButtonEnabled != true) {
            return false
        }

        // A profile section that already lists DELETE_USER hides the button here, so deletion is
        // offered in at most one of the two screens.
        if (ConfigurationManager.getProfileConfiguration().profileSectionItemModels.any {
                it.items.contains(ProfileConfigurationType.DELETE_USER)
            }) {
            return false
        }

        return isUserLoggedInWithNormalCredentials()
    }

    /**
     * True only when the provider list contains mcom; a missing user or provider list gives false.
     */
    private fun isUserLoggedInWithNormalCredentials(): Boolean = userLiveData.value?.providers?.contains(SocialProviderType.mcom) == true

    private fun updatePersonalInfo(resources: Resources, prefix: String?, firstName: String?, lastName: String?, email: String?, phoneNumber: String?, vatCode: String?) {
        // Age and gender come from the construction-time snapshot, since the form does not supply
        // them.
        val clientData = PersonalInfoClientData(prefix, firstName, lastName, email = email, phoneNumber = phoneNumber,
            age = personalInfo?.age, gender = personalInfo?.gender, vatCode = vatCode)

        // A non-null PersonalInfo means success; otherwise the repository's error text, or the
        // unknown-error string when none is given, is forwarded.
        profileRepository.modifyUserInfo(clientData) { personalInfo: PersonalInfo?, error: String? ->
            if (personalInfo != null) {
                editProfileFragmentListener?.onPersonalInfoUploaded()
            } else {
                val errorText = error ?: resources.getString(R.string.unknown_error)
                editProfileFragmentListener?.onPersonalInfoUploadError(errorText)
            }
        }
    }
}
