/*
 * Exposes the user's own shopping lists from the profile repository as row models and asks the
 * repository to create new lists. The LiveData is taken once in init. createShoppingListItemModels
 * reads its current value, so it gives an empty list until that LiveData holds data.
 * shoppingListsFragmentListener is lateinit, so it must be assigned before a creation fails, or
 * the error callback throws.
 */
package hu.brarodor.android.loginetwebshop.viewModel.profile

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.model.itemModel.ShoppingListItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.ui.listener.ShoppingListsFragmentListener

class ShoppingListsViewModel : ViewModel() {

    private val profileRepository = RepositoryFactory.profileRepository

    var shoppingListsLiveData: LiveData<List<UserList>>

    lateinit var shoppingListsFragmentListener: ShoppingListsFragmentListener

    init {
        shoppingListsLiveData = profileRepository.getCachedUserMadeUserLists()
    }

    fun createShoppingListItemModels(): ArrayList<ShoppingListItemModel> {
        val shoppingListItemModelList = ArrayList<ShoppingListItemModel>()
        // When the LiveData has no value yet, nothing is added. Null list names become empty
        // strings.
        shoppingListsLiveData.value?.forEach { userList ->
            shoppingListItemModelList.add(ShoppingListItemModel(userList.listId,
                    userList.name ?: "",
                    userList.userMade))
        }
        return shoppingListItemModelList
    }

    fun addShoppingList(resources: Resources,
                        listName: String) {
        // Only the failure path is handled here; success is not reported to the listener.
        profileRepository.createUserDefinedList(listName, true) { userList, message ->
            if (userList == null) {
                // Falls back to the localized unknown-error text when the repository gives no
                // message.
                shoppingListsFragmentListener.onCreateUserListError(message
                        ?: resources.getString(R.string.unknown_error))
            }
        }
    }

}
