/*
 * Applies a personal info edit locally after the server answers 204. The in-memory user gets the
 * new personal info and VAT code, observers are notified by reposting the user, and the database
 * is updated before the caller receives the new PersonalInfo. Any other status, or a transport
 * failure, yields null plus an error message.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

import hu.brarodor.android.loginetwebshop.core.database.helpers.UserDBHelper
import hu.brarodor.android.loginetwebshop.core.model.CoreCompanyInfo
import hu.brarodor.android.loginetwebshop.core.model.CorePersonalInfo
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.core.utils.message
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PersonalInfoClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ModifyUserInfoCallback(
    private val personalInfoClientData: PersonalInfoClientData,
    private val repository: ProfileRepository,
    private val corePersonalInfo: CorePersonalInfo,
    private val coreCompanyInfo: CoreCompanyInfo,
    private val completion: (PersonalInfo?, String?) -> Unit
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        completion.invoke(null, repository.onFailureMessage)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response?.code() == 204) {

            val personalInfo = CoreTypeConverter.createPersonalInfo(personalInfoClientData)

            repository.userLiveData.value?.personalInfo = personalInfo
            // The VAT code is set only when the cached user already has company info. The safe
            // call leaves a null companyInfo untouched.
            repository.userLiveData.value?.companyInfo?.VATCode = personalInfoClientData.vatCode
            // The user object was changed in place, so it is reposted to make observers see the
            // new values.
            repository.userLiveData.postValue(repository.userLiveData.value)
            UserDBHelper.updatePersonalInfo(corePersonalInfo, coreCompanyInfo.VATCode)
            completion.invoke(personalInfo, null)

        } else {
            completion.invoke(null, message(response?.errorBody(), repository.onFailureMessage))
        }
    }

}
