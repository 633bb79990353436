/*
 * Immutable snapshot of registration form input; each text field defaults to null, so a partly
 * filled form can still be constructed.
 */
package hu.brarodor.android.loginetwebshop.model.validation

data class RegistrationFormData(
    val email: String? = null,
    val password: String? = null,
    val passwordConfirmation: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val personTitle: String? = null,
    val phoneNumber: String? = null,
    val loyaltyCardNumber: String? = null,
    val termsAndConditionsIsAccepted: Boolean = false,
)
