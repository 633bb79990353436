/*
 * Declares the app's webshop REST API as a Retrofit interface: each method maps to one HTTP
 * endpoint, and Retrofit builds the request from the annotated path, query and body parameters.
 * Each method returns an unstarted Call, so nothing is sent until the caller runs execute() or
 * enqueue(), and a Call can be run only once. The endpoints cover catalogue and category trees,
 * account and login, orders and payment, shipping, addresses, shopping lists, cart, reviews and
 * content. Methods that only confirm success return ResponseBody, and others return typed models
 * decoded by whichever converter the Retrofit instance is built with.
 */
package hu.brarodor.android.loginetwebshop.core.network

import hu.brarodor.android.loginetwebshop.core.model.CoreAppRatingData
import hu.brarodor.android.loginetwebshop.core.model.CoreAppState
import hu.brarodor.android.loginetwebshop.core.model.CoreBillingAddress
import hu.brarodor.android.loginetwebshop.core.model.CoreCart
import hu.brarodor.android.loginetwebshop.core.model.CoreCategoryNode
import hu.brarodor.android.loginetwebshop.core.model.CoreChangedPassword
import hu.brarodor.android.loginetwebshop.core.model.CoreClassicLoginData
import hu.brarodor.android.loginetwebshop.core.model.CoreConfirmationEmail
import hu.brarodor.android.loginetwebshop.core.model.CoreContentPage
import hu.brarodor.android.loginetwebshop.core.model.CoreDeleteProfileData
import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryMethod
import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryPoint
import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.core.model.CoreInteractiveComponent
import hu.brarodor.android.loginetwebshop.core.model.CoreListItem
import hu.brarodor.android.loginetwebshop.core.model.CoreLoginData
import hu.brarodor.android.loginetwebshop.core.model.CoreLoyaltyCard
import hu.brarodor.android.loginetwebshop.core.model.CoreOrder
import hu.brarodor.android.loginetwebshop.core.model.CoreOrderList
import hu.brarodor.android.loginetwebshop.core.model.CoreOrderUpload
import hu.brarodor.android.loginetwebshop.core.model.CoreOrderUploadWrapper
import hu.brarodor.android.loginetwebshop.core.model.CorePaymentConfiguration
import hu.brarodor.android.loginetwebshop.core.model.CorePaymentMethod
import hu.brarodor.android.loginetwebshop.core.model.CorePrice
import hu.brarodor.android.loginetwebshop.core.model.CorePriceTier
import hu.brarodor.android.loginetwebshop.core.model.CoreProduct
import hu.brarodor.android.loginetwebshop.core.model.CoreProductList
import hu.brarodor.android.loginetwebshop.core.model.CorePushToken
import hu.brarodor.android.loginetwebshop.core.model.CoreReferencedCartItem
import hu.brarodor.android.loginetwebshop.core.model.CoreRegistrationData
import hu.brarodor.android.loginetwebshop.core.model.CoreReplacementOptionUploadData
import hu.brarodor.android.loginetwebshop.core.model.CoreReview
import hu.brarodor.android.loginetwebshop.core.model.CoreReviewList
import hu.brarodor.android.loginetwebshop.core.model.CoreSearchRecord
import hu.brarodor.android.loginetwebshop.core.model.CoreSessionStatus
import hu.brarodor.android.loginetwebshop.core.model.CoreShippingAddress
import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingList
import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingListParameter
import hu.brarodor.android.loginetwebshop.core.model.CoreSimpleValueBody
import hu.brarodor.android.loginetwebshop.core.model.CoreSocialLoginData
import hu.brarodor.android.loginetwebshop.core.model.CoreUser
import hu.brarodor.android.loginetwebshop.core.model.CoreVoucher
import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit needs a Retrofit instance to create an implementation of this interface. Relative paths
 * here resolve against that instance's base URL, so the base URL should end with a slash or its
 * last segment is dropped.
 */
interface ApiDefinition {
    @GET("status")
    fun getServerStatus(): Call<CoreAppState>

