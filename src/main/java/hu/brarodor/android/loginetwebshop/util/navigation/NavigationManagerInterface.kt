/*
 * Declares the navigation contract that screens call to move around the app without depending on
 * one implementation. init takes the restored Bundle, a FragmentManager and an optional
 * NavigationListener. saveInstanceState writes into the outgoing Bundle, which matches Android's
 * save and restore cycle for activities. A group of members reports on and trims the back stacks
 * and bottom tabs. The remaining methods each open one destination, passing only typed arguments,
 * origin enums and model objects. Default argument values are declared here, and Kotlin does not
 * let overriding implementations restate them, so these defaults apply to every implementation.
 */
package hu.brarodor.android.loginetwebshop.util.navigation

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.Downloadable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Filter
import hu.brarodor.android.loginetwebshop.coreinterface.model.Interaction
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewSum
import hu.brarodor.android.loginetwebshop.coreinterface.model.SortOption
import hu.brarodor.android.loginetwebshop.enumeration.ActionAfterSaveCreditCard
import hu.brarodor.android.loginetwebshop.enumeration.AddressSelectorFragmentType
import hu.brarodor.android.loginetwebshop.enumeration.BottomNavigationType
import hu.brarodor.android.loginetwebshop.enumeration.ContentPageScreenType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointDataSourceType
import hu.brarodor.android.loginetwebshop.enumeration.DeliveryPointSelectionAction
import hu.brarodor.android.loginetwebshop.enumeration.ProductDescriptionTextFormat
import hu.brarodor.android.loginetwebshop.enumeration.VouchersScreenType
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddCommentOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.AddressesOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.CardPaymentOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.ContactInfoOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.CreditCardsOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.DateSelectorOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.DeliveryPointsOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.FeedbackOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.LoginOrigin
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin
import hu.brarodor.android.loginetwebshop.model.DiscountData
import hu.brarodor.android.loginetwebshop.model.fragmentData.ProductListFragmentData
import hu.brarodor.android.loginetwebshop.model.itemModel.orderDetail.OrderDetailReplacementProductItemModel
import hu.brarodor.android.loginetwebshop.model.itemModel.productDetail.KeyFeatureItemModel
import hu.brarodor.android.loginetwebshop.util.NavigationListener

import java.util.ArrayList

interface NavigationManagerInterface {

    /**
     * Android passes a null Bundle on first creation and a filled one after recreation, so the
     * nullable type must stay. The listener is optional as well.
     */
    fun init(savedInstanceState: Bundle?, supportFragmentManager: FragmentManager, navigationListener: NavigationListener?)

    fun clearNavigationManager()

    /**
     * The Bundle is non-null here, unlike the one init receives, because the platform always
     * supplies an outgoing state bundle.
     */
    fun saveInstanceState(outState: Bundle)

    /**
     * The step count is a plain Int, and the signature puts no bound on it, so callers must pass a
     * count that makes sense for the current stack.
     */
    fun clearBackFromFragNav(steps: Int)

    /**
     * Returns a non-null name, while the custom-stack counterpart below may return null, so
     * callers need separate handling for the two.
     */
    fun getTopFragmentNameFromFragNavStack(): String

    /**
     * Position is an Int index. The signature does not tie it to BottomNavigationType, which the
     * tab-clearing method below uses instead.
     */
    fun activateTab(position: Int)

    fun needToClearSpecificTab(type: BottomNavigationType)

    fun needToClearAllMainTabs()

    fun handleNavigationAfterLogin()

    fun changeProfileMainTab()

    /**
     * Nullable result; callers must handle null, for example when nothing has been pushed onto the
     * custom stack.
     */
    fun getTopFragmentNameFromCustomFragmentStack(): String?

    fun onBackPressed()

    fun clearCurrentMainTabStack()

    fun clearClassicBackStack()

    fun navigateToHome()

    /**
     * The origin defaults to null, so a bare navigateToLogin() call is valid.
     */
    fun navigateToLogin(loginOrigin: LoginOrigin? = null)

    /**
     * The email is optional and defaults to null, like the password screen below.
     */
    fun navigateToRegistration(email: String? = null)

    fun navigateToPassword(email: String? = null)

    /**
     * The email is nullable but has no default, so every caller must pass a value or an explicit
     * null.
     */
    fun navigateToForgottenPassword(email: String?)

    /**
     * The discount-only flag defaults to false. The sub-category method below uses the same
     * default.
     */
    fun navigateToCategory(
        categoryId: String,
        isOnlyDiscountedCategoriesAvailable: Boolean = false
    )

    fun navigateToSubCategories(
        categoryId: String,
        isOnlyDiscountedCategoriesAvailable: Boolean = false
    )

    fun navigateToMainCategories()

    fun navigateToProductList(productListFragmentData: ProductListFragmentData)

