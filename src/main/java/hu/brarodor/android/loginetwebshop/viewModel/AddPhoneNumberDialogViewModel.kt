/*
 * Backs a dialog for editing the user's phone number. It splits the stored number into two parts
 * for display, checks new input against the resource pattern, and sends the number back together
 * with the user's other personal fields. personalInfo is read once from the repository's user
 * LiveData when the model is built. updatePersonalInfo reads that LiveData's current value at the
 * time of the call.
 */
package hu.brarodor.android.loginetwebshop.viewModel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PersonalInfoClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.util.validator.PhoneNumberValidatorImpl

class AddPhoneNumberDialogViewModel : ViewModel() {

    private val profileRepository = RepositoryFactory.getProfileRepository()

    private val userLiveData: LiveData<User> =  profileRepository.getUserLiveDataOnly()

    val personalInfo: PersonalInfo?

    init {
        // Only the value present at construction is kept. Later LiveData updates do not change
        // this field, and it stays null if no user was loaded yet.
        personalInfo = userLiveData.value?.personalInfo
    }

    fun getPhoneNumberProvider():String{
        if(personalInfo != null) {
            val phoneNumber = personalInfo.phoneNumber
            if(phoneNumber != null && phoneNumber.length >= 5)
                // Returns the characters at indexes 3 and 4, so "12345678" gives "45". A null
                // number or one shorter than 5 characters gives an empty string.
                return phoneNumber.substring(3,5)
        }
        return ""
    }

    fun getPhoneNumber():String{
        if(personalInfo != null) {
            val phoneNumber = personalInfo.phoneNumber
            if(phoneNumber != null && phoneNumber.length >= 5)
                // Returns everything after the first five characters, so "12345678" gives "678".
                // This is the rest of the number after the part returned by
                // getPhoneNumberProvider.
                return phoneNumber.substring(5)
        }
        return ""
    }


    fun isValidPhoneNumber(resources: Resources, phoneNumber: String): Boolean {
        val phoneNumberValidator = PhoneNumberValidatorImpl(resources)
        return phoneNumberValidator.validate(phoneNumber)
    }

    fun updatePersonalInfo(phoneNumber: String, completion: (String?) -> Unit) {
        val user: User? = userLiveData.value

        val prefix = user?.personalInfo?.prefix
        val firstName = user?.personalInfo?.firstName
        val lastName = user?.personalInfo?.lastName
        val email = user?.personalInfo?.email
        val VATCode = user?.companyInfo?.VATCode

        // Fields not edited here are copied from the current user, so they are sent back
        // unchanged. The two null arguments are always null, whatever the user holds.
        val personalInfoClientData = PersonalInfoClientData(
            prefix,
            firstName,
            lastName,
            null,
            null,
            email,
            phoneNumber,
            user?.personalInfo?.age,
            user?.personalInfo?.gender,
            VATCode)

        // The first callback argument is ignored, and only the repository's error code reaches the
        // caller.
        profileRepository.modifyUserInfo(personalInfoClientData) { _, errorCode ->
            completion.invoke(errorCode)
        }
    }
}