    /**
     * Both maps are added to the same query string, one after the other, so a key present in both
     * is sent twice. For example, {"page": "1"} plus {"brand": "x"} gives products?page=1&brand=x.
     * When Kotlin callers omit the second argument, it defaults to an empty map. An explicit null
     * map makes Retrofit throw when the call is built.
     */
    @GET("products")
    fun getProductList(
        @QueryMap queryParameters: HashMap<String, String>,
        @QueryMap explicitHardFilters: HashMap<String, String>? = HashMap()
    ): Call<CoreProductList>

    @GET("product_lists/{list_id}")
    fun getSpecificProductList(
        @Path("list_id") listId: String,
        @QueryMap queryParameters: HashMap<String, String>
    ): Call<CoreProductList>

    /**
     * The list_name path segment chooses which related list of the item is fetched, so a single
     * method serves every such list.
     */
    @GET("products/{item_id}/{list_name}")
    fun getRelatedProductList(
        @Path("item_id") id: String,
        @Path("list_name") listName: String,
        @QueryMap queryParameters: HashMap<String, String>
    ): Call<CoreProductList>

    @GET("products/{item_id}")
    fun getProductDetail(@Path("item_id") id: String): Call<CoreProduct>

    @GET("products/;bar_code={barCode}")
    fun getProductDetailByBarcode(@Path("barCode") barCode: String): Call<CoreProduct>

    @GET("trees/{tree_id}")
    fun getCategoryTree(@Path("tree_id") treeId: String): Call<CoreCategoryNode>

    /**
     * This method uses the same endpoint as getCategoryTree. The only difference is the added
     * query map, which the server can use to narrow the returned tree.
     */
    @GET("trees/{tree_id}")
    fun getFilteredCategoryTree(
        @Path("tree_id") treeId: String,
        @QueryMap queryParameters: HashMap<String, String>
    ): Call<CoreCategoryNode>


    @GET("me")
    fun getUser(): Call<CoreUser>

    /**
     * The body is typed Any, so the JSON shape is left to the caller's object and the converter,
     * which allows partial updates of the profile.
     */
    @PATCH("me")
    fun modifyUser(@Body any: Any): Call<ResponseBody>

    @PUT("me")
    fun createUser(@Body registrationData: CoreRegistrationData): Call<CoreLoginData>

    @DELETE("me")
    fun deleteUser(): Call<ResponseBody>


    @PUT("customer")
    fun putClassicLoginData(@Body classicLoginData: CoreClassicLoginData): Call<CoreLoginData>

    @PUT("customer")
    fun putSocialLoginData(@Body socialLoginData: CoreSocialLoginData): Call<CoreLoginData>

    @PUT("customer")
    fun putCustomer(): Call<CoreLoginData>

    @PUT("customer/password")
    fun changePassword(@Body changedPassword: CoreChangedPassword): Call<CoreLoginData>

    @PUT("customer/temporary_credential_token")
    fun putTemporaryCredentialToken(@Body confirmationEmail: CoreConfirmationEmail): Call<ResponseBody>

    /**
     * The email goes into a path segment and is percent-encoded there, so characters such as @ do
     * not break the URL.
     */
    @GET("customer/{email}/status")
    fun getEmailStatus(@Path("email") email: String) : Call<CoreSessionStatus>


    @POST("customer/god_permission")
    fun postDeleteProfilePermission(@Body deleteProfileData: CoreDeleteProfileData): Call<CoreLoginData>

    @POST("customer/push_tokens")
    fun postPushToken(@Body pushToken: CorePushToken): Call<CoreLoginData>

    @DELETE("customer")
    fun deleteCustomer(): Call<ResponseBody>

    /**
     * The response is decoded straight into a list of the SocialProviderType enum. This means the
     * converter must map each server value to one of its constants.
     */
    @GET("customer/providers")
    fun getProviders(): Call<ArrayList<SocialProviderType>>

    @DELETE("customer/providers/{provider_id}")
    fun deleteProvider(@Path("provider_id") providerId: String): Call<ResponseBody>

    @POST("customer/push_read_notes")
    fun postPushReadNotes(): Call<ResponseBody>

