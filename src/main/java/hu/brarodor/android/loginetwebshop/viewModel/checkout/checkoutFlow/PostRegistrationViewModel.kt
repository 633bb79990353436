/*
 * Checks a password and its confirmation against a regular expression from resources, reporting
 * each field's outcome to the PostRegistrationViewListener, then registers a user from the current
 * order's personal info. validate stores the password only when both checks pass, and registerUser
 * reads that stored value, so registerUser sends a null password unless a successful validate ran
 * before it. fragmentData and postRegistrationViewListener are lateinit and must be assigned
 * before either method is called. The registration path, two-step or one-step, is chosen from
 * configuration.
 */
package hu.brarodor.android.loginetwebshop.viewModel.checkout.checkoutFlow

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.enumeration.RegistrationFlowType
import hu.brarodor.android.loginetwebshop.model.fragmentData.FeedbackFragmentData
import hu.brarodor.android.loginetwebshop.model.validation.RegistrationFormData
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isValidPassword
import hu.brarodor.android.loginetwebshop.ui.listener.PostRegistrationViewListener
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.OneStepRegistrationCapable
import hu.brarodor.android.loginetwebshop.viewModel.login.interactions.TwoStepRegistrationCapable

class PostRegistrationViewModel : ViewModel(), TwoStepRegistrationCapable, OneStepRegistrationCapable {

    /**
     * Read once when the view model is created, so a later configuration change does not switch
     * the flow of this instance.
     */
    private val registrationFlow: RegistrationFlowType =
        ConfigurationManager.getRegistrationConfiguration().registrationFlowType
    lateinit var fragmentData: FeedbackFragmentData
    lateinit var postRegistrationViewListener: PostRegistrationViewListener
    /**
     * Set by validate to the accepted password, and set back to null whenever a validation fails.
     */
    private var validatedPassword: String? = null

    // region Validation
    fun validate(
            resources: Resources,
            password: String?,
            confirmPassword: String?
    ): Boolean {
        var passwordValid = false

        if (password == null || password.isEmpty()) {
            postRegistrationViewListener.onPasswordWrongFormat()
        } else {
            val regexp = resources.getString(R.string.password_regexp)
            if (password.isValidPassword(regexp)) {
                passwordValid = true
                postRegistrationViewListener.onPasswordOk()
            } else {
                postRegistrationViewListener.onPasswordWrongFormat()
            }
        }

        var passwordAgainValid = false

        // This check runs whatever the first check decided, so each call fires one callback per
        // field; for example password "abc" failing the regex with confirmation "abc" yields both
        // onPasswordWrongFormat and onConfirmPasswordOk.
        if (confirmPassword == null ||
                confirmPassword.isEmpty() ||
                password != confirmPassword
        ) {
            postRegistrationViewListener.onPasswordsNotTheSame()
        } else {
            passwordAgainValid = true
            postRegistrationViewListener.onConfirmPasswordOk()
        }

        validatedPassword = if (passwordValid && passwordAgainValid) password else null

        return passwordValid && passwordAgainValid
    }
    // endregion

    // region Registration
    fun registerUser(completion: (String?) -> Unit) {
        val personalInfo = fragmentData.order.personalInfo
        val email = personalInfo?.email
        val data = RegistrationFormData(
                email = email,
                password = validatedPassword,
                lastName = personalInfo?.lastName,
                firstName = personalInfo?.firstName,
                personTitle = personalInfo?.prefix,
                phoneNumber = personalInfo?.phoneNumber
        )
        when (registrationFlow) {
            RegistrationFlowType.TWO_STEP -> {
                // The first callback value is ignored and only the error string is forwarded to
                // completion.
                this.registerUserWithTwoStep(data) { _, error ->
                    completion(error)
                }
            }
            RegistrationFlowType.ONE_STEP -> {
                this.registerUserWithOneStep(data) { error ->
                    completion(error)
                }
            }
            else -> {}
        }
    }
    // endregion
}
