/*
 * Keeps a single in-memory copy of the signed-in user in userLiveData and keeps it, the local
 * store behind UserDBHelper and the server in step for profile data: personal info, addresses,
 * billing data, reviews, cards, social providers and shopping lists. Most write methods share one
 * shape: they send an ApiDefinition request, check for one exact status code, edit the cached User
 * in place, re-post it so observers hear about the edit, mirror the change through UserDBHelper,
 * and then call the caller's completion. Read methods usually return a LiveData at once, either
 * the shared one or one mapped from userLiveData, and start a refresh that fills it later.
 * Shopping lists are also cached in userListsLiveData and in one LiveData per list id in
 * userListsMap, and list edits try to update all three places. The wish list and stock reminder
 * ids are looked up by name in the cached user's lists, so they only resolve once a user with
 * lists has been loaded.
 */
package hu.brarodor.android.loginetwebshop.core.repository.profile

import android.content.ContentResolver
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import hu.brarodor.android.loginetwebshop.core.database.helpers.UserDBHelper
import hu.brarodor.android.loginetwebshop.core.enums.QueryParameter
import hu.brarodor.android.loginetwebshop.core.model.CoreBillingAddress
import hu.brarodor.android.loginetwebshop.core.model.CoreModifyDefaultBillingAddressData
import hu.brarodor.android.loginetwebshop.core.model.CoreModifyDefaultShippingAddressData
import hu.brarodor.android.loginetwebshop.core.model.CoreModifyLoyaltyCardData
import hu.brarodor.android.loginetwebshop.core.model.CoreModifyPersonalInfoData
import hu.brarodor.android.loginetwebshop.core.model.CoreOrderList
import hu.brarodor.android.loginetwebshop.core.model.CoreReview
import hu.brarodor.android.loginetwebshop.core.model.CoreShippingAddress
import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingList
import hu.brarodor.android.loginetwebshop.core.model.CoreUser
import hu.brarodor.android.loginetwebshop.core.network.ApiDefinition
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.core.utils.message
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
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.DeleteStatusImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.UserPictureImpl
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.shared.utils.FileUtils

import java.io.File

import kotlin.jvm.internal.Ref

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository used on profile related actions/views
 */