    /**
     * The search_type segment selects which kind of stored searches is returned. Any string is
     * passed through as given.
     */
    @GET("searches/{search_type}")
    fun getSearchRecords(@Path("search_type") searchType: String): Call<List<CoreSearchRecord>>

    /**
     * The substring is sent as a fixed query key. Each entry of the categories map becomes its own
     * extra query parameter next to it.
     */
    @GET("suggestions")
    fun getSuggestions(
        @Query("substring") substring: String,
        @QueryMap categories: HashMap<String, String>
    ): Call<ArrayList<String>>


    @GET("me/orders")
    fun getUserOrders(@QueryMap queryParameters: HashMap<String, String>): Call<CoreOrderList>

    /**
     * patchOrder, the two putOrder overloads, getOrder and deleteOrder all address the same
     * orders/{orderId} resource. patchOrder sends a partial CoreOrderUpload. putOrder sends the
     * CoreOrderUploadWrapper and returns the updated CoreOrder.
     */
    @PATCH("orders/{orderId}")
    fun patchOrder(
        @Path("orderId") orderId: String,
        @Body orderUpload: CoreOrderUpload
    ): Call<ResponseBody>

    @PUT("orders/{orderId}")
    fun putOrder(
        @Path("orderId") orderId: String,
        @Body orderUpload: CoreOrderUploadWrapper
    ): Call<CoreOrder>

    /**
     * This bodyless overload of putOrder hits the same URL with an empty body. It still expects
     * the full CoreOrder back.
     */
    @PUT("orders/{orderId}")
    fun putOrder(
        @Path("orderId") orderId: String
    ): Call<CoreOrder>

    // FEE API-k
    @PUT("orders/{orderId}/extra_fees/{feeId}")
    fun putExtraFee(
        @Path("orderId") orderId: String,
        @Path("feeId") feeId: String,
        @Body data: CorePrice
    ): Call<ResponseBody>

    /**
     * The fee is addressed by both order and fee id, the same pair that putExtraFee writes to.
     */
    @DELETE("orders/{orderId}/extra_fees/{feeId}")
    fun deleteExtraFee(
        @Path("orderId") orderId: String,
        @Path("feeId") feeId: String
    ): Call<ResponseBody>

    /**
     * The POST carries no body, so the server decides the contents of the new order and returns
     * it, including the id that the orders/{orderId} calls need.
     */
    @POST("orders")
    fun postOrder(): Call<CoreOrder>

    @GET("orders/{orderId}")
    fun getOrder(@Path("orderId") orderId: String): Call<CoreOrder>

    @DELETE("orders/{orderId}")
    fun deleteOrder(@Path("orderId") orderId: String): Call<ResponseBody>


    /**
     * paymentData is untyped because different payment methods send different payloads to the same
     * endpoint.
     */
    @PUT("orders/{orderId}/payment")
    fun putPayment(@Path("orderId") orderId: String, @Body paymentData: Any): Call<ResponseBody>

    /**
     * Optional query parameters left null are dropped from the URL by Retrofit. A call with only
     * paymentId and orderId therefore sends just order_id.
     */
    @GET("payment_methods/{paymentId}/configuration")
    fun getPaymentMethodConfiguration(
        @Path("paymentId") paymentId: String,
        @Query("order_id") orderId: String,
        @Query("card_name") cardName: String? = null,
        @Query("card_number") cardNumber: String? = null
    ): Call<CorePaymentConfiguration>

    @DELETE("payment_methods/{paymentId}/configuration")
    fun deletePaymentMethodConfiguration(
        @Path("paymentId") paymentId: String,
        @Query("order_id") orderId: String
    ): Call<ResponseBody>

    @GET("payment_methods")
    fun getPaymentMethods(@Query("order_id") orderId: String): Call<ArrayList<CorePaymentMethod>>


    @GET("shipping_methods")
    fun getShippingMethods(@Query("order_id") orderId: String): Call<ArrayList<CoreDeliveryMethod>>

    @DELETE("me/credit_cards/{cardId}")
    fun deleteCreditCard(@Path("cardId") cardId: String): Call<ResponseBody>


