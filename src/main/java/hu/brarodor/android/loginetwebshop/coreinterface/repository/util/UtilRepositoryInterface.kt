/*
 * Declares app-wide utility operations: interactive component collections, localization, server
 * status, content pages, newsletter subscription and app rating. Each reports through a completion
 * callback, except getInteractiveComponents, which returns nullable LiveData.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.repository.util

import androidx.lifecycle.LiveData

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.coreinterface.model.AppState
import hu.brarodor.android.loginetwebshop.coreinterface.model.ContentPage
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent

interface UtilRepositoryInterface{

    fun getInteractiveComponents(collectionId: CollectionId): LiveData<ArrayList<InteractiveComponent>>?

    fun getLocalization(completion: (dictionary: HashMap<String, String>) -> Unit)

    fun getServerStatus(completion: (appState: AppState?, status: String?) -> Unit)

    fun getContentPage(pageId: String, completion: (contentPage: ContentPage?, status: String?) -> Unit)

    fun emailSubscribe(email: String, completion: (status: String?) -> Unit)

    fun emailUnSubscribe(emailAddress: String, completion: (status: String?) -> Unit)

    fun sendAppRating(rateValue: Float, message: String?, completion: (status: String?) -> Unit)
}
