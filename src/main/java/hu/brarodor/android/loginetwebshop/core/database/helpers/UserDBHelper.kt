/*
 * Keeps the one stored user record in step with the app's edits by reading it, changing one part
 * and saving it again. Public methods return at once, and their work runs on a single-lane IO
 * dispatcher. Several methods edit the user here, while others pass their arguments to
 * package-level functions of the same name. getUser is the only read path: it reads through
 * readUser and calls its callback on the main thread.
 */
package hu.brarodor.android.loginetwebshop.core.database.helpers

import hu.brarodor.android.loginetwebshop.core.model.CoreBillingAddress
import hu.brarodor.android.loginetwebshop.core.model.CoreOrderList
import hu.brarodor.android.loginetwebshop.core.model.CorePersonalInfo
import hu.brarodor.android.loginetwebshop.core.model.CoreReview
import hu.brarodor.android.loginetwebshop.core.model.CoreShippingAddress
import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingList
import hu.brarodor.android.loginetwebshop.core.model.CoreUser
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every mutator launches its own coroutine and returns at once, so callers cannot wait for the
 * write. Each one reads the single stored user, changes it in memory and writes the whole user
 * back with insertUser. They run one at a time, in call order, so a later write never starts
 * from a user read before an earlier write.
 */
object UserDBHelper {

    /**
     * The scope used only by getUser, so its completion runs on the main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * limitedParallelism(1) lets at most one coroutine run on this dispatcher at a time, which is
     * how the mutators are serialized.
     */
    private val ioDispatcher = Dispatchers.IO.limitedParallelism(1)
    private val ioScope = CoroutineScope(ioDispatcher)

    fun saveUser(user: CoreUser?) {
        // A null user is dropped silently and nothing is written.
        user ?: return
        ioScope.launch {
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun editUserReview(review: CoreReview?) {
        ioScope.launch {
            // The fully qualified name calls the package-level function. An unqualified call would
            // resolve to this member, since members win over top-level functions. The other
            // forwarding methods below work the same way.
            hu.brarodor.android.loginetwebshop.core.database.helpers.editUserReview(review)
        }
    }

    fun deleteUserReview(reviewId: String) {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.deleteUserReview(reviewId)
        }
    }

    fun updatePersonalInfo(corePersonalInfo: CorePersonalInfo?, vatCode: String?) {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.updatePersonalInfo(corePersonalInfo, vatCode)
        }
    }

    fun addAddress(coreAddress: CoreShippingAddress?) {
        ioScope.launch {
            // The user is read before the argument is checked, so a null address still costs one
            // read but no write.
            val user = readUser()
            user ?: return@launch
            coreAddress ?: return@launch
            if (user.deliveryAddresses != null) {
                // Appends without checking for an existing addressId. Adding the same address
                // twice stores two entries.
                user.deliveryAddresses?.add(coreAddress)
            } else {
                user.deliveryAddresses = arrayListOf(coreAddress)
            }
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun updateAddress(coreAddress: CoreShippingAddress?) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            coreAddress ?: return@launch
            // A matching addressId is replaced in place. For example, [A1, A2] updated with a new
            // A2 keeps A2 at index 1. If nothing matches, the list is unchanged, but the user is
            // still written back.
            if (user.deliveryAddresses != null) {
                val index = user.deliveryAddresses?.indexOfFirst {
                    it.addressId == coreAddress.addressId
                } ?: -1
                if (index >= 0) {
                    user.deliveryAddresses?.set(index, coreAddress)
                }
            } else {
                // With no address list yet, the address becomes its only entry, just as in
                // addAddress.
                user.deliveryAddresses = arrayListOf(coreAddress)
            }
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun updateDefaultAddressId(addressId: String?) {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.updateDefaultAddressId(addressId)
        }
    }

    fun deleteAddress(addressId: String) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            // A null or empty list returns before any write.
            if (user.deliveryAddresses.isNullOrEmpty()) {
                return@launch
            }

            // The explicit iterator lets matching entries be removed while walking the list. It
            // removes every entry with that id, not just the first.
            val iterator = user.deliveryAddresses?.iterator()
            while (iterator?.hasNext() == true) {
                val item = iterator.next()
                if (item.addressId == addressId) {
                    iterator.remove()
                }
            }

            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun addBillingInfo(coreBillingAddress: CoreBillingAddress?) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            coreBillingAddress ?: return@launch

            // Same append-or-create pattern as addAddress, applied to billing addresses.
            if (user.billingAddresses != null) {
                user.billingAddresses?.add(coreBillingAddress)
            } else {
                user.billingAddresses = arrayListOf(coreBillingAddress)
            }
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun updateBillingInfo(coreBillingInfo: CoreBillingAddress?) {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.updateBillingInfo(coreBillingInfo)
        }
    }