    /**
     * The tiers are scoped both by shipping method, in the path, and by order, in the query.
     */
    @GET("shipping_methods/{method_id}/tiers")
    fun getPriceTiers(@Path("method_id") methodId: String, @Query("order_id") orderId: String): Call<ArrayList<CorePriceTier>>


    @GET("shipping_points/{orderId}/{shippingMethodId}")
    fun getShippingPoints(
        @Path("orderId") orderId: String,
        @Path("shippingMethodId") shippingMethodId: String
    ): Call<ArrayList<CoreDeliveryPoint>>

    /**
     * A null availableVariantId omits the filter entirely, so the request goes to plain stores.
     */
    @GET("stores")
    fun getStores(@Query("available_variant_id") availableVariantId: String?): Call<ArrayList<CoreDeliveryPoint>>


    /**
     * The same null-dropping rule applies to the optional filters here. For example, orderId "5"
     * with postalCode "1000" and nothing else sends delivery_frames?order_id=5&postal_code=1000.
     */
    @GET("delivery_frames")
    fun getDeliveryFrames(
        @Query("order_id") orderId: String,
        @Query("postal_code") postalCode: String? = null,
        @Query("shipping_method_id") shippingMethodId: String? = null,
        @Query("shipping_point_id") shippingPointId: String? = null
    ): Call<ArrayList<CoreDeliveryTimeSlot>>


    @GET("me/shipping_addresses")
    fun getShippingAddresses(): Call<ArrayList<CoreShippingAddress>>

    @POST("me/shipping_addresses")
    fun addShippingAddress(@Body address: CoreShippingAddress): Call<CoreShippingAddress>

    @PATCH("me/shipping_addresses/{addressId}")
    fun modifyShippingAddress(
        @Path("addressId") addressId: String,
        @Body address: CoreShippingAddress
    ): Call<ResponseBody>

    @DELETE("me/shipping_addresses/{addressId}")
    fun deleteShippingAddress(@Path("addressId") addressId: String): Call<ResponseBody>


    @GET("me/billing_addresses")
    fun getBillingAddresses(): Call<ArrayList<CoreBillingAddress>>

    @POST("me/billing_addresses")
    fun addBillingAddress(@Body billingAddress: CoreBillingAddress): Call<CoreBillingAddress>

    @PATCH("me/billing_addresses/{addressId}")
    fun modifyBillingAddress(
        @Path("addressId") addressId: String,
        @Body billingAddress: CoreBillingAddress
    ): Call<ResponseBody>

    @DELETE("me/billing_addresses/{addressId}")
    fun deleteBillingAddress(@Path("addressId") addressId: String): Call<ResponseBody>


    @PUT("me/picture")
    @Multipart
    fun putUserPicture(@Part file: MultipartBody.Part): Call<ResponseBody>

    /**
     * The CollectionId enum value goes through Retrofit's string conversion before it is placed in
     * the path. Without a custom converter, that conversion uses toString().
     */
    @GET("interactive_component_collections/{collectionId}")
    fun getInteractiveComponents(@Path("collectionId") collectionId: CollectionId): Call<ArrayList<CoreInteractiveComponent>>


    @GET("me/shopping_lists")
    fun getUserDefinedLists(): Call<ArrayList<CoreShoppingList>>

    @POST("me/shopping_lists")
    fun createUserDefinedList(@Body shoppingListParameter: CoreShoppingListParameter): Call<CoreShoppingList>

    @GET("me/shopping_lists/{listId}")
    fun getUserListById(@Path("listId") listId: String): Call<CoreShoppingList>


    @PATCH("me/shopping_lists/{listId}")
    fun modifyUserListById(
        @Path("listId") listId: String,
        @Body userListParameter: CoreShoppingListParameter
    ): Call<ResponseBody>

    @DELETE("me/shopping_lists/{listId}")
    fun deleteListById(@Path("listId") listId: String): Call<ResponseBody>

    /**
     * The list is updated by adding a CoreListItem through POST. Removal is addressed by variantId
     * in the path instead of by a body.
     */
    @POST("me/shopping_lists/{listId}/products")
    fun addElementToList(
        @Path("listId") listId: String,
        @Body itemData: CoreListItem
    ): Call<ResponseBody>

