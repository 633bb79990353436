/*
 * Registers in two steps. It first logs in with the form's email and password, and only if login
 * data comes back does it save the rest of the form through modifyUserInfo, whose result goes to
 * the caller.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login.interactions

import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.model.validation.RegistrationFormData

interface TwoStepRegistrationCapable : SendClassicLoginDataCapable, ModifyUserInfoCapable {

    /**
     * A null email or password is sent as an empty string rather than stopping early.
     */
    fun registerUserWithTwoStep(formData : RegistrationFormData, completion : (PersonalInfo?, String?) -> Unit) {

        // Send Classic Login Data
        this.sendClassicLoginData(formData.email ?: "", formData.password ?: "") { loginData, errorMessage ->
            if (loginData != null) {
                // If login succeeded, modify user info
                this.modifyUserInfo(formData) { savedPersonalInfo, errorMessage ->
                    completion(savedPersonalInfo, errorMessage)
                }
            } else {
                // The failure path never reaches modifyUserInfo.
                completion(null, errorMessage)
            }
        }

    }

}