    /**
     * Every parameter has a default, so a caller can supply just the data it holds, such as a
     * Product object, a bar code or ids alone.
     */
    fun navigateToProductDetails(
        itemId: String = "",
        selectedVariantId: String = "",
        product: Product? = null,
        barCode: String? = null,
        isFromInteractiveComponent: Boolean = false
    )

    fun navigateToSearch(showKeyboard: Boolean = false)

    fun navigateToSearchNormal(showKeyboard: Boolean = false)

    fun navigateToWishList()

    fun navigateToAddItemToShoppingList(itemVariantId: String)

    /**
     * Unlike most destinations, this method needs a Context from the caller, which Android
     * requires to start an activity.
     */
    fun openYoutubeActivity(context: Context, videoId: String)

    fun navigateToCart()

    fun navigateToProfile()

    /**
     * The review list, summary and selected review id may all be null, but the write-button
     * visibility has no default and must always be given.
     */
    fun navigateToProductReviews(
        itemId: String,
        variantId: String,
        imageUrl: String,
        name: String,
        reviews: ArrayList<Review>?,
        reviewSum: ReviewSum?,
        reviewId: String?,
        isWriteReviewButtonVisible: Boolean
    )

    /**
     * All four values are required strings here, whereas the reviews screen above also takes
     * optional review data.
     */
    fun navigateToWriteReview(
        itemId: String,
        variantId: String,
        imageUrl: String,
        name: String
    )

    /**
     * The comment text defaults to null, so a call can supply the origin alone.
     */
    fun navigateToAddComment(origin: AddCommentOrigin, comment: String? = null)

    fun navigateToCheckout()

    /**
     * Rating is a plain Int, and the signature sets no range for it.
     */
    fun navigateToEditReview(
        reviewId: String,
        imageUrl: String,
        name: String,
        rating: Int,
        reviewBody: String
    )

    fun navigateToOrders()

    fun navigateToOrderDetail(order: Order)

    fun navigateToUserReviews()

    fun navigateToPaymentMethodSelector()

    /**
     * All five values are required; only the origin enum is not a String.
     */
    fun navigateToCardPaymentFragment(
        paymentPage: String,
        timeOutUrl: String,
        backUrl: String,
        orderId: String,
        origin: CardPaymentOrigin
    )

    /**
     * The order defaults to null, so the cards screen can open without an order in hand.
     */
    fun navigateToCreditCardsFragment(
        actionAfterSaveCreditCard: ActionAfterSaveCreditCard,
        creditCardsOrigin: CreditCardsOrigin,
        order: Order? = null
    )

    fun navigateToBillingAddresses(addressesOrigin: AddressesOrigin)

    fun navigateToShippingAddresses(addressesOrigin: AddressesOrigin)

    /**
     * The contact info defaults to null, so only the origin is required.
     */
    fun navigateToContactInfo(
        origin: ContactInfoOrigin, contactInfo: PersonalInfo? = null
    )

    fun navigateToEditProfile()

    fun navigateToSocialAccounts()

    fun navigateToSecuritySettingsFragment()

    /**
     * The thumbnail list may be null. The selected position is an index into that list, and the
     * signature does not check it against the list's size.
     */
    fun openGalleryFragment(thumbnailUrls: ArrayList<String>?, selectedImagePosition: Int)

    fun navigateToCheckoutSummary()

    fun navigateToAddShippingAddress(addressesOrigin: AddressesOrigin)

    fun navigateToEditShippingAddress(
        addressId: String,
        isSelected: Boolean,
        addressesOrigin: AddressesOrigin
    )

    fun navigateToAddBillingAddress(addressesOrigin: AddressesOrigin)

    fun navigateToEditBillingAddress(
        billingInfoId: String,
        isSelected: Boolean,
        addressesOrigin: AddressesOrigin
    )

    fun navigateToModifyCart()

    /**
     * Postcode and pickup place id both default to null. The cart items and delivery option id are
     * always required.
     */
    fun navigateToCartDifferenceFragment(
        cartItems: ArrayList<CartItem>,
        deliveryOptionId: String,
        postcode: String? = null,
        pickupPlaceId: String? = null
    )

    /**
     * Takes its own FragmentManager instead of relying on the one given to init, plus nullable
     * filter and sort lists.
     */
    fun navigateToFilter(
        fragmentManager: FragmentManager,
        productListClientData: ProductListClientData?,
        allowedFilter: ArrayList<Filter>?,
        sortOptions: ArrayList<SortOption>?,
        isForceDiscountedVisible: Boolean
    )

    /**
     * All three parameters are optional, and silent login defaults to false.
     */
    fun navigateToChangePassword(
        email: String? = null,
        password: String? = null,
        silentLoginNeeded: Boolean = false
    )

    fun navigateToLoyaltyCard()

    fun navigateToPlayStore(context: Context)

