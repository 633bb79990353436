/*
 * Sends edited personal details from a registration form to the profile repository and relays the
 * updated info or error message.
 */
package hu.brarodor.android.loginetwebshop.viewModel.login.interactions

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PersonalInfoClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.model.validation.RegistrationFormData

interface ModifyUserInfoCapable {

    fun modifyUserInfo(formData: RegistrationFormData, completion: (userInfo: PersonalInfo?, errorMessage: String?) -> Unit) {
        // Only title, names, email and phone are copied from the form, with personTitle going into
        // the prefix field. Any other form fields are not sent.
        val clientData = PersonalInfoClientData(
            prefix = formData.personTitle,
            firstName = formData.firstName,
            lastName = formData.lastName,
            email = formData.email,
            phoneNumber = formData.phoneNumber
        )

        RepositoryFactory.profileRepository.modifyUserInfo(clientData) { userInfo, message ->
            completion(userInfo, message)
        }
    }

}