    @DELETE("me/shopping_lists/{listId}/products/{variantId}")
    fun removeElementFromList(
        @Path("listId") listId: String,
        @Path("variantId") variantId: String
    ): Call<ResponseBody>

    @GET("me/shopping_lists/{listId}/products")
    fun getShoppingListProducts(@Path("listId") listId: String): Call<CoreProductList>


    @GET("loyalty_cards/{card_id}")
    fun getLoyaltyCard(@Path("card_id") cardId: String): Call<CoreLoyaltyCard>


    @POST("app_rating")
    fun postAppRating(@Body appRatingData: CoreAppRatingData): Call<ResponseBody>

    /**
     * The id segment is shared with getRecommendedCategories, so the same suggestion id yields
     * either products or a category tree.
     */
    @GET("suggestions/{id}/products")
    fun getRecommendedProducts(
        @Path("id") id: String,
        @QueryMap queryParameters: HashMap<String, String>
    ): Call<CoreProductList>

    @GET("suggestions/{id}/categories")
    fun getRecommendedCategories(@Path("id") id: String): Call<CoreCategoryNode>


    @GET("cart")
    fun getCart(): Call<CoreCart>


    /**
     * This method uses the same GET cart endpoint as getCart. Only the query map differs, and it
     * asks the server for a comparison view instead of the plain cart.
     */
    @GET("cart")
    fun getCartDifference(@QueryMap queryParameters: HashMap<String, String>): Call<CoreCart>


    /**
     * The PATCH sends only the given referenced items. In contrast, putCart below sends the whole
     * item list.
     */
    @PATCH("cart")
    fun patchCart(@Body referencedCartItems: ArrayList<CoreReferencedCartItem>): Call<ResponseBody>

    /**
     * A null resolveType leaves resolve_type out of the query. A value, such as 1, is sent as
     * cart?resolve_type=1.
     */
    @PUT("cart")
    fun putCart(
        @Body referencedCartItems: ArrayList<CoreReferencedCartItem>,
        @Query("resolve_type") resolveType: Int?
    ): Call<ResponseBody>

    @DELETE("cart")
    fun deleteCart(): Call<ResponseBody>


    @GET("vouchers/{voucher_code}")
    fun getVoucher(@Path("voucher_code") voucherCode: String): Call<CoreVoucher>


    /**
     * The response is a flat map of keys to strings, decoded straight into a HashMap.
     */
    @GET("localization")
    fun getLocalization(): Call<HashMap<String, String>>


    @GET("content_pages/{pageId}")
    fun getContentPage(@Path("pageId") pageId: String): Call<CoreContentPage>


    @POST("subscriptions")
    fun emailSubscribe(@Body simpleValueBody: CoreSimpleValueBody): Call<ResponseBody>

    /**
     * Unsubscribing addresses the subscription by the email in the path, whereas subscribing sends
     * the value in a CoreSimpleValueBody.
     */
    @DELETE("subscriptions/{email}")
    fun emailUnSubscribe(@Path("email") email: String): Call<ResponseBody>


    @GET("me/reviews")
    fun getReviews(): Call<CoreReviewList>

    @PATCH("me/reviews/{reviewId}")
    fun editReview(
        @Path("reviewId") reviewId: String,
        @Body review: CoreReview
    ): Call<CoreReview>

    /**
     * New reviews are posted under the product and variant. Edits and deletes address the stored
     * review by reviewId under me/reviews.
     */
    @POST("products/{id}/variants/{variant_id}/reviews")
    fun submitReview(
        @Path("id") id: String,
        @Path("variant_id") variantId: String,
        @Body review: CoreReview
    ): Call<ResponseBody>

    @DELETE("me/reviews/{reviewId}")
    fun deleteReview(@Path("reviewId") reviewId: String): Call<ResponseBody>

    /**
     * The replacement choice is stored per cart line, keyed by variantId.
     */
    @PUT("cart/{variantId}/selected_replacement_option")
    fun putReplacementOption(
        @Path("variantId") variantId: String,
        @Body replacementOptionUploadData: CoreReplacementOptionUploadData
    ): Call<ResponseBody>

}