    fun navigateToSessionSelector()

    fun navigateToDeleteUser()

    fun navigateToLanguageOptions()

    /**
     * The product id defaults to null, so the stores screen can open without a product filter.
     */
    fun navigateToStoresFragment(productId: String? = null)

    fun navigateToStoreDetailFragment(deliveryPoint: DeliveryPoint)

    fun navigateToSelectProductToCompareFragment()

    /**
     * The Context is nullable here, unlike the Context parameters of the YouTube and Play Store
     * methods.
     */
    fun navigateToCompare(context: Context?, productListClientData: ProductListClientData? = null)

    fun navigateToAddressSelector(origin: AddressSelectorFragmentType)

    fun navigateToEditLoyaltyCard(hasCard: Boolean)

    fun navigateToDermocosmetics()

    fun navigateToShoppingLists()

    fun navigateToShoppingListDetail(listId: String)

    fun navigateToCombinedUserList()

    fun navigateToProductDownloadableContent(
        imageUrl: String,
        name: String,
        downloadables: ArrayList<Downloadable>
    )

    fun navigateToReplacementProductsFragment(
        mainProductName: String,
        quantity: String?,
        replacementProducts: ArrayList<OrderDetailReplacementProductItemModel>?
    )

    fun navigateToContacts()

    /**
     * The checkout-flow flag defaults to false, so callers outside checkout can omit it.
     */
    fun navigateToVouchers(type: VouchersScreenType, isInCheckoutFlow: Boolean = false)

    fun navigateToQRCodeFragment(qrCode: String? = null)

    fun navigateToProductKeyfeatures(
        title: String?,
        imageUrl: String?,
        itemName: String?,
        keyfeatureItems: ArrayList<KeyFeatureItemModel>?
    )

    fun navigateToProductDescription(
        title: String?,
        imageUrl: String?,
        itemName: String,
        description: String?,
        descriptionType: ProductDescriptionTextFormat?
    )

    /**
     * The selected city defaults to null, so only the origin is mandatory.
     */
    fun navigateToTimeFrame(origin: TimeFrameOrigin, selectedCity: String? = null)

    fun navigateToDateSelector(origin: DateSelectorOrigin)

    /**
     * Page id and page URL both default to null, so a call may pass just the screen type.
     */
    fun navigateToContentPage(
        type: ContentPageScreenType,
        pageId: String? = null,
        pageUrl: String? = null
    )

    fun navigateToDiscounts(discountData: DiscountData)

    fun navigateToLandingPage(
        title: String?,
        imageUrl: String?,
        description: String?,
        buttonText: String?,
        interactionAction: Interaction?
    )

    /**
     * The list, map and pager methods below share this exact parameter list and defaults. A change
     * to one should be mirrored in the other two so that calls stay interchangeable.
     */
    fun navigateToDeliveryPointsList(
        delCompId: String? = null,
        deliveryPointsOrigin: DeliveryPointsOrigin? = null,
        action: DeliveryPointSelectionAction = DeliveryPointSelectionAction.SELECT_POINT_FOR_CHECKOUT,
        type: DeliveryPointDataSourceType = DeliveryPointDataSourceType.DELIVERY_POINTS
    )

    fun navigateToDeliveryPointsMap(
        delCompId: String? = null,
        deliveryPointsOrigin: DeliveryPointsOrigin? = null,
        action: DeliveryPointSelectionAction = DeliveryPointSelectionAction.SELECT_POINT_FOR_CHECKOUT,
        type: DeliveryPointDataSourceType = DeliveryPointDataSourceType.DELIVERY_POINTS
    )

    fun navigateToDeliveryPointPager(
        delCompId: String? = null,
        deliveryPointsOrigin: DeliveryPointsOrigin? = null,
        action: DeliveryPointSelectionAction = DeliveryPointSelectionAction.SELECT_POINT_FOR_CHECKOUT,
        type: DeliveryPointDataSourceType = DeliveryPointDataSourceType.DELIVERY_POINTS
    )

    /**
     * Takes the target CheckoutFlowState instead of a step count, unlike clearBackFromFragNav.
     */
    fun stepBackInCheckoutFlow(destination: CheckoutFlowState)

    fun navigateToDeliveryMethodListSelector()

    /**
     * Both the origin and a non-null Order are required.
     */
    fun navigateToFeedback(origin: FeedbackOrigin, order: Order)

    /**
     * The origin is nullable but has no default, so callers must pass it explicitly.
     */
    fun navigateToDeliveryMethodSelectorPagerFragment(origin: TimeFrameOrigin?)

    /**
     * The image URL and description default to null; only the category id is required.
     */
    fun navigateToCategoryById(
        categoryId: String,
        imageUrl: String? = null,
        description: String? = null
    )

    fun navigateToAddressPager()

    fun navigateToCreditCard()
}
