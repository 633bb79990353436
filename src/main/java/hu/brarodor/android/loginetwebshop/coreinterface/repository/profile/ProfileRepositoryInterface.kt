/*
 * Declares the user profile operations: the user record, shipping and billing addresses, orders,
 * vouchers, reviews, loyalty and credit cards, social providers, user lists and the profile
 * picture. Reads arrive either as LiveData to observe or through completion callbacks. Changes
 * report through callbacks carrying a nullable updated object plus a nullable status string, or
 * the status alone. Many reads have a getCached counterpart next to the version without that
 * prefix, and their type arguments differ in nullability.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.repository.profile

import android.content.ContentResolver
import android.net.Uri

import androidx.lifecycle.LiveData

import hu.brarodor.android.loginetwebshop.coreinterface.ResponseWrapper
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.BillingAddressClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PersonalInfoClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReviewClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ShippingAddressClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.UserOrdersRequestType
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeleteStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewedProduct
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserPicture
import hu.brarodor.android.loginetwebshop.coreinterface.model.Voucher

import java.io.File

interface ProfileRepositoryInterface {

    /**
     * Answers synchronously with a Boolean, whereas getCachedUser delivers its nullable User only
     * through a completion.
     */
    fun isCachedUserAvailable(): Boolean

    fun getCachedUser(completion: (user: User?) -> Unit)

    fun getUser(completion: (User?, status: String?) -> Unit)

    fun getDeliveryAddress(addressId: String): LiveData<ShippingAddress>

    fun getBillingInfo(infoId: String): LiveData<BillingAddress>

    fun getAddresses(): LiveData<List<ShippingAddress>>

    fun getBillingInfos(): LiveData<List<BillingAddress>>

    fun refreshUser(completion: (status: String?) -> Unit)

    fun resetUser()

    fun addAddress(
            shippingAddressClientData: ShippingAddressClientData,
            completion: (ShippingAddress?, status: String?) -> Unit
    )

    fun modifyAddress(
            shippingAddressClientData: ShippingAddressClientData,
            completion: (ShippingAddress?, status: String?) -> Unit
    )

    fun modifyDefaultShippingAddress(
            addressId: String,
            completion: (status: String?) -> Unit
    )

    fun modifyDefaultBillingAddress(
            billingId: String,
            completion: (status: String?) -> Unit
    )

    /**
     * The completion echoes a nullable address id beside the status, letting a caller match the
     * result to the deletion it requested.
     */
    fun deleteAddress(addressId: String, completion: (status: String?, addressId: String?) -> Unit)

    fun addBillingInfo(
            billingAddressClientData: BillingAddressClientData,
            completion: (BillingAddress?, status: String?) -> Unit
    )

    /**
     * Unlike addBillingInfo, which takes BillingAddressClientData, this takes the id and a full
     * BillingAddress model.
     */
    fun modifyBillingInfo(
            infoId: String,
            billingAddress: BillingAddress,
            completion: (BillingAddress?, status: String?) -> Unit
    )

    /**
     * As with deleteAddress, the completion returns a nullable info id beside the status.
     */
    fun deleteBillingInfo(infoId: String, completion: (status: String?, infoId: String?) -> Unit)

    fun getProfileDeleteStatus(completion: (DeleteStatus?, status: String?) -> Unit)

    fun deleteProfile(completion: (status: String?) -> Unit)

    fun modifyUserInfo(
            personalInfoClientData: PersonalInfoClientData,
            completion: (PersonalInfo?, status: String?) -> Unit
    )

    /**
     * Besides the nullable order list and status, the completion carries a non-null
     * shouldRemoveFirst flag, present even when the list is null.
     */
    fun getUserOrders(
            userOrdersRequestType: UserOrdersRequestType,
            completion: (orderList: ArrayList<Order>?, shouldRemoveFirst: Boolean, status: String?) -> Unit
    )

    fun getOrderById(orderId: String): LiveData<Order?>

    fun getVouchers(): LiveData<ArrayList<Voucher>?>

    fun getOrdersPagingRange(): String

    fun getReviews(): LiveData<ArrayList<ReviewedProduct>?>

    fun submitReview(
            itemId: String,
            variantId: String,
            reviewClientData: ReviewClientData,
            completion: (status: String?) -> Unit
    )

    fun deleteReview(reviewId: String, completion: (status: String?) -> Unit)

    fun editReview(
            reviewId: String,
            reviewClientData: ReviewClientData,
            completion: (Review?, status: String?) -> Unit
    )

    fun deleteLoyaltyCard(completion: (status: String?) -> Unit)
    fun editLoyaltyCard(cardCode: String, completion: (status: String?) -> Unit)

    fun deleteCreditCard(cardId: String, completion: (status: String?) -> Unit)

    /**
     * Both the list and its elements are nullable here, unlike getCachedUserMadeUserLists, where
     * neither is.
     */
    fun getCachedUserLists(): LiveData<List<UserList?>?>

    /**
     * Wraps a non-null ArrayList in ResponseWrapper with a String second type, while the cached
     * variant exposes the bare list.
     */
    fun getUserLists(): LiveData<ResponseWrapper<ArrayList<UserList>, String>>

    /**
     * The wish list through getUserList, so the wrapped UserList may be null there as well.
     */
    fun getWishList(): LiveData<ResponseWrapper<UserList, String>>

    fun getUserList(listId: String): LiveData<ResponseWrapper<UserList, String>>

    /**
     * Both type arguments of this wrapper are nullable, unlike those in getUserLists and
     * getUserList.
     */
    fun getProviders(): LiveData<ResponseWrapper<ArrayList<SocialProviderType>?, String?>>

    fun deleteProvider(
            socialProviderType: SocialProviderType,
            completion: (status: String?) -> Unit
    )

    /**
     * The wish list and stock reminder ids come back synchronously; the add and remove methods for
     * those two lists take only a variantId and no list id.
     */
    fun getWishListID(): String

    fun getStockReminderID(): String

    fun addElementToWishList(
            variantId: String,
            completion: (UserList?, status: String?) -> Unit
    )

    fun removeElementFromWishList(
            variantId: String,
            completion: (UserList?, status: String?) -> Unit
    )

    fun addElementToStockReminder(
            variantId: String,
            completion: (UserList?, status: String?) -> Unit
    )

    fun removeElementFromStockReminder(
            variantId: String,
            completion: (UserList?, status: String?) -> Unit
    )

    /**
     * Takes a nullable id and yields LiveData of a nullable UserList, whereas
     * getCachedStockReminder and getCachedWishList use a non-null type argument.
     */
    fun getCachedUserList(id: String?): LiveData<UserList?>

    fun getCachedUserMadeUserLists(): LiveData<List<UserList>>

    fun getCachedStockReminder(): LiveData<UserList>

    fun getCachedWishList(): LiveData<UserList>

    /**
     * userMade has no default on either create or modify, so every caller must choose it.
     */
    fun createUserDefinedList(
            name: String?,
            userMade: Boolean,
            completion: (UserList?, status: String?) -> Unit
    )

    fun modifyUserListById(
            listId: String,
            name: String?,
            userMade: Boolean,
            completion: (UserList?, status: String?) -> Unit
    )

    fun deleteListById(listId: String, completion: (status: String?) -> Unit)

    fun addElementToList(
            listId: String,
            variantId: String,
            completion: (UserList?, status: String?) -> Unit
    )

    fun removeElementFromList(
            listId: String,
            variantId: String,
            completion: (UserList?, status: String?) -> Unit
    )

    /**
     * getUserLiveData and getUserLiveDataOnly have identical signatures; nothing in the types
     * tells them apart.
     */
    fun getUserLiveData(): LiveData<User>

    fun getUserLiveDataOnly(): LiveData<User>

    fun initUser(completion: () -> Unit)

    fun getUserPicture(): LiveData<UserPicture?>

    /**
     * Returns Unit and has no callback; within this interface the picture is exposed only as
     * LiveData through getUserPicture.
     */
    fun putUserPicture(contentResolver: ContentResolver, uri: Uri, mediaFile: File)

}
