/*
 * Wraps Retrofit calls for content pages, interactive component collections, email subscription,
 * server status, app rating and localization, turning each reply into the app's interface models
 * through CoreTypeConverter. Every call is enqueued, so results arrive later in a callback rather
 * than as return values. Most methods report through a completion lambda in which a null message
 * means success and a non-null message carries the error text. Interactive components are the
 * exception: they are delivered through one shared LiveData per collection, kept in a map for the
 * repository's lifetime.
 */
package hu.brarodor.android.loginetwebshop.core.repository.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import hu.brarodor.android.loginetwebshop.core.model.CoreAppState
import hu.brarodor.android.loginetwebshop.core.model.CoreContentPage
import hu.brarodor.android.loginetwebshop.core.model.CoreInteractiveComponent
import hu.brarodor.android.loginetwebshop.core.network.ApiDefinition
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.core.utils.message
import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.coreinterface.model.AppState
import hu.brarodor.android.loginetwebshop.coreinterface.model.ContentPage
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.coreinterface.repository.util.UtilRepositoryInterface

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Base utility repository class.
 *
 * @property apiDefinition The class that handles network calls, gets injected during init.
 * @property onFailureMessage The message passed to the completion when a call fails.
 */

class UtilRepository(
    private val apiDefinition: ApiDefinition,
    private val onFailureMessage: String
): UtilRepositoryInterface {

    /**
     * Holds one LiveData per collection so that repeated requests for the same collection update
     * the instance observers already hold instead of handing out a new one.
     */
    private val interactiveComponentsMap = hashMapOf<CollectionId, MutableLiveData<ArrayList<InteractiveComponent>>>()

    override fun getContentPage(pageId: String, completion: (ContentPage?, String?) -> Unit) {
        apiDefinition.getContentPage(pageId).enqueue(object : Callback<CoreContentPage> {
            override fun onResponse(call: Call<CoreContentPage>?, response: Response<CoreContentPage>?) {
                // Only an exact 200 counts as success here, while the other calls accept any 2xx
                // code; a 204 would be treated as an error.
                if (response?.code() == 200) {
                    completion(CoreTypeConverter.createContentPage(response.body()), null)
                } else {
                    // On a non-200 reply the page is null and the error body is passed to the
                    // message extension together with onFailureMessage.
                    completion(null, response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreContentPage>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Returns the collection's LiveData right away, before the request finishes; the list is
     * filled in later by the callback.
     */
    override fun getInteractiveComponents(collectionId: CollectionId): LiveData<ArrayList<InteractiveComponent>>? {
        // Creates the LiveData only on the first request for a collection, so later calls reuse
        // the existing instance.
        if (!interactiveComponentsMap.containsKey(collectionId)) {
            interactiveComponentsMap[collectionId] = MutableLiveData()
        }
        apiDefinition.getInteractiveComponents(collectionId).enqueue(object :
            Callback<ArrayList<CoreInteractiveComponent>> {
            override fun onResponse(call: Call<ArrayList<CoreInteractiveComponent>>?, response: Response<ArrayList<CoreInteractiveComponent>>?) {
                if (response?.code() == 200) {
                    response.body()?.let {
                        val componentList = CoreTypeConverter.createInteractiveComponentList(it, collectionId)
                        // Writes only when the converted list differs from the current value, so
                        // observers are not notified again with an equal list. A 200 reply with a
                        // null body leaves the value unchanged.
                        if (interactiveComponentsMap[collectionId]?.value != componentList) {
                            interactiveComponentsMap[collectionId]?.value = componentList
                        }
                    }
                } else {
                    // A non-200 reply resets the value to null, so observers see null instead of
                    // the previously loaded list.
                    interactiveComponentsMap[collectionId]?.value = null
                }
            }

            override fun onFailure(call: Call<ArrayList<CoreInteractiveComponent>>?, t: Throwable?) {
                interactiveComponentsMap[collectionId]?.value = null
            }
        })
        return interactiveComponentsMap[collectionId]
    }

    override fun emailSubscribe(email: String, completion: (String?) -> Unit) {
        // Subscribing wraps the address in a request body, whereas unsubscribing below passes the
        // raw address straight to the API.
        val body = CoreTypeConverter.createCoreSimpleValueBody(email)
        apiDefinition.emailSubscribe(body).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                val code = response?.code()
                // Any 2xx code counts as success; for example, both 200 and 204 lead to
                // completion(null).
                if (code in 200..299) {
                    completion(null)
                } else {
                    completion(response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                completion(onFailureMessage)
            }
        })
    }

    override fun emailUnSubscribe(emailAddress: String, completion: (String?) -> Unit) {
        apiDefinition.emailUnSubscribe(emailAddress).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                val code = response?.code()
                if (code in 200..299) {
                    completion(null)
                } else {
                    completion(response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                completion(onFailureMessage)
            }
        })
    }

    override fun getServerStatus(completion: (AppState?, String?) -> Unit) {
        apiDefinition.getServerStatus().enqueue(object :
            Callback<CoreAppState> {
            override fun onResponse(call: Call<CoreAppState>?, response: Response<CoreAppState>?) {
                val code = response?.code()
                if (code in 200..299) {
                    completion(CoreTypeConverter.createAppState(response?.body()), null)
                } else if (code in 500..600) {
                    completion(null, "500")
                } else {
                    completion(null, response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreAppState>?, t: Throwable?) {
                completion(null, onFailureMessage)
            }
        })
    }

    override fun sendAppRating(rateValue: Float, message: String?, completion: (String?) -> Unit) {
        // The rating value and the optional message are combined into one request body before
        // posting.
        val body = CoreTypeConverter.createCoreAppRatingData(rateValue, message)
        apiDefinition.postAppRating(body).enqueue(object :
            Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                val code = response?.code()
                if (code in 200..299) {
                    completion(null)
                } else {
                    completion(response?.errorBody().message(onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * Never reports an error to the caller: a non-2xx code, a null body or a transport failure
     * each produce an empty map.
     */
    override fun getLocalization(completion: (hashMap: HashMap<String, String>) -> Unit) {
        apiDefinition.getLocalization().enqueue(object : Callback<HashMap<String, String>> {
            override fun onResponse(
                call: Call<HashMap<String, String>>,
                response: Response<HashMap<String, String>>
            ) {
                if (response.code() in 200..299) {
                    val hashMap = response.body()
                    completion(hashMap ?: HashMap())
                } else {
                    completion(HashMap())
                }
            }

            override fun onFailure(call: Call<HashMap<String, String>>, t: Throwable) {
                completion(HashMap())
            }
        })
    }
}
