/*
 * Checks a registration form field by field against the configured UI elements and reports each
 * field's result to a listener. If every check passes, it verifies any loyalty card number
 * entered, then checks that the email is free. It then registers with the one-step or two-step
 * flow chosen in configuration. After a successful registration it attaches the loyalty card if
 * one was given, refreshes the user, and reports success. The listener must be assigned before
 * validation runs, and every outcome after validation arrives through asynchronous callbacks.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.enumeration.RegistrationFlowType
import hu.brarodor.android.loginetwebshop.enumeration.RegistrationNavigationAction
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.SecurityConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.registration.RegistrationUIElementsModel
import hu.brarodor.android.loginetwebshop.model.fragmentData.LoginFlowFragmentData
import hu.brarodor.android.loginetwebshop.model.validation.RegistrationFormData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isEmail
import hu.brarodor.android.loginetwebshop.shared.extensions.isPhoneNumber
import hu.brarodor.android.loginetwebshop.shared.extensions.isValidPassword
import hu.brarodor.android.loginetwebshop.shared.utils.SchemeModel
import hu.brarodor.android.loginetwebshop.ui.listener.RegistrationFragmentListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.CheckEmailAvailabilityCapable
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.CheckLoyaltyCardCapable
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.EditLoyaltyCardCapable
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.OneStepRegistrationCapable
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.TwoStepRegistrationCapable

/**
 * The calls checkLoyaltyCard, checkEmailAddressAvailability, registerUserWithOneStep,
 * registerUserWithTwoStep and editLoyaltyCard used below come from the implemented interfaces.
 */