class ProfileRepository(
    private val apiDefinition: ApiDefinition,
    private val wishListName: String,
    private val stockReminderName: String,
    val onFailureMessage: String,
    private val successfullyDeletedMessage: String
) : ProfileRepositoryInterface {

    /**
     * Page size for order history, sent as the LIMIT query value by both INITIAL and MORE_ORDERS
     * requests; it is held as a String because the query map passed to getUserOrders takes String
     * values.
     */
    private val ordersPagingRange: String = "5"

    override fun getOrdersPagingRange(): String = ordersPagingRange
    /**
     * Paging position returned by the last orders response. It is cleared on every INITIAL
     * request, and a null value after a response means the server sent no further cursor.
     */
    private var userOrderCursor: String? = null

    /**
     * These ids are resolved lazily from the cached lists by name in getWishListID() and
     * getStockReminderID(). Once set, they are returned without looking at the lists again.
     */
    private var wishListId: String? = null
    private var stockReminderId: String? = null

    /**
     * Central cache for the whole profile. Most methods below change the User it holds in place
     * and then post the same object again, because changing a field of the held object does not by
     * itself notify observers.
     */
    val userLiveData = MutableLiveData<User>()
    /**
     * True once any load path has stored a user; resetUser and a successful deleteProfile set the
     * value back to null, which makes this false again.
     */
    override fun isCachedUserAvailable(): Boolean = userLiveData.value != null
    /**
     * Orders gathered across pages. INITIAL replaces it with an empty list and later pages are
     * appended to that same list with addAll, which changes the held list without emitting a new
     * value.
     */
    private val orderListLiveData = MutableLiveData<ArrayList<Order>?>()
    /**
     * Replaced by a fresh mapped LiveData on every getReviews call; the earlier instance is not
     * reused.
     */
    private var reviewsLiveData: LiveData<ArrayList<ReviewedProduct>?> = MutableLiveData()
    private val userPictureLiveData = MutableLiveData<UserPicture?>()
    /**
     * Like reviewsLiveData, this is swapped for a new mapping of userLiveData each time
     * getVouchers runs.
     */
    private var vouchersLiveData: LiveData<ArrayList<Voucher>?> = MutableLiveData()
    /**
     * Holds either the provider list with a null error or a null list with an error message.
     * getProviders seeds it from the cached user and then overwrites it with the server result.
     */
    private val providersLiveData = MutableLiveData<ResponseWrapper<ArrayList<SocialProviderType>?, String?>>()

    /**
     * One LiveData per list id. getUserList creates each entry on first use and reuses it after
     * that, so every observer of a given list shares one instance, and the list helpers below
     * update that entry when it exists.
     */
    val userListsMap = hashMapOf<String, MutableLiveData<ResponseWrapper<UserList, String>>>()
    /**
     * Wrapper around all of the user's lists, filled by getUserLists. The delete and update
     * helpers change its inner ArrayList in place and then post the wrapper again.
     */
    private val userListsLiveData = MutableLiveData<ResponseWrapper<ArrayList<UserList>, String>>()

    /**
     * Only a 200 counts as success here. Any other status gives completion the message taken from
     * the error body, with onFailureMessage as the fallback, and a transport failure gives
     * onFailureMessage directly.
     */
    override fun refreshUser(completion: (errorMessage: String?) -> Unit) {
        apiDefinition.getUser().enqueue(object : Callback<CoreUser> {
            override fun onResponse(call: Call<CoreUser>, response: Response<CoreUser>?) {
                if (response?.code() == 200) {
                    val user = CoreTypeConverter.createUser(response.body())
                    // Comparing with != calls equals, so when the converted user matches the
                    // cached one, observers get no new emission and the local store is not
                    // rewritten.
                    if (userLiveData.value != user) {
                        userLiveData.value = user
                        // The raw CoreUser from the response is stored, not the converted User, so
                        // the local store keeps the server's model.
                        UserDBHelper.saveUser(response.body())
                    }
                    completion(null)
                } else {
                    completion(message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreUser>, t: Throwable) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * Unlike refreshUser, a 404 is also taken as success. Retrofit gives a null body for non-2xx
     * responses, so on a 404 createUser receives null, and whatever it returns is cached and
     * handed to completion with no error message.
     */
    override fun getUser(completion: (user: User?, errorMessage: String?) -> Unit) {
        apiDefinition.getUser().enqueue(object : Callback<CoreUser> {
            override fun onResponse(call: Call<CoreUser>, response: Response<CoreUser>?) {
                if (response?.code() == 200 || response?.code() == 404) {
                    val user = CoreTypeConverter.createUser(response.body())
                    if (userLiveData.value != user) {
                        userLiveData.value = user
                        UserDBHelper.saveUser(response.body())
                    }
                    completion(user, null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreUser>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Reads the cached user from the local store and fetches it from the server at the same time;
     * the Ref.BooleanRef shared by both callbacks makes sure completion runs only once.
     */
    override fun initUser(completion: () -> Unit) {
        // completion runs only once, for whichever of the cache and the network answers first
        val isCompleted = Ref.BooleanRef()

        // The cached copy counts only if it converts to a non-null user that differs from the
        // current value. An empty store or an unchanged user leaves completion to the network
        // callback.
        UserDBHelper.getUser { cachedUser ->
            val user = CoreTypeConverter.createUser(cachedUser)
            if (user != null && user != userLiveData.value && !isCompleted.element) {
                userLiveData.value = user
                isCompleted.element = true
                completion()
            }
        }
        apiDefinition.getUser().enqueue(object : Callback<CoreUser> {
            override fun onResponse(call: Call<CoreUser>, response: Response<CoreUser>?) {
                // As in getUser, 200 and 404 both replace the cached user. Any other status keeps
                // the current value but still falls through to the completion check below.
                if (response?.code() == 200 || response?.code() == 404) {
                    val user = CoreTypeConverter.createUser(response.body())
                    if (userLiveData.value != user) {
                        userLiveData.value = user
                        UserDBHelper.saveUser(response.body())
                    }
                }
                // Completion fires here whatever the status was, unless the local-store callback
                // already fired it, so callers are never left waiting after an error response.
                if (!isCompleted.element) {
                    isCompleted.element = true
                    completion()
                }
            }

            // A transport failure also releases the caller, so startup continues with whatever the
            // local store gave, or with no user at all.
            override fun onFailure(call: Call<CoreUser>, t: Throwable) {
                if (!isCompleted.element) {
                    isCompleted.element = true
                    completion()
                }
            }
        })
    }

    /**
     * Returns the shared userLiveData straight away and refreshes it in the background. Only a 200
     * changes it, and failures are dropped without any signal to the caller.
     */
    override fun getUserLiveData(): LiveData<User> {
        apiDefinition.getUser().enqueue(object : Callback<CoreUser> {
            override fun onResponse(call: Call<CoreUser>, response: Response<CoreUser>?) {
                if (response?.code() == 200) {
                    val user = CoreTypeConverter.createUser(response.body())
                    if (userLiveData.value != user) {
                        userLiveData.value = user
                        UserDBHelper.saveUser(response.body())
                    }
                }
            }

            override fun onFailure(call: Call<CoreUser>, t: Throwable) {
            }
        })

        return userLiveData
    }

    /**
     * Hands out the same shared instance without starting any request, for callers that only want
     * to watch what is already cached.
     */
    override fun getUserLiveDataOnly(): LiveData<User> =
        userLiveData

    /**
     * Reads only the local store through UserDBHelper and never contacts the server.
     */
    override fun getCachedUser(completion: (user: User?) -> Unit) {
        UserDBHelper.getUser(GetCachedUserLambda(completion))
    }

    /**
     * Builds a fresh UserPictureImpl from the cached user's picture on every call. With no cached
     * user this becomes UserPictureImpl(null).
     */
    override fun getUserPicture(): LiveData<UserPicture?> {
            userPictureLiveData.value = UserPictureImpl(userLiveData.value?.picture)
            return userPictureLiveData
        }

    /**
     * Uploads the file as a multipart form part named "upfile". Its media type comes from the
     * content resolver's MIME lookup for the uri, while the bytes are read from the given file.
     */
    override fun putUserPicture(contentResolver: ContentResolver, uri: Uri, file: File) {
        val requestFile = file.asRequestBody(FileUtils.getMimeType(contentResolver, uri).toMediaType())
        val multipartBody = MultipartBody.Part.createFormData("upfile", file.name, requestFile)
        // The picture LiveData is cleared before the upload starts. Neither upload callback sets
        // it again, so observers see null until something else refreshes it, such as the next
        // getUserPicture call.
        userPictureLiveData.value = null

        apiDefinition.putUserPicture(multipartBody).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Clears both the in-memory user and the local store copy, so isCachedUserAvailable returns
     * false afterwards and a later initUser finds no cached user.
     */
    override fun resetUser() {
        userLiveData.value = null
        UserDBHelper.deleteUser()
    }

    /**
     * The mapped LiveData emits the review list each time userLiveData emits, which means the
     * in-place edits elsewhere reach it through their postValue calls.
     */
    override fun getReviews(): LiveData<ArrayList<ReviewedProduct>?> {
            reviewsLiveData = Transformations.map(userLiveData) { user -> user?.reviews }
            return reviewsLiveData
        }

    /**
     * Emits the cached user's vouchers, or null when there is no user, and follows every later
     * emission of userLiveData.
     */
    override fun getVouchers(): LiveData<ArrayList<Voucher>?> {
            vouchersLiveData = Transformations.map(userLiveData) { user -> user?.vouchers }
            return vouchersLiveData
        }

    /**
     * Converts the client data to the server model, sends it for the given review id and, on a
     * 200, puts the server's version of the review back into the cached user.
     */
    override fun editReview(
        reviewId: String,
        reviewClientData: ReviewClientData,
        completion: (review: Review?, errorMessage: String?) -> Unit
    ) {
        val review = CoreTypeConverter.createCoreReview(reviewClientData)
        apiDefinition.editReview(reviewId, review).enqueue(object : Callback<CoreReview?> {
            override fun onResponse(call: Call<CoreReview?>, response: Response<CoreReview?>?) {
                if (response?.code() == 200) {
                    val modifiedReview = response.body()
                    val mapped = CoreTypeConverter.createReview(modifiedReview)

                    // Every cached record whose review id matches the returned review gets the
                    // converted review object put in place.
                    userLiveData.value?.reviews?.forEach { reviewRecord ->
                        if (reviewRecord.review?.reviewId == modifiedReview?.reviewId) {
                            reviewRecord.review = mapped
                        }
                    }
                    // The same User object is posted again only so that observers of userLiveData
                    // and of the mapped review LiveData are notified of the in-place change.
                    userLiveData.postValue(userLiveData.value)
                    UserDBHelper.editUserReview(modifiedReview)
                    completion(mapped, null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreReview?>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * On a 204 the cached user is refreshed in the background and its result is ignored.
     * Completion waits for the product detail refresh instead, and the error message of that
     * refresh is what the caller receives.
     */
    override fun submitReview(
        itemId: String,
        variantId: String,
        reviewClientData: ReviewClientData,
        completion: (errorMessage: String?) -> Unit
    ) {
        val review = CoreTypeConverter.createCoreReview(reviewClientData)
        apiDefinition.submitReview(itemId, variantId, review).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    // The empty lambda means errors from this user refresh never reach the caller.
                    refreshUser {
                    }
                    RepositoryFactory.productRepository.refreshProductDetail(itemId) { errorMessage ->
                        completion(errorMessage)
                    }
                } else {
                    completion(message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * On a 204 the review is removed from the cached user and the local store, and then the
     * reviewed product's details are refreshed so they no longer include it.
     */
    override fun deleteReview(reviewId: String, completion: (errorMessage: String?) -> Unit) {
        apiDefinition.deleteReview(reviewId).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    // Starts as a non-null empty string. If no cached record matches, that value
                    // is kept, so the refreshProductDetail branch still runs; completion(null)
                    // only runs when a matching record's product or itemId is null.
                    var itemId: String? = ""
                    val userReviewsList = userLiveData.value?.reviews
                    val iterator = userReviewsList?.iterator()
                    // Removing through the iterator lets all matching records be dropped during
                    // one pass. When there are several matches, the item id of the last one is the
                    // one kept.
                    while (iterator?.hasNext() == true) {
                        val reviewRecord = iterator.next()
                        if (reviewRecord.review?.reviewId == reviewId) {
                            itemId = reviewRecord.product?.itemId
                            iterator.remove()
                        }
                    }
                    UserDBHelper.deleteUserReview(reviewId)

                    if (itemId != null) {
                        RepositoryFactory.productRepository.refreshProductDetail(itemId) { errorMessage ->
                            completion(errorMessage)
                        }
                    } else {
                        completion(null)
                    }
                } else {
                    completion(message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * Sends the personal details together with company info built from the VAT code in one
     * modifyUser request, and on success updates the cached user from the submitted client data
     * instead of from any response.
     */
    override fun modifyUserInfo(
        personalInfoClientData: PersonalInfoClientData,
        completion: (personalInfo: PersonalInfo?, errorMessage: String?) -> Unit
    ) {
        val personalInfo = CoreTypeConverter.createCorePersonalInfo(personalInfoClientData)
        val companyInfo = CoreTypeConverter.createCoreCompanyInfo(personalInfoClientData.vatCode)
        val modifyUserData = CoreModifyPersonalInfoData(personalInfo = personalInfo, companyInfo = companyInfo)

        apiDefinition.modifyUser(modifyUserData).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                // Any non-null body also counts as success, so a 200 with a body is accepted
                // as well as 201 and 204.
                if (response?.code() == 201 || response?.code() == 204 || response?.body() != null) {
                    // The cached names are overwritten in place from what the caller sent, because
                    // the server's reply is not read for updated values.
                    userLiveData.value?.personalInfo?.lastName = personalInfoClientData.lastName
                    userLiveData.value?.personalInfo?.firstName = personalInfoClientData.firstName
                    // A blank phone number is stored as null, so clearing the field in the form
                    // also clears the cached number.
                    existPhoneNumber(personalInfoClientData.phoneNumber).apply {
                        userLiveData.value?.personalInfo?.phoneNumber = this
                    }
                    // The local store gets the converted personal info and the VAT code in the
                    // same form that was sent to the server.
                    UserDBHelper.updatePersonalInfo(personalInfo, companyInfo.VATCode)
                    // The User object was changed in place above, so it is posted again to notify
                    // observers.
                    userLiveData.postValue(userLiveData.value)
                    completion(CoreTypeConverter.createPersonalInfo(personalInfoClientData), null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                completion(null, onFailureMessage)
            }

            // Normalises the phone input: null or "" fails isNullOrEmpty, a whitespace-only value
            // such as "   " fails isBlank, and only a value with at least one visible character
            // such as "06 1" is returned unchanged.
            private fun existPhoneNumber(phone: String?): String? {
                return when {
                    phone.isNullOrEmpty() -> null
                    phone.isBlank() -> null
                    else -> {
                        phone
                    }
                }
            }
        })
    }

    /**
     * Maps the cached address list to the single address with this id, and emits null when there
     * is no user, no list or no match.
     */
    override fun getDeliveryAddress(addressId: String): LiveData<ShippingAddress> = Transformations.map(userLiveData) { user ->
        user?.deliveryAddresses?.firstOrNull { it.addressId == addressId }
    }

    /**
     * On a 200 the whole cached address list is replaced with the server's list and the user is
     * posted again. Failures are ignored, and every call returns a new mapped LiveData over
     * userLiveData.
     */
    override fun getAddresses(): LiveData<List<ShippingAddress>> {
        apiDefinition.getShippingAddresses().enqueue(object : Callback<ArrayList<CoreShippingAddress>> {
            override fun onResponse(
                call: Call<ArrayList<CoreShippingAddress>>,
                response: Response<ArrayList<CoreShippingAddress>>?
            ) {
                if (response?.code() == 200) {
                    userLiveData.value?.deliveryAddresses =
                        CoreTypeConverter.createShippingAddressList(response.body())
                    userLiveData.postValue(userLiveData.value)
                }
            }

            override fun onFailure(call: Call<ArrayList<CoreShippingAddress>>, t: Throwable) {
            }
        })

        return Transformations.map(userLiveData) { user ->
            user?.deliveryAddresses
        }
    }

    /**
     * Only a 201 counts as success. The address object the server returns, not the submitted one,
     * is converted, appended to the cache and passed to completion.
     */
    override fun addAddress(
        shippingAddressClientData: ShippingAddressClientData,
        completion: (shippingAddress: ShippingAddress?, errorMessage: String?) -> Unit
    ) {
        val modifyAddressData = CoreTypeConverter.createCoreShippingAddress(shippingAddressClientData)
        apiDefinition.addShippingAddress(modifyAddressData).enqueue(object : Callback<CoreShippingAddress?> {
            override fun onResponse(call: Call<CoreShippingAddress?>, response: Response<CoreShippingAddress?>?) {
                if (response?.code() == 201) {
                    val createdShippingAddress = response.body()
                    val mappedShippingAddress = CoreTypeConverter.createShippingAddress(createdShippingAddress)

                    // If the user has no address list yet, one is created that holds only the new
                    // address. When the user itself is null, both branches do nothing.
                    if (userLiveData.value?.deliveryAddresses == null) {
                        userLiveData.value?.deliveryAddresses = arrayListOf(mappedShippingAddress)
                    } else {
                        userLiveData.value?.deliveryAddresses?.add(mappedShippingAddress)
                    }
                    userLiveData.postValue(userLiveData.value)
                    // The local store receives the raw server object, so the id the server
                    // assigned is kept there as well.
                    UserDBHelper.addAddress(createdShippingAddress)

                    completion(mappedShippingAddress, null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreShippingAddress?>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * On a 204 the cached entry with the same address id is replaced by an address built from the
     * submitted client data, and the converted server model is written to the local store.
     */
    override fun modifyAddress(
        shippingAddressClientData: ShippingAddressClientData,
        completion: (shippingAddress: ShippingAddress?, errorMessage: String?) -> Unit
    ) {
        val modifyAddressData = CoreTypeConverter.createCoreShippingAddress(shippingAddressClientData)

        val addressId = shippingAddressClientData.addressId ?: ""
        apiDefinition.modifyShippingAddress(addressId, modifyAddressData).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    // The position is found by mapping the addresses to their ids and calling
                    // indexOf. If the cached list is null, index is null, but set is also skipped
                    // through the safe call, so the ?: 0 fallback never leads to a write.
                    val index = userLiveData.value?.deliveryAddresses?.map { it.addressId }
                        ?.indexOf(shippingAddressClientData.addressId)
                    val modifiedShippingAddress = CoreTypeConverter.createShippingAddress(shippingAddressClientData)
                    userLiveData.value?.deliveryAddresses?.set(index ?: 0, modifiedShippingAddress)
                    userLiveData.postValue(userLiveData.value)
                    UserDBHelper.updateAddress(modifyAddressData)
                    completion(modifiedShippingAddress, null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Uses the general modifyUser endpoint with a payload that carries only the address id. The
     * cached default id is changed in place without postValue, so observers see it only at the
     * next emission of userLiveData.
     */
    override fun modifyDefaultShippingAddress(addressId: String, completion: (errorMessage: String?) -> Unit) {
        val modifyDefaultShippingAddressData = CoreModifyDefaultShippingAddressData(addressId = addressId)
        apiDefinition.modifyUser(modifyDefaultShippingAddressData).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    userLiveData.value?.defaultDeliveryAddressId = addressId
                    UserDBHelper.updateDefaultAddressId(addressId)

                    completion(null)
                } else {
                    completion(message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * On a 204 every cached address with this id is removed in place, with no re-post. The caller
     * then gets successfullyDeletedMessage as its message and no error.
     */
    override fun deleteAddress(addressId: String, completion: (message: String?, errorMessage: String?) -> Unit) {
        apiDefinition.deleteShippingAddress(addressId).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    val addresses = userLiveData.value?.deliveryAddresses
                    val iterator = addresses?.iterator()
                    while (iterator?.hasNext() == true) {
                        val address = iterator.next()
                        if (address.addressId == addressId) {
                            iterator.remove()
                        }
                    }
                    UserDBHelper.deleteAddress(addressId)

                    completion(successfullyDeletedMessage, null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Emits the cached billing entry whose billingId equals infoId, or null when there is no user,
     * no list or no match.
     */
    override fun getBillingInfo(infoId: String): LiveData<BillingAddress> {
        return Transformations.map(userLiveData) { user ->
            user?.billingAddresses?.firstOrNull { it.billingId == infoId }
        }
    }

    /**
     * Same pattern as getAddresses: on a 200 the billing list is replaced and the user is
     * re-posted, failures are dropped, and a fresh mapped LiveData is returned on every call.
     */
    override fun getBillingInfos(): LiveData<List<BillingAddress>> {
        apiDefinition.getBillingAddresses().enqueue(object : Callback<ArrayList<CoreBillingAddress>> {
            override fun onResponse(
                call: Call<ArrayList<CoreBillingAddress>>,
                response: Response<ArrayList<CoreBillingAddress>>?
            ) {
                if (response?.code() == 200) {
                    userLiveData.value?.billingAddresses =
                        CoreTypeConverter.createBillingInfoList(response.body())
                    userLiveData.postValue(userLiveData.value)
                }
            }

            override fun onFailure(call: Call<ArrayList<CoreBillingAddress>>, t: Throwable) {
            }
        })

        return Transformations.map(userLiveData) { user ->
            user?.billingAddresses
        }
    }

    /**
     * Only a 201 counts as success. The server's created billing address is converted, appended to
     * the cached list, or used to start one if the list is null, and the raw object is also
     * written to the local store.
     */
    override fun addBillingInfo(
        billingAddressClientData: BillingAddressClientData,
        completion: (billingAddress: BillingAddress?, errorMessage: String?) -> Unit
    ) {
        val modifyBillingInfoData = CoreTypeConverter.createCoreBillingAddress(billingAddressClientData)
        apiDefinition.addBillingAddress(modifyBillingInfoData).enqueue(object : Callback<CoreBillingAddress?> {
            override fun onResponse(call: Call<CoreBillingAddress?>, response: Response<CoreBillingAddress?>?) {
                if (response?.code() == 201) {
                    val createdBillingAddress = response.body()
                    val mappedBillingAddress = CoreTypeConverter.createBillingInfo(createdBillingAddress)

                    if (userLiveData.value?.billingAddresses == null) {
                        userLiveData.value?.billingAddresses = arrayListOf(mappedBillingAddress)
                    } else {
                        userLiveData.value?.billingAddresses?.add(mappedBillingAddress)
                    }
                    userLiveData.postValue(userLiveData.value)
                    UserDBHelper.addBillingInfo(createdBillingAddress)

                    completion(mappedBillingAddress, null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreBillingAddress?>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * On a 204 the caller's own BillingAddress object is put into the cache at the index of
     * infoId, while the converted copy is what goes to the local store.
     */
    override fun modifyBillingInfo(
        infoId: String,
        billingAddress: BillingAddress,
        completion: (billingAddress: BillingAddress?, errorMessage: String?) -> Unit
    ) {
        val modifyBillingInfoData = CoreTypeConverter.createCoreBillingAddress(billingAddress)

        apiDefinition.modifyBillingAddress(infoId, modifyBillingInfoData).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    // The index lookup and the re-post run only when the cached user has a billing
                    // list. The local store update and completion run either way.
                    userLiveData.value?.billingAddresses?.let {
                        val index = it.map { billingInfo -> billingInfo.billingId }.indexOf(infoId)
                        userLiveData.value?.billingAddresses?.set(index, billingAddress)
                        userLiveData.postValue(userLiveData.value)
                    }
                    UserDBHelper.updateBillingInfo(modifyBillingInfoData)

                    completion(billingAddress, null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Sends only the billing id through modifyUser. The cached default is changed in place without
     * postValue, so observers are not notified here.
     */
    override fun modifyDefaultBillingAddress(billingId: String, completion: (errorMessage: String?) -> Unit) {
        val modifyDefaultBillingInfoData = CoreModifyDefaultBillingAddressData(billingId)
        apiDefinition.modifyUser(modifyDefaultBillingInfoData).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    userLiveData.value?.defaultBillingInfoId = billingId
                    UserDBHelper.updateDefaultBillingInfoId(billingId)

                    completion(null)
                } else {
                    completion(message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * Removes every cached billing entry with this id in place, with no re-post, then deletes it
     * from the local store and reports successfullyDeletedMessage.
     */
    override fun deleteBillingInfo(infoId: String, completion: (message: String?, errorMessage: String?) -> Unit) {
        apiDefinition.deleteBillingAddress(infoId).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    val addresses = userLiveData.value?.billingAddresses
                    val iterator = addresses?.iterator()
                    while (iterator?.hasNext() == true) {
                        val address = iterator.next()
                        if (address.billingId == infoId) {
                            iterator.remove()
                        }
                    }
                    UserDBHelper.deleteBillingInfo(infoId)

                    completion(successfullyDeletedMessage, null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                completion(null, onFailureMessage)
            }
        })
    }

    /**
     * Loads order history one page at a time. INITIAL starts over, MORE_ORDERS continues from the
     * stored cursor, and completion gets only the orders of the page just received along with a
     * flag saying whether paging has ended.
     */
    override fun getUserOrders(
        userOrdersRequestType: UserOrdersRequestType,
        completion: (orderList: ArrayList<Order>?, allOrdersReceived: Boolean, errorMessage: String?) -> Unit
    ) {
        val queryParams = hashMapOf<String, String>()

        when (userOrdersRequestType) {
            // Clearing the accumulated list and the cursor first means an INITIAL request never
            // mixes with pages from an earlier browse.
            UserOrdersRequestType.INITIAL -> {
                orderListLiveData.value = arrayListOf()
                userOrderCursor = null
                queryParams[QueryParameter.LIMIT.value] = ordersPagingRange
            }
            // The cursor is sent only when one is stored. Without it, for example before any
            // INITIAL call, the request carries only the limit and so asks for the first page
            // again.
            UserOrdersRequestType.MORE_ORDERS -> {
                userOrderCursor?.let {
                    queryParams[QueryParameter.CURSOR.value] = it
                }
                queryParams[QueryParameter.LIMIT.value] = ordersPagingRange
            }
            else -> {}
        }
        apiDefinition.getUserOrders(queryParams).enqueue(object : Callback<CoreOrderList?> {
            override fun onResponse(call: Call<CoreOrderList?>, response: Response<CoreOrderList?>?) {
                if (response?.code() == 200) {
                    val orderList = response.body()
                    // The server's cursor is stored for the next MORE_ORDERS call. For example,
                    // with a page size of 5, a page that comes back without a cursor sets
                    // accomplished to true and leaves userOrderCursor null.
                    userOrderCursor = orderList?.cursor
                    val accomplished = orderList?.cursor == null
                    val mappedOrders = CoreTypeConverter.createOrders(orderList?.list)

                    // The page is appended to the held list in place without emitting, so
                    // getOrderById mappings recompute only at the next emission of
                    // orderListLiveData. If the value is null, nothing is appended.
                    orderListLiveData.value?.addAll(mappedOrders)
                    // The flag is true only for INITIAL requests, which lets UserDBHelper tell a
                    // first page from a continuation page.
                    UserDBHelper.addOrders(orderList, userOrdersRequestType == UserOrdersRequestType.INITIAL)
                    completion(mappedOrders, accomplished, null)
                } else
                    completion(null, false, message(response?.errorBody(), onFailureMessage))
            }

            override fun onFailure(call: Call<CoreOrderList?>, t: Throwable) {
                completion(null, false, onFailureMessage)
            }
        })
    }

    /**
     * Looks the order up only among pages already loaded into orderListLiveData, and emits null if
     * it has not been fetched yet.
     */
    override fun getOrderById(orderId: String): LiveData<Order?> {
        return Transformations.map(orderListLiveData) { orderList ->
            orderList?.firstOrNull { order -> order.orderId == orderId }
        }
    }

    /**
     * On a 204 the card is removed from the cached user at the position of its cardId, the user is
     * re-posted, and the card is also deleted from the local store.
     */
    override fun deleteCreditCard(cardId: String, completion: (errorMessage: String?) -> Unit) {
        apiDefinition.deleteCreditCard(cardId).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    userLiveData.value?.creditCards?.let {
                        val index = it.map { card -> card.cardId }.indexOf(cardId)
                        userLiveData.value?.creditCards?.removeAt(index)
                        userLiveData.postValue(userLiveData.value)
                    }
                    UserDBHelper.deleteCreditCard(cardId)
                    completion(null)
                } else {
                    completion(message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * Instead of editing the cache, this starts refreshUser to fetch the updated loyalty data.
     * Completion fires straight away on the 204, without waiting for that refresh.
     */
    override fun editLoyaltyCard(cardCode: String, completion: (errorMessage: String?) -> Unit) {
        val modifyCodeData = CoreTypeConverter.createCoreLoyaltyCard(cardCode)
        val modifyLoyaltyCardData = CoreModifyLoyaltyCardData(modifyCodeData)

        apiDefinition.modifyUser(modifyLoyaltyCardData).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    refreshUser {}
                    completion(null)
                } else {
                    completion(message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * A CoreModifyLoyaltyCardData built with no argument is sent to remove the card. On a 204 the
     * cached loyalty info is set to null, re-posted and deleted from the local store.
     */
    override fun deleteLoyaltyCard(completion: (errorMessage: String?) -> Unit) {
        val deleteModifyLoyaltyCardData = CoreModifyLoyaltyCardData()

        apiDefinition.modifyUser(deleteModifyLoyaltyCardData).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    userLiveData.value?.loyaltyCardInfo = null
                    userLiveData.postValue(userLiveData.value)
                    UserDBHelper.deleteLoyaltyCard()
                    completion(null)
                } else {
                    completion(message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                completion(onFailureMessage)
            }
        })
    }

    /**
     * On a 204 completion runs first and only then is userLiveData cleared, so code inside
     * completion still sees the old user. The local store is not touched here.
     */
    override fun deleteProfile(completion: (errorMessage: String?) -> Unit) {
        apiDefinition.deleteUser().enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    completion(null)
                    userLiveData.value = null
                } else {
                    completion(message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) = completion(onFailureMessage)
        })
    }

    /**
     * Answers at once, without any request, with a status of true and no extra data.
     */
    override fun getProfileDeleteStatus(completion: (deleteStatus: DeleteStatus?, errorMessage: String?) -> Unit) {
        completion(DeleteStatusImpl(true, null), null)
    }

    /**
     * Returns the shared providers LiveData. On the first call it shows the cached user's
     * providers, copied into a new ArrayList, and every call then starts a server refresh that
     * overwrites the value.
     */
    override fun getProviders(): LiveData<ResponseWrapper<ArrayList<SocialProviderType>?, String?>> {
            if (providersLiveData.value == null)
                userLiveData.value?.providers?.let { userProviders ->
                    providersLiveData.value = ResponseWrapper(ArrayList(userProviders), null)
                }

            apiDefinition.getProviders().enqueue(object : Callback<ArrayList<SocialProviderType>>{
                override fun onResponse(
                    call: Call<ArrayList<SocialProviderType>>,
                    response: Response<ArrayList<SocialProviderType>>?
                ) {
                    if (response?.code() == 200) {
                        val socialProviderTypes = response.body()
                        // The server's list is stored on the cached user as well as in
                        // providersLiveData, so a later seed from the user starts from the same
                        // data.
                        userLiveData.value?.providers = socialProviderTypes
                        providersLiveData.value = ResponseWrapper(socialProviderTypes, null)
                    } else {
                        val errorMessage = message(response?.errorBody(), onFailureMessage)
                        providersLiveData.value = ResponseWrapper(null, errorMessage)
                    }
                }

                override fun onFailure(call: Call<ArrayList<SocialProviderType>>, t: Throwable) {
                    providersLiveData.value = ResponseWrapper(null, onFailureMessage)
                }
            })

            return providersLiveData
        }

    /**
     * The enum's toString value is used as the provider key in the request. On a 204 the provider
     * is removed from the list currently held in providersLiveData, and that list is then stored
     * on the cached user and wrapped again so observers are notified.
     */
    override fun deleteProvider(socialProviderType: SocialProviderType, completion: (errorMessage: String?) -> Unit) {
        apiDefinition.deleteProvider(socialProviderType.toString()).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    val providers = providersLiveData.value?.data
                    providers?.remove(socialProviderType)
                    userLiveData.value?.providers = providers
                    providersLiveData.value = ResponseWrapper(providers, null)
                    completion(null)
                } else {
                    completion(message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) = completion(onFailureMessage)
        })
    }

    /**
     * On a 201 the new list is converted and appended to the cached user's lists, if that
     * collection exists, and written to the local store. userListsLiveData and userListsMap are
     * not changed here.
     */
    override fun createUserDefinedList(
        name: String?,
        userMade: Boolean,
        completion: (userList: UserList?, errorMessage: String?) -> Unit
    ) {
        val coreShoppingListParameter = CoreTypeConverter.createCoreShoppingListParameter(name, userMade)

        apiDefinition.createUserDefinedList(coreShoppingListParameter).enqueue(object : Callback<CoreShoppingList?> {
            override fun onResponse(call: Call<CoreShoppingList?>, response: Response<CoreShoppingList?>?) {
                if (response?.code() == 201) {
                    val coreShoppingList = response.body()
                    val userList = CoreTypeConverter.createUserList(coreShoppingList)

                    userLiveData.value?.lists?.add(userList)
                    userLiveData.postValue(userLiveData.value)
                    UserDBHelper.addUserList(coreShoppingList)

                    completion(userList, null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreShoppingList?>, t: Throwable) = completion(null, onFailureMessage)
        })
    }

    /**
     * On a 204 the list is renamed in the cached user and in its per-id entry in userListsMap, if
     * present. The local store is renamed in any case, and completion gets null as the list when
     * the id is not cached.
     */
    override fun modifyUserListById(
        listId: String,
        name: String?,
        userMade: Boolean,
        completion: (userList: UserList?, errorMessage: String?) -> Unit
    ) {
        val coreShoppingListParameter = CoreTypeConverter.createCoreShoppingListParameter(name, userMade)

        apiDefinition.modifyUserListById(listId, coreShoppingListParameter).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    val index = userLiveData.value?.lists?.map { it.listId }?.indexOf(listId)
                    var modifiedUserList: UserList? = null
                    if (index != null && index != -1) {
                        modifiedUserList = userLiveData.value?.lists?.get(index)
                        modifiedUserList?.name = name
                        userLiveData.postValue(userLiveData.value)

                        // Renames the wrapped list inside the existing map value in place. No new
                        // value is set, so observers of that entry are not notified by this line.
                        userListsMap[listId]?.value?.data?.name = name
                    }
                    UserDBHelper.updateUserListName(listId, name)

                    completion(modifiedUserList, null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) = completion(null, onFailureMessage)
        })
    }

    /**
     * On a 204 the list is removed from the user cache, the all-lists cache and the local store.
     * Any entry for it in userListsMap is left as it is.
     */
    override fun deleteListById(listId: String, completion: (errorMessage: String?) -> Unit) {
        apiDefinition.deleteListById(listId).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    deleteListFromUserCache(listId)
                    deleteListFromUserListsCache(listId)
                    UserDBHelper.deleteUserList(listId)
                    completion(null)
                } else {
                    completion(message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) = completion(onFailureMessage)
        })
    }

    /**
     * Finds the position by mapping lists to ids and calling indexOf. When the id is not present
     * indexOf gives -1, and nothing is removed or posted.
     */
    private fun deleteListFromUserCache(listId: String?) {
        val index = userLiveData.value?.lists?.map { it.listId }?.indexOf(listId)
        if (index != null && index != -1) {
            userLiveData.value?.lists?.removeAt(index)
            userLiveData.postValue(userLiveData.value)
        }
    }

    /**
     * Same lookup as deleteListFromUserCache, applied to the list inside the userListsLiveData
     * wrapper, which is re-posted only when a list was removed.
     */
    private fun deleteListFromUserListsCache(listId: String?) {
        val index = userListsLiveData.value?.data?.map { it.listId }?.indexOf(listId)
        if (index != null && index != -1) {
            userListsLiveData.value?.data?.removeAt(index)
            userListsLiveData.postValue(userListsLiveData.value)
        }
    }

    /**
     * After the server accepts the item with a 204, the whole list is fetched again so all three
     * caches get the server's version, including the new item. Completion gets the fetched list or
     * the fetch's error.
     */
    override fun addElementToList(
        listId: String,
        variantId: String,
        completion: (userList: UserList?, errorMessage: String?) -> Unit
    ) {
        val listItem = CoreTypeConverter.createCoreListItem(variantId)

        apiDefinition.addElementToList(listId, listItem).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    // A second request is needed here because the 204 reply has no body that could
                    // be used to build the updated list.
                    getUserListById(listId) { userList, errorMessage ->
                        if (userList != null) {
                            updateListItemInUserCache(listId, userList)
                            updateListItemInUserListsCache(listId, userList)
                            updateListItemInUserListsMap(listId, userList)
                        }
                        completion(userList, errorMessage)
                    }
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) = completion(null, onFailureMessage)
        })
    }

    /**
     * Replaces the cached user's list that has the same id with the given list and re-posts the
     * user. When the id is not cached, the user is left unchanged.
     */
    fun updateListItemInUserCache(listId: String?, userList: UserList) {
        val index = userLiveData.value?.lists?.map { it.listId }?.indexOf(listId)
        if (index != null && index != -1) {
            userLiveData.value?.lists?.set(index, userList)
            userLiveData.postValue(userLiveData.value)
        }
    }

    /**
     * Replaces the matching list inside userListsLiveData and re-posts the wrapper. Nothing
     * happens if that LiveData has no data or the id is missing.
     */
    fun updateListItemInUserListsCache(listId: String?, userList: UserList) {
        val index = userListsLiveData.value?.data?.map { it.listId }?.indexOf(listId)
        if (index != null && index != -1) {
            userListsLiveData.value?.data?.set(index, userList)
            userListsLiveData.postValue(userListsLiveData.value)
        }
    }

    /**
     * Sets a new wrapper on the per-id entry, so its observers are notified. No entry is created
     * if getUserList has never been called for this id.
     */
    fun updateListItemInUserListsMap(listId: String?, userList: UserList) {
        userListsMap[listId]?.value = ResponseWrapper(userList, null)
    }

    /**
     * Fetches a single list. A 200 gives the converted list, and any other status or a failure
     * gives a message with onFailureMessage as the fallback.
     */
    private fun getUserListById(listId: String, completion: (userList: UserList?, errorMessage: String?) -> Unit) {
        apiDefinition.getUserListById(listId).enqueue(object : Callback<CoreShoppingList?> {
            override fun onResponse(call: Call<CoreShoppingList?>, response: Response<CoreShoppingList?>?) {
                if (response?.code() == 200) {
                    completion(CoreTypeConverter.createUserList(response.body()), null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreShoppingList?>, t: Throwable) = completion(null, onFailureMessage)
        })
    }

    /**
     * On a 204 the item is removed from all local caches and the local store instead of fetching
     * the list again. Completion then gets the list as it now is in the user cache, or null if
     * that list is not cached.
     */
    override fun removeElementFromList(
        listId: String,
        variantId: String,
        completion: (userList: UserList?, errorMessage: String?) -> Unit
    ) {
        apiDefinition.removeElementFromList(listId, variantId).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>?) {
                if (response?.code() == 204) {
                    deleteListItemFromUserCache(listId, variantId)
                    deleteListItemFromUserListsCache(listId, variantId)
                    deleteListItemFromUserListMap(listId, variantId)

                    UserDBHelper.removeElementFromUserList(listId, variantId)
                    val mappedUserList = userLiveData.value?.lists?.firstOrNull { it.listId == listId }
                    completion(mappedUserList, null)
                } else {
                    completion(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) = completion(null, onFailureMessage)
        })
    }

    /**
     * Removes only the first item in the list whose defaultVariantId matches. The list object is
     * set back at its own index, which changes nothing in the collection, and the user is then
     * posted so observers are notified.
     */
    private fun deleteListItemFromUserCache(listId: String, variantId: String) {
        val updatedList = userLiveData.value?.lists?.firstOrNull { it.listId == listId }
        val listItem = updatedList?.listItems?.firstOrNull { it.defaultVariantId == variantId }
        val index = userLiveData.value?.lists?.map { it.listId }?.indexOf(listId)

        if (updatedList != null && listItem != null && index != null && index != -1) {
            updatedList.listItems?.remove(listItem)
            userLiveData.value?.lists?.set(index, updatedList)
            userLiveData.postValue(userLiveData.value)
        }
    }

    /**
     * Same steps as deleteListItemFromUserCache, applied to the list held inside the
     * userListsLiveData wrapper.
     */
    private fun deleteListItemFromUserListsCache(listId: String, variantId: String) {
        val updatedList = userListsLiveData.value?.data?.firstOrNull { it.listId == listId }
        val listItem = updatedList?.listItems?.firstOrNull { it.defaultVariantId == variantId }
        val index = userListsLiveData.value?.data?.map { it.listId }?.indexOf(listId)

        if (updatedList != null && listItem != null && index != null && index != -1) {
            updatedList.listItems?.remove(listItem)
            userListsLiveData.value?.data?.set(index, updatedList)
            userListsLiveData.postValue(userListsLiveData.value)
        }
    }

    /**
     * Edits the item collection of the current map value in place. No new value is set on the
     * LiveData, so the entry's observers are not notified.
     */
    private fun deleteListItemFromUserListMap(listId: String, variantId: String) {
        val listItem = userListsMap[listId]?.value?.data?.listItems?.firstOrNull { it.defaultVariantId == variantId }
        if (userListsMap[listId]?.value?.data != null && listItem != null) {
            userListsMap[listId]?.value?.data!!.listItems?.remove(listItem)
            userListsMap[listId]?.value?.data?.listItems?.remove(listItem)
        }
    }

    /**
     * The wish list id comes from getWishListID(), which looks up the cached lists by name on first
     * use.
     */
    override fun addElementToWishList(variantId: String, completion: (userList: UserList?, errorMessage: String?) -> Unit) {
        addElementToList(getWishListID(), variantId, completion)
    }

    /**
     * Uses the same lazily found wish list id as addElementToWishList.
     */
    override fun removeElementFromWishList(variantId: String, completion: (userList: UserList?, errorMessage: String?) -> Unit) {
        removeElementFromList(getWishListID(), variantId, completion)
    }

    /**
     * The stock reminder list id is found by name from the cached lists the first time it is
     * needed, and reused after that.
     */
    override fun addElementToStockReminder(variantId: String, completion: (userList: UserList?, errorMessage: String?) -> Unit) {
        addElementToList(getStockReminderID(), variantId, completion)
    }

    /**
     * Removal from the stock reminder goes through the same list removal path, using the stored or
     * newly looked-up id.
     */
    override fun removeElementFromStockReminder(variantId: String, completion: (userList: UserList?, errorMessage: String?) -> Unit) {
        removeElementFromList(getStockReminderID(), variantId, completion)
    }

    /**
     * Shows the cached user's lists first, but only if they differ from what is already held, and
     * then asks the server. A 200 updates the local store and the cache, while errors replace the
     * data with a message.
     */
    override fun getUserLists(): LiveData<ResponseWrapper<ArrayList<UserList>, String>> {
            val cachedLists = userLiveData.value?.lists
            if (cachedLists != userListsLiveData.value?.data) {
                userListsLiveData.value = ResponseWrapper(cachedLists, null)
            }

            apiDefinition.getUserDefinedLists().enqueue(object : Callback<ArrayList<CoreShoppingList>>{
                override fun onResponse(
                    call: Call<ArrayList<CoreShoppingList>>,
                    response: Response<ArrayList<CoreShoppingList>>?
                ) {
                    if (response?.code() == 200) {
                        val userListsResponse = response.body()
                        UserDBHelper.updateUserLists(userListsResponse)

                        val userLists = CoreTypeConverter.createUserLists(userListsResponse)
                        // A new value is emitted only when the server lists differ from what is
                        // held, which saves observers from a repeated identical emission.
                        if (userListsLiveData.value?.data != userLists)
                            userListsLiveData.value = ResponseWrapper(userLists, null)
                        // The user's lists are replaced without posting userLiveData, so mappings
                        // of the user such as getCachedUserLists only see the change at the next
                        // user emission.
                        userLiveData.value?.lists = userLists
                    } else {
                        val errorMessage = message(response?.errorBody(), onFailureMessage)
                        userListsLiveData.value = ResponseWrapper(null, errorMessage)
                    }
                }

                override fun onFailure(call: Call<ArrayList<CoreShoppingList>>, t: Throwable) {
                    userListsLiveData.value = ResponseWrapper(null, onFailureMessage)
                }
            })

            return userListsLiveData
        }

    /**
     * Creates the per-id LiveData on first use, seeds it from the cached user's list and then
     * refreshes it from the server. Error responses replace the entry's data with a message.
     */
    override fun getUserList(listId: String): LiveData<ResponseWrapper<UserList, String>> {
        val userList = userLiveData.value?.lists?.firstOrNull { it.listId == listId }

        if (!userListsMap.containsKey(listId)) {
            val userListLiveData = MutableLiveData<ResponseWrapper<UserList, String>>()
            userListsMap[listId] = userListLiveData
        }

        // When the list is not cached but the entry already held data, this emits a wrapper with
        // null data and no error until the server answers.
        if (userList != userListsMap[listId]?.value?.data) {
            userListsMap[listId]?.value = ResponseWrapper(userList, null)
        }

        apiDefinition.getUserListById(listId).enqueue(object : Callback<CoreShoppingList?> {
            override fun onResponse(call: Call<CoreShoppingList?>, response: Response<CoreShoppingList?>?) {
                if (response?.code() == 200) {
                    updateListItemInUserListsMap(listId, CoreTypeConverter.createUserList(response.body()))
                } else {
                    userListsMap[listId]?.value = ResponseWrapper(null, message(response?.errorBody(), onFailureMessage))
                }
            }

            override fun onFailure(call: Call<CoreShoppingList?>, t: Throwable) {
                userListsMap[listId]?.value = ResponseWrapper(null, onFailureMessage)
            }
        })

        // The entry was put in the map above, so the fallback MutableLiveData only satisfies the
        // nullable map lookup.
        return userListsMap[listId] ?: MutableLiveData()
    }

    /**
     * The wish list id is found by name on first use, so it only resolves after the user's lists
     * are loaded.
     */
    override fun getWishList(): LiveData<ResponseWrapper<UserList, String>> =
        getUserList(getWishListID())

    override fun getCachedUserLists(): LiveData<List<UserList?>?> =
        Transformations.map(userLiveData) { user ->
            user?.lists
        }

    /**
     * Keeps only the lists the user created, leaving out the ones whose userMade flag is false,
     * such as the wish list and the stock reminder.
     */
    override fun getCachedUserMadeUserLists(): LiveData<List<UserList>> =
        Transformations.map(userLiveData) { user ->
            user?.lists?.filter { it.userMade }
        }

    /**
     * Emits the cached list with this id, and follows every later emission of userLiveData.
     */
    override fun getCachedUserList(listId: String?): LiveData<UserList?> {
        return Transformations.map(userLiveData) { user ->
            user?.lists?.firstOrNull { it.listId == listId }
        }
    }

    /**
     * Matches by name only among lists that are not user made, whereas getWishListID checks the
     * name on every list.
     */
    override fun getCachedWishList(): LiveData<UserList> =
        Transformations.map(userLiveData) { user ->
            user?.lists?.firstOrNull { !it.userMade && it.name == wishListName }
        }

    /**
     * This matches by the stored stockReminderId, which is set only after getStockReminderID() has been
     * read. The wish list, by contrast, is matched by name.
     */
    override fun getCachedStockReminder(): LiveData<UserList> =
        Transformations.map(userLiveData) { user ->
            user?.lists?.firstOrNull { !it.userMade && it.listId == stockReminderId }
        }

    /**
     * Scans every cached list without stopping early, so if several lists carry the wish list
     * name, the last one wins. If none matches, the id stays null, an empty string is returned,
     * and the next call scans again.
     */
    override fun getWishListID(): String {
            if (wishListId != null) {
                return wishListId.orEmpty()
            }
            userLiveData.value?.lists?.forEach {
                if (it.name == wishListName) {
                    wishListId = it.listId
                }
            }
            return wishListId.orEmpty()
        }

    /**
     * Works like getWishListID but with stockReminderName. After it resolves once,
     * getCachedStockReminder can match the stored id.
     */
    override fun getStockReminderID(): String {
            if (stockReminderId != null) {
                return stockReminderId.orEmpty()
            }
            userLiveData.value?.lists?.forEach {
                if (it.name == stockReminderName) {
                    stockReminderId = it.listId
                }
            }
            return stockReminderId.orEmpty()
        }
}