    fun updateDefaultBillingInfoId(billingInfoId: String?) {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.updateDefaultBillingInfoId(billingInfoId)
        }
    }

    fun deleteBillingInfo(billingInfoId: String) {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.deleteBillingInfo(billingInfoId)
        }
    }

    // Orders

    fun addOrders(coreOrderList: CoreOrderList?, isInitial: Boolean) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            // If the incoming list is null, the method returns without writing.
            if (coreOrderList?.list != null) {
                if (user.orders?.list != null) {
                    // For example, stored [o1, o2] with incoming [o3] gives [o3] when isInitial is
                    // true and [o1, o2, o3] when it is false.
                    if (isInitial) {
                        user.orders?.list?.clear()
                    }
                    user.orders?.list?.addAll(coreOrderList.list!!)
                } else {
                    // This runs only when the stored list is null. With no orders object yet, an
                    // empty one is made to hold the list.
                    user.orders = (user.orders ?: CoreOrderList()).apply { list = coreOrderList.list }
                }
                RepositoryFactory.db.userDao().insertUser(user)
            }
        }
    }

    // User List

    fun addUserList(coreShoppingList: CoreShoppingList?) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            coreShoppingList ?: return@launch

            // Same append-or-create pattern as addAddress, applied to shopping lists.
            if (user.shoppingLists != null) {
                user.shoppingLists?.add(coreShoppingList)
            } else {
                user.shoppingLists = arrayListOf(coreShoppingList)
            }
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun updateUserListName(listId: String, name: String?) {
        ioScope.launch {
            // The arguments are passed as (name, listId), the reverse of this member's parameter
            // order.
            hu.brarodor.android.loginetwebshop.core.database.helpers.updateUserListName(name, listId)
        }
    }

    fun deleteUserList(listId: String) {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.deleteUserList(listId)
        }
    }

    fun updateUserLists(coreUserLists: ArrayList<CoreShoppingList>?) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            // A null or empty input is ignored, so this method cannot clear all lists. Any other
            // input replaces the whole collection.
            if (coreUserLists.isNullOrEmpty()) {
                return@launch
            }

            user.shoppingLists = coreUserLists
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun updateUserList(listId: String, coreUserList: CoreShoppingList?) {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.updateUserList(coreUserList, listId)
        }
    }

    fun removeElementFromUserList(listId: String, variantId: String) {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.removeElementFromUserList(listId, variantId)
        }
    }

    fun deleteLoyaltyCard() {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.deleteLoyaltyCard()
        }
    }

    fun deleteCreditCard(cardId: String) {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.deleteCreditCard(cardId)
        }
    }

    fun deleteUser() {
        ioScope.launch {
            hu.brarodor.android.loginetwebshop.core.database.helpers.deleteUser()
        }
    }

    /**
     * Switches to the IO dispatcher so that getUser, which launches on Main, does not run the DAO
     * read on the UI thread. A mutator is already on it, so its read and write are not split.
     */
    internal suspend fun readUser(): CoreUser? =
        withContext(ioDispatcher) {
            // Runs on the single-lane dispatcher, so a read issued by getUser waits behind any
            // queued mutator.
            RepositoryFactory.db.userDao().getUser()
        }

    /**
     * If no user is stored, completion is never called, so callers get no signal for the empty
     * case.
     */
    fun getUser(completion: (CoreUser) -> Unit) {
        uiScope.launch {
            val user = readUser()
            user ?: return@launch

            completion(user)
        }
    }
}