class RegistrationViewModel : ViewModel(), TwoStepRegistrationCapable,
    OneStepRegistrationCapable, CheckEmailAvailabilityCapable, CheckLoyaltyCardCapable,
    EditLoyaltyCardCapable {

    lateinit var fragmentData: LoginFlowFragmentData
    /**
     * Being lateinit, this must be set before validateAndRegisterUser runs; otherwise the first
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var registrationFragmentListener: RegistrationFragmentListener
    var navigationAction: RegistrationNavigationAction? = null

    private val profileRepository: ProfileRepositoryInterface =
        RepositoryFactory.getProfileRepository()

    /**
     * This is read once at construction and compared with the raw length of the entered number. If
     * the scheme uses separators, a number that still contains them is longer and is rejected as a
     * format error.
     */
    private val loyaltyCardLength: Int =
        ConfigurationManager.getSchemeFormats().loyaltyCard.lengthWithoutSeparators()
    val loyaltyCardScheme: SchemeModel = ConfigurationManager.getSchemeFormats().loyaltyCard
    val loyaltyCardSeparator: String = ConfigurationManager.getSchemeFormats().loyaltyCard.separator

    /**
     * Configuration is read once when the view model is created, so later configuration changes do
     * not affect an existing instance.
     */
    private val registrationFlow: RegistrationFlowType =
        ConfigurationManager.getRegistrationConfiguration().registrationFlowType
    val uiElements: RegistrationUIElementsModel =
        ConfigurationManager.getRegistrationConfiguration().registrationUIElements
    val securityConfig: SecurityConfigurationModel =
        ConfigurationManager.getSecurityConfiguration()

    /**
     * Each required field is checked on its own, so every failing field is reported at once rather
     * than stopping at the first. The returned value covers only the checks done here and the
     * loyalty card length. True means registration was started, not that it succeeded; the real
     * outcome reaches the listener later.
     */
    fun validateAndRegisterUser(resources: Resources, formData: RegistrationFormData): Boolean {
        var validationResult = true

        //Email
        if (uiElements.email?.required == true) {
            // The email format comes from a regular expression stored in string resources, so it
            // can vary per build or locale.
            if (formData.email.isNullOrEmpty() || !formData.email.isEmail(resources.getString(R.string.email_regexp))) {
                registrationFragmentListener.emailFormatError()
                validationResult = false
            } else {
                registrationFragmentListener.emailOk()
            }
        }

        //LastName
        if (uiElements.lastName?.required == true) {
            if (formData.lastName.isNullOrEmpty()) {
                registrationFragmentListener.onLastNameEmpty()
                validationResult = false
            } else {
                registrationFragmentListener.onLastNameOk()
            }
        }

        //FirstName
        if (uiElements.firstName?.required == true) {
            if (formData.firstName.isNullOrEmpty()) {
                registrationFragmentListener.onFirstNameEmpty()
                validationResult = false
            } else {
                registrationFragmentListener.onFirstNameOk()
            }
        }

        //Password
        if (uiElements.password != null && uiElements.password?.required == true) {
            if (formData.password.isNullOrEmpty() || !formData.password.isValidPassword(
                    resources.getString(
                        R.string.password_regexp
                    )
                )
            ) {
                registrationFragmentListener.onPasswordWrongFormat()
                validationResult = false
            } else {
                registrationFragmentListener.onPasswordOk()
            }

            if (uiElements.passwordConfirmation != null && uiElements.passwordConfirmation?.required == true) {
                // Plain string equality is used here, so the confirmation must match the password
                // character for character.
                if (formData.passwordConfirmation.isNullOrEmpty() || formData.password != formData.passwordConfirmation) {
                    registrationFragmentListener.onPasswordsNotTheSame()
                    validationResult = false
                } else {
                    registrationFragmentListener.onConfirmPasswordOk()
                }
            }
        }

        //Phone number
        if (uiElements.phoneNumber?.required == true) {
            if (formData.phoneNumber.isNullOrEmpty() || !formData.phoneNumber.isPhoneNumber(resources.getString(R.string.phone_number_regexp))) {
                registrationFragmentListener.onPhoneNumberError()
                validationResult = false
            } else {
                registrationFragmentListener.onPhoneOk()
            }
        }

        //Terms and conditions
        if (uiElements.termsAndConditionsIsAccepted?.required == true) {
            // Only a failure is reported for this field; there is no matching success callback.
            if (!formData.termsAndConditionsIsAccepted) {
                registrationFragmentListener.onTermsAndConditionNotAccepted()
                validationResult = false
            }
        }

        //Loyalty card
        if (validationResult) {
            // The card is checked when it is required or when the user typed anything at all. For
            // example, an optional, empty field gives length 0 and goes straight to registerUser.
            if (uiElements.loyaltyCardNumber?.required == true || (formData.loyaltyCardNumber?.length
                    ?: 0) > 0
            ) {
                // With a configured length of 13, exactly 13 characters trigger the remote check.
                // Twelve characters report a format error and make the method return false.
                if (formData.loyaltyCardNumber?.length == loyaltyCardLength) {
                    checkLoyaltyCard(
                        resources,
                        formData.loyaltyCardNumber
                    ) { loyaltyCard, message ->
                        if (loyaltyCard != null && loyaltyCard.code.isNotEmpty()) {
                            registerUser(formData)
                        } else {
                            registrationFragmentListener.loyaltyCardError(message ?: resources.getString(R.string.unknown_error))
                        }
                    }
                } else {
                    registrationFragmentListener.loyaltyCardFormatError()
                    validationResult = false
                }
            } else {
                registerUser(formData)
            }
        }

        return validationResult
    }

    /**
     * When the email is null, no availability request is made and the listener gets no callback.
     */
    private fun registerUser(formData: RegistrationFormData) {
        val email = formData.email
        if (email != null) {
            checkEmailAddressAvailability(email) { emailIsAvailable ->
                if (emailIsAvailable) {
                    // The when statement covers both flow types, and each forwards a non-null
                    // message to onRegistrationError.
                    when (registrationFlow) {
                        RegistrationFlowType.TWO_STEP -> {
                            // The first callback value is ignored; a null message alone means
                            // success.
                            registerUserWithTwoStep(formData) { _, message ->
                                if (message == null) {
                                    handleSuccessfulRegistration(formData)
                                } else {
                                    registrationFragmentListener.onRegistrationError(message)
                                }
                            }
                        }

                        RegistrationFlowType.ONE_STEP -> {
                            registerUserWithOneStep(formData) { message ->
                                if (message == null) {
                                    handleSuccessfulRegistration(formData)
                                } else {
                                    registrationFragmentListener.onRegistrationError(message)
                                }
                            }
                        }
                    }
                } else {
                    registrationFragmentListener.onEmailIsTaken()
                }
            }
        }
    }

    /**
     * If a card number was entered, it is attached with editLoyaltyCard first. The user refresh
     * runs inside that callback, whatever the edit reports.
     */
    private fun handleSuccessfulRegistration(formData: RegistrationFormData) {
        if (formData.loyaltyCardNumber?.length ?: 0 > 0) {
            formData.loyaltyCardNumber?.let {
                editLoyaltyCard(it) {
                    // Success is announced only after the repository refreshes the user, so the
                    // listener acts on the updated profile.
                    profileRepository.refreshUser {
                        registrationFragmentListener.onSuccessfulRegistration()
                    }
                }
            }
        } else {
            profileRepository.refreshUser {
                registrationFragmentListener.onSuccessfulRegistration()
            }
        }
    }
}
