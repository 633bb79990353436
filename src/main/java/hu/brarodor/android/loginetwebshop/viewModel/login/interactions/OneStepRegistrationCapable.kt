/*
 * Builds a single registration request from the form and sends it to the login repository. It logs
 * a classic sign-up to analytics as successful only when no error message comes back, then passes
 * that message, which is null on success, to the caller.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ClassicLoginClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PersonalInfoClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.RegistrationClientData
import hu.brarodor.android.loginetwebshop.enumeration.LoginType
import hu.brarodor.android.loginetwebshop.model.validation.RegistrationFormData
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager

interface OneStepRegistrationCapable {

    fun registerUserWithOneStep(formData : RegistrationFormData, completion : (String?) -> Unit) {

        val classicLoginData = ClassicLoginClientData(formData.email, formData.password)
        // Only the title, names, email and phone come from the form; every other personal-info
        // argument is passed as null.
        val personalInfo = PersonalInfoClientData(
            formData.personTitle,
            formData.firstName,
            formData.lastName,
            null,
            null,
            formData.email,
            formData.phoneNumber,
            null,
            null,
            null)
        val registrationData = RegistrationClientData(classicLoginData, personalInfo)

        RepositoryFactory.loginRepository.registerUser(registrationData) { errorMessage ->
            if (errorMessage == null)
                AnalyticsManager.logSignUp(LoginType.CLASSIC, true)
            else
                AnalyticsManager.logSignUp(LoginType.CLASSIC, false)

            // The completion runs after the analytics event has been logged.
            completion(errorMessage)
        }


    }

}
