/*
 * Applies a shipping address edit locally after the server confirms it with status 204. The new
 * address is built from the client data sent in the request and put into the cached user's
 * delivery addresses at the position of the matching addressId. The user is then reposted to
 * observers and the address is written to the database, after which the caller receives the new
 * address. Any other status, or a transport failure, returns a null address and an error message.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

import hu.brarodor.android.loginetwebshop.core.database.helpers.UserDBHelper
import hu.brarodor.android.loginetwebshop.core.model.CoreShippingAddress
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.core.utils.message
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ShippingAddressClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ModifyAddressCallback (
    private val shippingAddressClientData: ShippingAddressClientData,
    private val repository: ProfileRepository,
    private val coreShippingAddress: CoreShippingAddress,
    private val completion: (ShippingAddress?, String?) -> Unit
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        completion.invoke(null, repository.onFailureMessage)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response?.code() == 204) {
            val shippingAddress = CoreTypeConverter.createShippingAddress(shippingAddressClientData)

            repository.userLiveData.value?.deliveryAddresses?.let { shippingAddresses ->
                val index = shippingAddresses.map{ it.addressId }.indexOf(shippingAddressClientData.addressId)
                repository.userLiveData.value?.deliveryAddresses?.set(index,shippingAddress)
                // The same user object is reposted after the in-place change, because replacing a
                // list element alone does not notify LiveData observers.
                repository.userLiveData.postValue(repository.userLiveData.value)
            }
            UserDBHelper.updateAddress(coreShippingAddress)
            completion.invoke(shippingAddress, null)
        }
        else {
            completion.invoke(null, message(response?.errorBody(), repository.onFailureMessage))
        }
    }

}
