/*
 * Builds the rows for a picker that adds or removes one product variant on the user's own shopping
 * lists, and sends those add and remove calls to the profile repository. The caller sets the
 * variant through initViewModel or setVariantId, then turns the cached lists into row models. The
 * loadingShoppingLists ids link the two halves: a request marks its list as loading until the
 * repository calls back, and rows built in that time show it as loading. Results go back to the
 * caller through completion callbacks.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.model.itemModel.AddItemToShoppingListItemModel
import hu.brarodor.android.loginetwebshop.util.manager.AnalyticsManager

class AddItemToShoppingListViewModel : ViewModel() {

    private val profileRepository: ProfileRepositoryInterface = RepositoryFactory.getProfileRepository()
    /**
     * Starts as the repository's cached user-made lists, and setShoppingListsLiveData can replace
     * it. Rows are built only from the value it holds at call time.
     */
    private var shoppingListsLiveData: LiveData<List<UserList>> = profileRepository.getCachedUserMadeUserLists()

    /**
     * Ids of lists with a repository request still in flight. It is a list, not a set, so two
     * pending requests on the same list add the id twice, and remove takes out one copy per
     * callback, so the list shows as loading until both requests return.
     */
    private val loadingShoppingLists = arrayListOf<String>()

    private var variantId: String? = null

    fun getShoppingListsLiveData(): LiveData<List<UserList>> = shoppingListsLiveData

    fun setShoppingListsLiveData(shoppingListsLiveData: LiveData<List<UserList>>) {
        this.shoppingListsLiveData = shoppingListsLiveData
    }

    fun getVariantId(): String? = variantId

    fun setVariantId(variantId: String?) {
        this.variantId = variantId
    }

    fun initViewModel(variantId: String?) {
        this.variantId = variantId
    }

    /**
     * Makes a new list on each call, so rows built before a request returns must be rebuilt to
     * show its result.
     */
    fun createAddItemShoppingListItemModels(): ArrayList<AddItemToShoppingListItemModel> {
        val addItemToShoppingListItemModels = arrayListOf<AddItemToShoppingListItemModel>()
        // A null LiveData value gives an empty result. Rows are ordered by list name, so lists
        // named "B" and "A" come out as A, B.
        shoppingListsLiveData.value?.sortedBy { it.name }?.forEach { list ->
            val addItemToShoppingListItemModel = AddItemToShoppingListItemModel(list.listId,
            variantId,
            isAdded(list.listItems),
            list.name,
            loadingShoppingLists.contains(list.listId))

            addItemToShoppingListItemModels.add(
                addItemToShoppingListItemModel
            )
        }
        return addItemToShoppingListItemModels
    }

    /**
     * A list counts as containing the variant when any product's defaultVariantId equals
     * variantId. A null or empty item list gives false.
     */
    private fun isAdded(listItems: ArrayList<Product>?): Boolean {
        listItems?.forEach { product ->
            if (product.defaultVariantId == variantId) {
                return true
            }
        }
        return false
    }

    fun addElementToList(listId: String, completion: (String?) -> Unit) {
        // The id must be marked before the call so rows rebuilt while the request runs show this
        // list as loading.
        loadingShoppingLists.add(listId)
        profileRepository.addElementToList(listId, variantId ?: "") { shoppingList, message ->
            loadingShoppingLists.remove(listId)
            if (message != null) {
                AnalyticsManager.logAddToShoppingList(getShoppingListsLiveData().value?.find { it.listId == listId }?.listItems?.firstOrNull { it.defaultVariantId == variantId })
                completion(message)
            }
            else {
                completion(null)
            }
        }
    }

    /**
     * Follows the same loading-id steps as addElementToList, but the list the repository returns
     * is not used.
     */
    fun removeElementFromList(listId: String, completion: (String?) -> Unit) {
        loadingShoppingLists.add(listId)
        profileRepository.removeElementFromList(listId, variantId ?: "") { _, message ->
            loadingShoppingLists.remove(listId)
            if (message != null) {
                completion(message)
            }
            else {
                completion(null)
            }
        }
    }

    fun createListToAdd(listName: String?, completion: (String?) -> Unit) {
        profileRepository.createUserDefinedList(listName, true ) {
            _, message ->
                if (message != null) {
                    completion(message)
                }
        }
    }

}
