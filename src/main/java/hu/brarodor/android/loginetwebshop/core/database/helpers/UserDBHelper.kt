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
 * back with insertUser.
 */
object UserDBHelper {

    private val uiScope = CoroutineScope(Dispatchers.Main)
    private val ioScope = CoroutineScope(Dispatchers.IO)

    fun saveUser(user: CoreUser?) {
        // A null user is ignored and nothing is written.
        user ?: return
        ioScope.launch {
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun editUserReview(review: CoreReview?) {
        ioScope.launch {
            val innerUser = readUser()

            if (innerUser?.codeList != null && innerUser.codeList?.itemList != null) {
                val elementIndex = innerUser.codeList?.itemList?.indexOfFirst {
                    it.itemId == review?.itemId
                }

                // indexOfFirst gives -1 when no item matches. element is then null and nothing is
                // saved.
                val element =
                    elementIndex?.let { if (it >= 0) innerUser.codeList?.itemList?.get(it) else null }

                if (elementIndex != null) {
                    if (element != null) {
                        element.itemReview = review?.itemReview
                        // A missing flag in the review turns adding reviews off for this item.
                        element.canAddReview = review?.canAddReview ?: false

                        // The element was already changed in place, so this puts the same object
                        // back.
                        innerUser.codeList?.itemList?.set(elementIndex, element)

                        RepositoryFactory.db.userDao().insertUser(innerUser)
                    }
                }
            }
        }
    }

    fun deleteUserReview(reviewId: String) {
        ioScope.launch {
            val innerUser = readUser()

            if (innerUser?.codeList != null && innerUser.codeList?.itemList != null) {
                val elementIndex = innerUser.codeList?.itemList?.indexOfFirst {
                    it.reviewId == reviewId
                }

                val element =
                    elementIndex?.let { if (it >= 0) innerUser.codeList?.itemList?.get(it) else null }

                if (elementIndex != null) {
                    if (element != null) {
                        element.itemReview = null
                        // Removing the review allows a new one to be added for this item.
                        element.canAddReview = true

                        innerUser.codeList?.itemList?.set(elementIndex, element)

                        RepositoryFactory.db.userDao().insertUser(innerUser)
                    }
                }
            }
        }
    }

    fun updatePersonalInfo(corePersonalInfo: CorePersonalInfo?, vatCode: String?) {
        ioScope.launch {
            val user = readUser()
            if (user?.profile != null) {
                // Dashes are stripped only for the profile numbers. The billing and delivery
                // copies below keep the raw input, for example "06-1-234" stays "06-1-234" there
                // but becomes "061234" in the profile.
                user.profile?.fax = corePersonalInfo?.fax?.replace("-", "")
                user.profile?.telephone = corePersonalInfo?.tel?.replace("-", "")
                user.profile?.firstname = corePersonalInfo?.firstName
                user.profile?.lastname = corePersonalInfo?.lastName
                val index =
                    user.billingAddresses?.indexOfFirst { it.defaultSelected == true } ?: 0
                val billingAddress = user.billingAddresses?.get(index)
                billingAddress?.billFaxNumber = corePersonalInfo?.fax
                billingAddress?.billPhone = corePersonalInfo?.tel
                billingAddress?.vatCode = vatCode
                // A null entry at this position is replaced with an empty CoreBillingAddress.
                user.billingAddresses?.set(index, billingAddress ?: CoreBillingAddress())

                // szallítási cim módositása
                val deliveryIndex =
                    user.deliveryAddresses?.indexOfFirst {
                        // The default delivery address is matched by deliveryAddressId.
                        it.deliveryAddressId == user.defaultDeliveryAddtessId
                    } ?: 0
                val deliveryAddress = user.deliveryAddresses?.get(deliveryIndex)
                deliveryAddress?.billPhone = corePersonalInfo?.tel
                deliveryAddress?.billFaxNumber = corePersonalInfo?.fax
                deliveryAddress?.firstname = corePersonalInfo?.firstName
                deliveryAddress?.lastname = corePersonalInfo?.lastName
                user.deliveryAddresses?.set(deliveryIndex, deliveryAddress ?: CoreShippingAddress())
                RepositoryFactory.db.userDao().insertUser(user)
            }
        }
    }

    fun addAddress(coreAddress: CoreShippingAddress?) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            coreAddress ?: return@launch
            if (user.deliveryAddresses != null) {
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
            if (user.deliveryAddresses != null) {
                val index = user.deliveryAddresses?.indexOfFirst {
                    it.addressId == coreAddress.addressId
                } ?: -1
                // An unknown addressId leaves the list unchanged, but the user is still re-saved.
                if (index >= 0) {
                    user.deliveryAddresses?.set(index, coreAddress)
                }
            } else {
                // With no list yet, the address becomes the only entry whatever its id is.
                user.deliveryAddresses = arrayListOf(coreAddress)
            }
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun updateDefaultAddressId(addressId: String?) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            val index = user.deliveryAddresses?.indexOfFirst { it.addressId == addressId } ?: 0

            // The lookup uses addressId, but the stored default is the entry's deliveryAddressId.
            user.defaultDeliveryAddtessId = user.deliveryAddresses?.get(index)?.deliveryAddressId
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun deleteAddress(addressId: String) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            // Nothing is written when there are no addresses to delete.
            if (user.deliveryAddresses.isNullOrEmpty()) {
                return@launch
            }

            // Removing through the iterator drops every entry with a matching id during the loop
            // without a ConcurrentModificationException.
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
            val user = readUser()
            user ?: return@launch
            coreBillingInfo ?: return@launch
            if (user.billingAddresses != null) {
                val index = user.billingAddresses?.indexOfFirst {
                    it.billingAddressId == coreBillingInfo.billingAddressId
                } ?: -1
                if (index >= 0) {
                    user.billingAddresses?.set(index, coreBillingInfo)
                }
            } else {
                user.billingAddresses = arrayListOf(coreBillingInfo)
            }
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun updateDefaultBillingInfoId(billingInfoId: String?) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            val index = user.billingAddresses?.indexOfFirst { it.billingAddressId == billingInfoId }
                ?: 0

            user.defaultBillingAddressId =
                user.billingAddresses?.get(index)?.billingAddressId
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun deleteBillingInfo(billingInfoId: String) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            if (user.billingAddresses.isNullOrEmpty()) {
                return@launch
            }

            val iterator = user.billingAddresses?.iterator()
            while (iterator?.hasNext() == true) {
                val item = iterator.next()
                if (item.billingAddressId == billingInfoId) {
                    iterator.remove()
                }
            }

            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    // Orders

    fun addOrders(coreOrderList: CoreOrderList?, isInitial: Boolean) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            if (coreOrderList?.list != null) {
                if (user.orders?.list != null) {
                    // With isInitial the stored orders are replaced by the new page. Otherwise the
                    // new orders are appended after the existing ones.
                    if (isInitial) {
                        user.orders?.list?.clear()
                    }
                    user.orders?.list?.addAll(coreOrderList.list!!)
                } else {
                    // This runs only when the stored list is null. The assignment takes effect
                    // only if user.orders itself is non-null.
                    user.orders?.list = coreOrderList.list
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
            val user = readUser()
            user ?: return@launch
            if (user.shoppingLists.isNullOrEmpty()) {
                return@launch
            }
            val index = user.shoppingLists?.indexOfFirst { it.userListId == listId } ?: -1
            if (index >= 0) {
                // A null name is stored as an empty string.
                user.shoppingLists?.get(index)?.listName = name ?: ""
            }

            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun deleteUserList(listId: String) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            if (user.shoppingLists.isNullOrEmpty()) {
                return@launch
            }

            val iterator = user.shoppingLists?.iterator()
            while (iterator?.hasNext() == true) {
                val item = iterator.next()
                if (item.userListId == listId) {
                    iterator.remove()
                }
            }

            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun updateUserLists(coreUserLists: ArrayList<CoreShoppingList>?) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            // A null or empty list returns without writing, so this call can replace the stored
            // shopping lists but never clear them.
            if (coreUserLists.isNullOrEmpty()) {
                return@launch
            }

            user.shoppingLists = coreUserLists
            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun updateUserList(listId: String, coreUserList: CoreShoppingList?) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            if (user.shoppingLists.isNullOrEmpty()) {
                return@launch
            }

            val index = user.shoppingLists?.indexOfFirst { it.userListId == listId } ?: -1

            if (index >= 0) {
                // A null coreUserList leaves the coroutine before insertUser, so nothing is
                // written in that case.
                user.shoppingLists?.set(index, coreUserList ?: return@launch)
            }

            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun removeElementFromUserList(listId: String, variantId: String) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            if (user.shoppingLists.isNullOrEmpty()) {
                return@launch
            }

            val index = user.shoppingLists?.indexOfFirst { it.userListId == listId } ?: -1

            if (index >= 0) {
                val items = user.shoppingLists?.get(index)?.items

                if (items.isNullOrEmpty()) {
                    return@launch
                }

                val iterator = items.listIterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.variantId == variantId) {
                        // Matching items are flagged, not removed, and every item with this
                        // variantId in the list is flagged.
                        item.isVariantRemoved = true
                    }
                }
            }

            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun deleteLoyaltyCard() {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            if (user.profile?.loyaltyCards.isNullOrEmpty()) {
                return@launch
            }

            // Only the first loyalty card is flagged with "1". The card stays in the list.
            user.profile?.loyaltyCards?.firstOrNull()?.delete = "1"

            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun deleteCreditCard(cardId: String) {
        ioScope.launch {
            val user = readUser()
            user ?: return@launch
            if (user.profile?.cartCards.isNullOrEmpty()) {
                return@launch
            }

            val index = user.profile?.cartCards?.indexOfFirst { it.cardId == cardId } ?: -1

            if (index >= 0) {
                // The card is kept and only flagged with "1". An unknown cardId leaves the cards
                // unchanged, but the user is still re-saved.
                user.profile?.cartCards?.get(index)?.delete = "1"
            }

            RepositoryFactory.db.userDao().insertUser(user)
        }
    }

    fun deleteUser() {
        ioScope.launch {
            RepositoryFactory.db.userDao().deleteUser()
        }
    }

    /**
     * Switches to the IO dispatcher so that getUser, which launches on Main, does not run the DAO
     * read on the UI thread.
     */
    private suspend fun readUser(): CoreUser? =
        withContext(Dispatchers.IO) {
            RepositoryFactory.db.userDao().getUser()
        }

    /**
     * The completion runs on the main thread, and it is never called when no user is stored.
     */
    fun getUser(completion: (CoreUser) -> Unit) {
        uiScope.launch {
            val user = readUser()
            user ?: return@launch

            completion(user)
        }
    }
}
