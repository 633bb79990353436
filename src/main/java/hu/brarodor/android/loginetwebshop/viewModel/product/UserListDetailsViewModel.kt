/*
 * Backs a screen that shows either the wish list, one shopping list or all of the user's lists,
 * chosen by the type in fragmentData. fragmentData must be set and initLiveData called first,
 * because it replaces the LiveData fields with the repository's streams, and every later getter
 * reads their current value. The helpers then flatten the loaded lists into item models, products
 * and empty-screen texts. Edits, deletions and cart additions go through the profile repository or
 * the inherited cart helpers and report only an error message, null meaning success.
 */
package hu.brarodor.android.loginetwebshop.viewModel.product

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType
import hu.brarodor.android.loginetwebshop.enumeration.UserListScreenType
import hu.brarodor.android.loginetwebshop.model.fragmentData.UserListDetailsFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.UserListItemModel
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.util.manager.ConfigurationManager

class UserListDetailsViewModel : ProductsViewModel() {
    /**
     * Must be assigned before any method runs, since each one branches on its type or id.
     */
    lateinit var fragmentData: UserListDetailsFragmentData

    var multipleUserListLiveData: LiveData<ResponseWrapper<ArrayList<UserList>, String>> = MutableLiveData()
    var singleUserListLiveData: LiveData<ResponseWrapper<UserList, String>> = MutableLiveData()

    /**
     * Observers must attach after this call, because it swaps the field objects and anything
     * observing the placeholder MutableLiveData would never get data.
     */
    fun initLiveData() {
        when (fragmentData.type) {
            UserListScreenType.WISHLIST,
            UserListScreenType.SHOPPINGLIST -> {
                // The wish list is fetched without an id, while a shopping list is fetched by
                // fragmentData.id, with an empty string sent when the id is null.
                singleUserListLiveData = if (fragmentData.type == UserListScreenType.WISHLIST) {
                    profileRepository.getWishList()
                } else {
                    profileRepository.getUserList(fragmentData.id ?: "")
                }
            }
            UserListScreenType.ALL -> {
                multipleUserListLiveData = profileRepository.getUserLists()
            }
            else -> {}
        }
    }

    /**
     * Flattens every list into one row per item, each row tagged with the id of the list it came
     * from. For example, lists with 2 and 3 items give 5 models. A null input or a list with null
     * listItems adds nothing, so the result is never null.
     */
    fun createItemModels(resources: Resources, userLists: ArrayList<UserList>?): ArrayList<UserListItemModel> {
        val userListItemModels = arrayListOf<UserListItemModel>()

        userLists?.forEach { userList ->
            userList.listItems?.forEach { item ->
                userListItemModels.add(getUserListItemModel(resources, item, userList.listId))
            }
        }
        return userListItemModels
    }


    fun getListType(): UserListScreenType {
        return fragmentData.type
    }

    fun isLoginStateNeeded(): Boolean {
        return !userIsLoggedIn
    }

    /**
     * True only when the configured bottom navigation contains a FAVOURITES tab and this screen
     * shows the wish list.
     */
    fun isBackIconNotNeeded(): Boolean {
        return ConfigurationManager.getBottomNavigationConfigurationModel().bottomNavigationTabs.firstOrNull {
            it.bottomNavigationType == BottomNavigationType.FAVOURITES
        } != null && getListType() == UserListScreenType.WISHLIST
    }

    fun getEmptyScreenIcon(context: Context): Drawable? {
        return when (getListType()) {
            UserListScreenType.WISHLIST -> ContextCompat.getDrawable(context, R.drawable.whislist)
            UserListScreenType.SHOPPINGLIST, UserListScreenType.ALL -> ContextCompat.getDrawable(context, R.drawable.list_empty)
        }
    }

    fun getEmptyScreenDescription(resources: Resources): String {
        return when (getListType()) {
            UserListScreenType.WISHLIST -> resources.getString(R.string.add_item_to_wish_list)
            UserListScreenType.SHOPPINGLIST, UserListScreenType.ALL -> resources.getString(R.string.add_item_to_list)
        }
    }

    fun getListName(resources: Resources): String {
        return when (getListType()) {
            UserListScreenType.WISHLIST -> resources.getString(R.string.my_favourites)
            // Reads the loaded list's name, so it is empty until the data has arrived.
            UserListScreenType.SHOPPINGLIST -> singleUserListLiveData.value?.data?.name ?: ""
            UserListScreenType.ALL -> resources.getString(R.string.all_user_list)
        }
    }

