/*
 * Receives the result of a user picture upload without reporting anything to a caller. Failures
 * are ignored, and the response status is read but not used.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PutUserPictureCallback : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) { }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        response?.code()
    }

}
