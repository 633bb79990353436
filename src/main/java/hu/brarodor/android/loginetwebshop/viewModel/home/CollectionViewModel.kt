/*
 * Caches one LiveData list of interactive components per collection id. The list is fetched from
 * the util repository the first time that id is requested, and the same LiveData is handed out
 * afterwards.
 */
package hu.brarodor.android.loginetwebshop.viewModel.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.coreinterface.repository.util.UtilRepositoryInterface

class CollectionViewModel : ViewModel() {

    private val repository: UtilRepositoryInterface = RepositoryFactory.getUtilRepository()

    var interactiveComponentHashMap: HashMap<CollectionId, LiveData<ArrayList<InteractiveComponent>>?>? = HashMap()

    /**
     * Adds the interactive components to the hash map
     * @param collectionId the id of the collection
     */
    fun getInteractiveComponents(collectionId: CollectionId) {
        // A missing entry, or one stored as null, triggers a fetch. A repeated call for a cached
        // id changes nothing. If the map itself is null, nothing is fetched or stored.
        if (interactiveComponentHashMap?.get(collectionId) == null) {
            interactiveComponentHashMap?.put(collectionId, repository.getInteractiveComponents(collectionId))
        }
    }

}