    /**
     * Returns the first item whose itemId matches. In the ALL case the lists are flattened in
     * order, so an item present in several lists resolves to its copy in the earliest list.
     */
    fun findProduct(itemId: String): Product? {
        return when (getListType()) {
            UserListScreenType.WISHLIST, UserListScreenType.SHOPPINGLIST -> singleUserListLiveData.value?.data?.listItems?.firstOrNull { item -> item.itemId == itemId }
            UserListScreenType.ALL -> multipleUserListLiveData.value?.data?.flatMap { userList -> userList.listItems.orEmpty() }?.firstOrNull { item -> item.itemId == itemId }
        }
    }

    fun getProductsFromList(): ArrayList<Product>? {
        return when (getListType()) {
            // Hands back the loaded list's own listItems collection, which is null when nothing is
            // loaded.
            UserListScreenType.WISHLIST, UserListScreenType.SHOPPINGLIST -> return singleUserListLiveData.value?.data?.listItems
            // Builds a new list on each call, which is empty rather than null when the lists are
            // not loaded.
            UserListScreenType.ALL -> {
                val items = arrayListOf<Product>()
                multipleUserListLiveData.value?.data?.forEach { userList ->
                    userList.listItems?.let { items.addAll(it) }
                }
                return items
            }
        }
    }

    fun userListIsNotEmpty(): Boolean {
        return when (getListType()) {
            // True when at least one list has an item, and false while nothing is loaded.
            UserListScreenType.ALL -> multipleUserListLiveData.value?.data?.any { !it.listItems.isNullOrEmpty() } ?: false
            else -> !singleUserListLiveData.value?.data?.listItems.isNullOrEmpty()
        }
    }

    /**
     * Uses the same product selection as addAllProductToCart and checks it against the current
     * cart value.
     */
    fun isCartAdditionAvailable(itemModels: ArrayList<UserListItemModel>): Boolean {
        val addAllToCartProducts = createAddAllToCartItems(getProductsFromList(), itemModels)
        return isCartAdditionAvailable(addAllToCartProducts, cartLiveData.value)
    }

    /**
     * The repository response is dropped and only its error message is forwarded.
     */
    fun modifyUserList(newUserListTitle: String, completion: (errorMessage: String?) -> Unit) {
        profileRepository.modifyUserListById(fragmentData.id ?: "", newUserListTitle, true) { response, errorMessage ->
            completion(errorMessage)
        }
    }

    fun addAllProductToCart(resources: Resources, itemModels: ArrayList<UserListItemModel>, completion: (errorMessage: String?) -> Unit) {
        val addAllToCartProducts = createAddAllToCartItems(getProductsFromList(), itemModels)

        addProductsToCart(addAllToCartProducts, cartLiveData.value, resources) { response, errorMessage ->
            completion(errorMessage)
        }
    }

    fun deleteList(completion: (errorMessage: String?) -> Unit) {
        profileRepository.deleteListById(fragmentData.id ?: "") { errorMessage -> completion(errorMessage) }
    }

    /**
     * Changes the caller's itemModels in place, first locking and unlocking every row, then
     * removing the deleted row.
     */
    fun deleteItem(listId: String, variantId: String, itemModels: ArrayList<UserListItemModel>, completion: (UserListItemModel?, errorMessage: String?) -> Unit) {
        itemModels.forEach { item -> item.isRemovable = false } // a törlés csak egyel történhet egy időben , ezért,ha az egyiken megkezdődött, a többit addig tiltjuk, míg nem tér vissza a hívás

        profileRepository.removeElementFromList(listId, variantId) { response, errorMessage ->
            itemModels.forEach { item -> item.isRemovable = true } // a törlés csak egyel történhet egy időben , ezért,ha az egyiken megkezdődött, a többit addig tiltjuk, míg nem tér vissza a hívás , ezt itt feloldjuk

            if (errorMessage == null) {
                // A row matches on both variant and list id, because in the ALL view the same
                // variant can appear in several lists. If no row matches, completion gets null
                // with no error.
                val matchingItem = itemModels.firstOrNull { item -> item.defaultVariantId == variantId && item.listId == listId }
                matchingItem?.let { item -> itemModels.remove(item) }
                completion(matchingItem, null)
            } else {
                completion(null, errorMessage)
            }
        }
    }
}
