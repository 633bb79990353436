/*
 * Validates contact details field by field according to the contact info configuration and reports
 * each result to the ContactInfoFragmentListener. When every checked field passes, the values are
 * packed into PersonalInfoClientData inside OrderUploadClientData and sent through the checkout
 * repository's proceedCheckout, whose callback reports saved or failed to the same listener.
 * fragmentData and contactInfoFragmentListener are lateinit and must be set before use. The
 * repository is fetched lazily on the first save.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.classic

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PersonalInfoClientData
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.enumeration.origin.ContactInfoOrigin
import hu.brarodor.android.loginetwebshop.model.fragmentData.ContactInfoFragmentData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isEmail
import hu.brarodor.android.loginetwebshop.shared.extensions.isPhoneNumber
import hu.brarodor.android.loginetwebshop.shared.extensions.isValidTaxNumber
import hu.brarodor.android.loginetwebshop.ui.listener.ContactInfoFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

open class ContactInfoViewModel: ViewModel() {

    lateinit var fragmentData: ContactInfoFragmentData
    lateinit var contactInfoFragmentListener: ContactInfoFragmentListener

    /**
     * Resolved from RepositoryFactory only on first access, so validation that never reaches a
     * save does not touch it.
     */
    private val checkoutRepository by lazy { RepositoryFactory.checkoutRepository }
    val config = ConfigurationManager.getContactInfoConfigurationModel()

    val isInCheckoutFlow: Boolean
        get() = fragmentData.origin == ContactInfoOrigin.CHECKOUT_FLOW

    // region Validate and Save user entries
    fun validateAndUpdatePersonalInfo(
            resources: Resources,
            firstName: String?,
            lastName: String?,
            email: String?,
            phoneNumber: String?,
            prefix: String?,
            vatCode: String?
    ): Boolean {
        // Starts true and is cleared by any failing field; there is no early exit, so every
        // configured required field gets its callback on each call.
        var allValid = true

        // A field missing from the configuration, or present but not required, is not checked at
        // all and gets no listener callback, yet its value is still saved as given, even when
        // null.
        config.contactInfoFieldsModel.firstName?.let { firstNameField ->
            if (firstNameField.required) {
                if (firstName == null || firstName.isEmpty()) {
                    allValid = false
                    contactInfoFragmentListener.onFirstNameError()
                } else {
                    contactInfoFragmentListener.onFirstNameOk()
                }
            }
        }

        config.contactInfoFieldsModel.lastName?.let { lastNameField ->
            if (lastNameField.required) {
                if (lastName == null || lastName.isEmpty()) {
                    allValid = false
                    contactInfoFragmentListener.onLastNameError()
                } else {
                    contactInfoFragmentListener.onLastNameOk()
                }
            }
        }

        config.contactInfoFieldsModel.email?.let { emailField ->
            if (emailField.required) {
                // Only null is caught here; an empty string goes on to the email pattern check
                // taken from resources.
                if (email == null) {
                    allValid = false
                    contactInfoFragmentListener.onEmailError()
                } else {
                    val emailRegexp = resources.getString(R.string.email_regexp)
                    if (email.isEmail(emailRegexp)) {
                        contactInfoFragmentListener.onEmailOk()
                    } else {
                        allValid = false
                        contactInfoFragmentListener.onEmailError()
                    }
                }
            }
        }

        config.contactInfoFieldsModel.phone?.let { phoneField ->
            if (phoneField.required) {
                // As with email, only null is rejected before the pattern, and an empty number is
                // left to the phone pattern.
                if (phoneNumber == null) {
                    allValid = false
                    contactInfoFragmentListener.onPhoneError()
                } else {
                    val regexp = resources.getString(R.string.phone_number_regexp)
                    if (phoneNumber.isPhoneNumber(regexp)) {
                        contactInfoFragmentListener.onPhoneOk()
                    } else {
                        allValid = false
                        contactInfoFragmentListener.onPhoneError()
                    }
                }
            }
        }

        config.contactInfoFieldsModel.vatCode?.let { vatCodeField ->
            if (vatCodeField.required) {
                // Unlike email and phone, an empty VAT code is rejected before the pattern, and a
                // pattern failure reports onVatCodeFormatError rather than onVatCodeError.
                if (vatCode == null || vatCode.isEmpty()) {
                    allValid = false
                    contactInfoFragmentListener.onVatCodeError()
                } else {
                    val regexp = resources.getString(R.string.vat_number_regexp)
                    if (vatCode.isValidTaxNumber(regexp)) {
                        contactInfoFragmentListener.onVatCodeOk()
                    } else {
                        allValid = false
                        contactInfoFragmentListener.onVatCodeFormatError()
                    }
                }
            }
        }

        // The returned value reflects validation only; the outcome of the save is reported
        // separately through the listener callbacks.
        if (allValid) {
            savePersonalInfo(
                    resources,
                    prefix,
                    firstName,
                    lastName,
                    email,
                    phoneNumber,
                    vatCode
            )
        }
        return allValid
    }

    /**
     * Save the personalInfo to the opened order on the server.
     *
     * Reports success or error to the listener.
     */
    private fun savePersonalInfo(
            resources: Resources,
            prefix: String?,
            firstName: String?,
            lastName: String?,
            email: String?,
            phoneNumber: String?,
            vatCode: String?
    ) {
        // prefix is never validated and is sent exactly as given.
        val personalInfoClientData = PersonalInfoClientData(
                prefix = prefix,
                firstName = firstName,
                lastName = lastName,
                email = email,
                phoneNumber = phoneNumber,
                vatCode = vatCode
        )

        val clientData = OrderUploadClientData(
                personalInfo = personalInfoClientData
        )

        // A non-null order counts as success whatever error holds; otherwise the error text is
        // reported, falling back to the unknown_error string resource when error is null.
        checkoutRepository.proceedCheckout(clientData) { order, error ->
            if (order != null) {
                contactInfoFragmentListener.onContactInfoSaved()
            } else {
                contactInfoFragmentListener.onContactInfoSaveError(error ?: resources.getString(R.string.unknown_error))
            }
        }
    }
    // endregion
}
