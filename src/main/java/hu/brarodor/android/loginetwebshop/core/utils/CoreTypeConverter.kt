/*
 * Translates between three model families: the Core* models of the core package, the interface
 * models handed out as *Impl instances, and the *ClientData inputs callers supply. Inbound create*
 * methods walk a Core* graph from the top down, and each one hands nested objects and lists to the
 * matching smaller converter. Converting an order therefore also pulls in its cart, products,
 * variants, prices and addresses in one pass. Outbound createCore* methods go the other way and
 * build request bodies. Missing input becomes a default instead of an error: ids and names fall
 * back to empty strings, counts to zero, enums to fixed values, and every list converter returns
 * an empty list for null. The only shared state is the read-only date pattern, so calls can be
 * made in any order.
 */
package hu.brarodor.android.loginetwebshop.core.utils

import hu.brarodor.android.loginetwebshop.core.model.CoreAddress
import hu.brarodor.android.loginetwebshop.core.model.CoreAddressDetails
import hu.brarodor.android.loginetwebshop.core.model.CoreAppRatingData
import hu.brarodor.android.loginetwebshop.core.model.CoreAppState
import hu.brarodor.android.loginetwebshop.core.model.CoreAppVersion
import hu.brarodor.android.loginetwebshop.core.model.CoreBillingAddress
import hu.brarodor.android.loginetwebshop.core.model.CoreCart
import hu.brarodor.android.loginetwebshop.core.model.CoreCartInfo
import hu.brarodor.android.loginetwebshop.core.model.CoreCartItem
import hu.brarodor.android.loginetwebshop.core.model.CoreCategoryNode
import hu.brarodor.android.loginetwebshop.core.model.CoreChangedPassword
import hu.brarodor.android.loginetwebshop.core.model.CoreClassicLoginData
import hu.brarodor.android.loginetwebshop.core.model.CoreClient
import hu.brarodor.android.loginetwebshop.core.model.CoreCompanyInfo
import hu.brarodor.android.loginetwebshop.core.model.CoreConfirmationEmail
import hu.brarodor.android.loginetwebshop.core.model.CoreContentPage
import hu.brarodor.android.loginetwebshop.core.model.CoreContentPageAction
import hu.brarodor.android.loginetwebshop.core.model.CoreCoordinate
import hu.brarodor.android.loginetwebshop.core.model.CoreCreditCard
import hu.brarodor.android.loginetwebshop.core.model.CoreDeleteProfileData
import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryMethod
import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryPoint
import hu.brarodor.android.loginetwebshop.core.model.CoreDeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.core.model.CoreDiscount
import hu.brarodor.android.loginetwebshop.core.model.CoreDispersion
import hu.brarodor.android.loginetwebshop.core.model.CoreDownloadable
import hu.brarodor.android.loginetwebshop.core.model.CoreFee
import hu.brarodor.android.loginetwebshop.core.model.CoreFilter
import hu.brarodor.android.loginetwebshop.core.model.CoreFlag
import hu.brarodor.android.loginetwebshop.core.model.CoreInteraction
import hu.brarodor.android.loginetwebshop.core.model.CoreInteractiveComponent
import hu.brarodor.android.loginetwebshop.core.model.CoreItem
import hu.brarodor.android.loginetwebshop.core.model.CoreListItem
import hu.brarodor.android.loginetwebshop.core.model.CoreLoginData
import hu.brarodor.android.loginetwebshop.core.model.CoreLoose
import hu.brarodor.android.loginetwebshop.core.model.CoreLoyaltyCard
import hu.brarodor.android.loginetwebshop.core.model.CoreLoyaltyPoint
import hu.brarodor.android.loginetwebshop.core.model.CoreMergeChoice
import hu.brarodor.android.loginetwebshop.core.model.CoreMergeResponse
import hu.brarodor.android.loginetwebshop.core.model.CoreOrder
import hu.brarodor.android.loginetwebshop.core.model.CoreOrderUpload
import hu.brarodor.android.loginetwebshop.core.model.CoreOrderUploadWrapper
import hu.brarodor.android.loginetwebshop.core.model.CorePackageInfo
import hu.brarodor.android.loginetwebshop.core.model.CorePackageItem
import hu.brarodor.android.loginetwebshop.core.model.CorePayment
import hu.brarodor.android.loginetwebshop.core.model.CorePaymentConfiguration
import hu.brarodor.android.loginetwebshop.core.model.CorePaymentMethod
import hu.brarodor.android.loginetwebshop.core.model.CorePaymentObject
import hu.brarodor.android.loginetwebshop.core.model.CorePaymentTransferData
import hu.brarodor.android.loginetwebshop.core.model.CorePersonalInfo
import hu.brarodor.android.loginetwebshop.core.model.CorePrice
import hu.brarodor.android.loginetwebshop.core.model.CorePriceModifier
import hu.brarodor.android.loginetwebshop.core.model.CorePriceTier
import hu.brarodor.android.loginetwebshop.core.model.CoreProduct
import hu.brarodor.android.loginetwebshop.core.model.CoreProductList
import hu.brarodor.android.loginetwebshop.core.model.CoreProductMedia
import hu.brarodor.android.loginetwebshop.core.model.CoreProductMetaDataSection
import hu.brarodor.android.loginetwebshop.core.model.CoreProductParameter
import hu.brarodor.android.loginetwebshop.core.model.CorePushToken
import hu.brarodor.android.loginetwebshop.core.model.CoreRecentSearchRecord
import hu.brarodor.android.loginetwebshop.core.model.CoreReferencedCartItem
import hu.brarodor.android.loginetwebshop.core.model.CoreRegistrationData
import hu.brarodor.android.loginetwebshop.core.model.CoreReplacementOption
import hu.brarodor.android.loginetwebshop.core.model.CoreReplacementOptionUploadData
import hu.brarodor.android.loginetwebshop.core.model.CoreReview
import hu.brarodor.android.loginetwebshop.core.model.CoreReviewSum
import hu.brarodor.android.loginetwebshop.core.model.CoreReviewedProduct
import hu.brarodor.android.loginetwebshop.core.model.CoreSearchRecord
import hu.brarodor.android.loginetwebshop.core.model.CoreSessionStatus
import hu.brarodor.android.loginetwebshop.core.model.CoreShippingAddress
import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingList
import hu.brarodor.android.loginetwebshop.core.model.CoreShoppingListParameter
import hu.brarodor.android.loginetwebshop.core.model.CoreSimpleValueBody
import hu.brarodor.android.loginetwebshop.core.model.CoreSocialLoginData
import hu.brarodor.android.loginetwebshop.core.model.CoreSortOption
import hu.brarodor.android.loginetwebshop.core.model.CoreStockInfo
import hu.brarodor.android.loginetwebshop.core.model.CoreUser
import hu.brarodor.android.loginetwebshop.core.model.CoreVariant
import hu.brarodor.android.loginetwebshop.core.model.CoreVoucher
import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.BillingAddressClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ClassicLoginClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.CreditCardClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.OrderUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PaymentClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PaymentObjectClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.PersonalInfoClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReferencedCartItemClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.RegistrationClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReplacementOptionUploadClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ReviewClientData
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ShippingAddressClientData
import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.coreinterface.enums.CreateType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryTimeSlotStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.GenderType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReviewAvailability
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.enums.VoucherType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Address
import hu.brarodor.android.loginetwebshop.coreinterface.model.AddressDetails
import hu.brarodor.android.loginetwebshop.coreinterface.model.AppState
import hu.brarodor.android.loginetwebshop.coreinterface.model.AppVersion
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.coreinterface.model.Client
import hu.brarodor.android.loginetwebshop.coreinterface.model.CompanyInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.ContentPage
import hu.brarodor.android.loginetwebshop.coreinterface.model.ContentPageAction
import hu.brarodor.android.loginetwebshop.coreinterface.model.Coordinate
import hu.brarodor.android.loginetwebshop.coreinterface.model.CreditCard
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.coreinterface.model.Discount
import hu.brarodor.android.loginetwebshop.coreinterface.model.Dispersion
import hu.brarodor.android.loginetwebshop.coreinterface.model.Downloadable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Fee
import hu.brarodor.android.loginetwebshop.coreinterface.model.Filter
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.coreinterface.model.Interaction
import hu.brarodor.android.loginetwebshop.coreinterface.model.InteractiveComponent
import hu.brarodor.android.loginetwebshop.coreinterface.model.Item
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoginData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Loose
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyCard
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.MergeChoice
import hu.brarodor.android.loginetwebshop.coreinterface.model.MergeResponse
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PackageInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.PackageItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentTransferData
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price
import hu.brarodor.android.loginetwebshop.coreinterface.model.PriceModifier
import hu.brarodor.android.loginetwebshop.coreinterface.model.PriceTier
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductMedia
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductMetaDataSection
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductParameter
import hu.brarodor.android.loginetwebshop.coreinterface.model.RecentSearchRecord
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReplacementOption
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewSum
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewedProduct
import hu.brarodor.android.loginetwebshop.coreinterface.model.SearchRecord
import hu.brarodor.android.loginetwebshop.coreinterface.model.SelectedDeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.coreinterface.model.SessionStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.SortOption
import hu.brarodor.android.loginetwebshop.coreinterface.model.StockInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.coreinterface.model.Variant
import hu.brarodor.android.loginetwebshop.coreinterface.model.Voucher
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.AddressDetailsImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.AddressImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.AppStateImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.AppVersionImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.BillingAddressImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.CartImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.CartInfoImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.CartItemImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.CategoryNodeImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ClientImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.CompanyInfoImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ContentPageActionImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ContentPageImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.CoordinateImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.CreditCardImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.DeliveryMethodImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.DeliveryPointImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.DeliveryTimeSlotImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.DiscountImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.DispersionImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.DownloadableImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.FeeImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.FilterImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.FlagImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.InteractionImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.InteractiveComponentImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ItemImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.LoginDataImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.LooseImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.LoyaltyCardImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.LoyaltyPointImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.MergeChoiceImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.MergeResponseImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.OrderImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.PackageInfoImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.PackageItemImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.PaymentMethodImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.PaymentTransferDataImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.PersonalInfoImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.PriceImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.PriceModifierImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.PriceTierImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ProductImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ProductListImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ProductMediaImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ProductMetaDataSectionImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ProductParameterImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.RecentSearchRecordImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ReplacementOptionImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ReviewImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ReviewSumImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ReviewedProductImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.SearchRecordImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.SelectedDeliveryTimeSlotImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.SessionStatusImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.ShippingAddressImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.SortOptionImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.StockInfoImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.UserImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.UserListImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.VariantImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.VoucherImpl
import hu.brarodor.android.loginetwebshop.coreinterface.model.implementation.WebPaymentConfigurationImpl

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Stateless singleton: every function builds new objects from its arguments and keeps nothing
 * between calls. Many functions are overloads picked by the static parameter type. For example,
 * createAddress takes a CoreAddress, a ShippingAddressClientData or a BillingAddressClientData,
 * and each version copies a different set of fields, so check which overload a call resolves to.
 */
internal object CoreTypeConverter {
    /**
     * Pattern used for the delivery dates in an order upload: year-month-day, a literal T, then
     * hours, minutes, seconds and milliseconds. It has no zone field, so SimpleDateFormat writes
     * the time in the formatter's time zone, which is the JVM default unless set.
     */
    val dateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS"

    //region MERGE CHOISE RESPONSE
    fun createMergeResponse(coreMergeResponse: CoreMergeResponse?): MergeResponse {
        // A null response still yields an object. The question text becomes null and the choices
        // become an empty list, because createMergeChoicesList treats null as no answers.
        return MergeResponseImpl(
            coreMergeResponse?.questionText,
            createMergeChoicesList(coreMergeResponse?.answers)
        )
    }

    /**
     * Keeps the incoming answer order and copies each choice's text and id unchanged, with no
     * filtering or deduplication.
     */
    private fun createMergeChoicesList(coreMergeChoiceList: ArrayList<CoreMergeChoice>?): ArrayList<MergeChoice> {
        val mergeChoicesList = arrayListOf<MergeChoice>()
        coreMergeChoiceList?.let { mergeChoices ->
            mergeChoices.forEach { mergeChoice ->
                mergeChoicesList.add(
                    MergeChoiceImpl(
                        mergeChoice.answerText,
                        mergeChoice.answerId
                    )
                )
            }
        }

        return mergeChoicesList
    }

    //end region
    //region CREDIT CARD
    fun createCreditCard(creditCardClientData: CreditCardClientData?): CreditCard {
        // Maps caller-side card data to the interface model. A missing card id becomes an empty
        // string, while name, number and delete URL stay nullable. The private CoreCreditCard
        // overload below produces the same CreditCardImpl shape.
        return CreditCardImpl(
            creditCardClientData?.cardId ?: "",
            creditCardClientData?.name,
            creditCardClientData?.number,
            creditCardClientData?.deleteUrl
        )
    }

    /**
     * Reached only from createUser when the user has cards. Each element is converted with the
     * CoreCreditCard overload of createCreditCard, and null input gives an empty list.
     */
    private fun createCreditCards(coreCreditCards: ArrayList<CoreCreditCard>?): ArrayList<CreditCard> {
        val creditCardsList = arrayListOf<CreditCard>()

        coreCreditCards?.let { creditCards ->
            creditCards.forEach { creditCard ->
                creditCardsList.add(createCreditCard(creditCard))
            }
        }

        return creditCardsList
    }

    private fun createCreditCard(coreCreditCard: CoreCreditCard?): CreditCard {
        return CreditCardImpl(
            coreCreditCard?.cardId ?: "",
            coreCreditCard?.name,
            coreCreditCard?.number,
            coreCreditCard?.deleteUrl
        )
    }

    //end region
    //region ORDER UPLOAD
    fun createCoreOrderUploadWrapper(
        createType: CreateType?,
        copyReferenceId: String?,
        orderUploadClientData: OrderUploadClientData?
    ): CoreOrderUploadWrapper {
        // Wraps the converted upload together with the create type and the copy reference id,
        // which are both passed through untouched, nulls included.
        return CoreOrderUploadWrapper(
            createType,
            copyReferenceId,
            createCoreOrderUpload(orderUploadClientData)
        )
    }

    /**
     * Builds the order upload body. Each nested object is converted only when the client supplied
     * it. Billing and personal info otherwise stay null, while the shipping address can fall back
     * to an address that holds only the selected postal code.
     */
    fun createCoreOrderUpload(orderUploadClientData: OrderUploadClientData?): CoreOrderUpload {
        // Creates a new formatter on each call, using the locale from RepositoryFactory.
        // SimpleDateFormat keeps mutable parse state, and creating it here means no instance is
        // shared between calls.
        val sdf = SimpleDateFormat(dateFormatPattern, RepositoryFactory.locale)
        // A chosen postal code becomes the single positional argument of CoreAddress, which is the
        // ZIP code position that createCoreAddress also fills first. It is wrapped in an otherwise
        // empty shipping address. Example: selectedPostalCode 1234 with no shippingAddress uploads
        // an address carrying only ZIP 1234.
        val address = orderUploadClientData?.selectedPostalCode?.let {
            CoreShippingAddress(address = CoreAddress(it))
        }

        // A full shippingAddress wins over the postal-code fallback, and with neither the shipping
        // address is null. The delivery from and to dates are formatted with dateFormatPattern
        // only when present; otherwise they are sent as null, like the other optional ids and the
        // comment.
        return CoreOrderUpload(
            if (orderUploadClientData?.shippingAddress != null) createCoreShippingAddress(
                orderUploadClientData.shippingAddress
            ) else address,
            if (orderUploadClientData?.billingAddress != null) createCoreBillingAddress(
                orderUploadClientData.billingAddress
            ) else null,
            if (orderUploadClientData?.personalInfo != null) createCorePersonalInfo(
                orderUploadClientData.personalInfo
            ) else null,
            orderUploadClientData?.voucherCodes,
            orderUploadClientData?.selectedDeliveryMethodId,
            orderUploadClientData?.selectedDeliveryPointId,
            orderUploadClientData?.selectedPaymentMethodId,
            orderUploadClientData?.deliveryFromDate?.let { sdf.format(it) },
            orderUploadClientData?.deliveryToDate?.let { sdf.format(it) },
            orderUploadClientData?.comment
        )
    }

    /**
     * The client data itself must be non-null. The nested payment object is still built when its
     * data is null, with url, value and card id all null.
     */
    fun createCorePayment(paymentClientData: PaymentClientData): CorePayment {
        return CorePayment(paymentClientData.method, createCorePaymentObject(paymentClientData.data))
    }

    private fun createCorePaymentObject(paymentObjectClientData: PaymentObjectClientData?): CorePaymentObject {

        return CorePaymentObject(
            paymentObjectClientData?.url,
            paymentObjectClientData?.value,
            paymentObjectClientData?.cardId
        )
    }

    //end region
    //region LOGIN
    private fun createCoreClassicLoginData(classicLoginClientData: ClassicLoginClientData?): CoreClassicLoginData {
        // Private overload used by registration. Null credentials produce login data with a null
        // username and password, not a null object.
        return CoreClassicLoginData(
            classicLoginClientData?.username,
            classicLoginClientData?.password
        )
    }

    fun createCoreClassicLoginData(userName: String?, password: String?): CoreClassicLoginData {
        return CoreClassicLoginData(userName, password)
    }

    fun createCoreRegistrationData(registrationClientData: RegistrationClientData?): CoreRegistrationData {
        // Registration always sends both parts, even when the client data is null. The personal
        // info goes through createCorePersonalInfo, which turns the numeric gender code into a
        // GenderType.
        return CoreRegistrationData(
            createCoreClassicLoginData(registrationClientData?.credentials),
            createCorePersonalInfo(registrationClientData?.personalInfo)
        )
    }

    fun createLoginData(coreLoginData: CoreLoginData?): LoginData {
        // An absent response or token gives LoginData with an empty access token, so a missing
        // token shows up as an empty string and never as null.
        return LoginDataImpl(coreLoginData?.accessToken ?: "")
    }

    fun createCoreSocialLoginData(
        socialProviderType: SocialProviderType?,
        token: String?
    ): CoreSocialLoginData {
        return CoreSocialLoginData(socialProviderType, token)
    }

    fun createSessionStatus(coreSessionStatus: CoreSessionStatus?): SessionStatus {
        // The status is copied as-is and stays null when the response or its status is missing.
        return SessionStatusImpl(coreSessionStatus?.status)
    }

    /**
     * Wraps the token as-is, null included.
     */
    fun createCorePushToken(token: String?): CorePushToken {
        return CorePushToken(token)
    }

    fun createCoreChangedPassword(oldPassword: String, newPassword: String): CoreChangedPassword {
        // CoreChangedPassword receives the new password first and the old one second, the reverse
        // of this function's parameter order. Keep this positional order in step with the
        // constructor's declaration.
        return CoreChangedPassword(newPassword, oldPassword)
    }

    fun createCoreConfirmationEmail(confirmationEmail: String): CoreConfirmationEmail {
        return CoreConfirmationEmail(confirmationEmail)
    }

    fun createCoreDeleteProfileData(password: String): CoreDeleteProfileData {
        return CoreDeleteProfileData(
            password
        )
    }

    //end region
    //region LOYALTY CARD
    fun createLoyaltyCard(coreLoyaltyCard: CoreLoyaltyCard?): LoyaltyCard {
        // A missing code becomes an empty string and missing points become zero. The card type
        // stays nullable.
        return LoyaltyCardImpl(
            coreLoyaltyCard?.code ?: "",
            coreLoyaltyCard?.points ?: 0,
            coreLoyaltyCard?.cardType
        )
    }

    //end region
    //region PRODUCT
    private fun createProducts(coreProducts: ArrayList<CoreProduct>?): ArrayList<Product> {
        // Shared by product lists, shopping lists, cart replacements and replacement options. Each
        // element goes through createProduct, so nested variants are converted in the same pass,
        // and null input gives an empty list.
        val productsList = arrayListOf<Product>()
        coreProducts?.let { products ->
            products.forEach { product ->
                productsList.add(createProduct(product))
            }
        }
        return productsList
    }

    fun createProduct(coreProduct: CoreProduct?): Product {
        // The default variant is always converted. A product without one still gets a Variant with
        // empty id, sku and name, a zero price, inactive status and unit db. The variant list is
        // null when the response omits it, but an empty incoming list stays an empty list.
        return ProductImpl(
            coreProduct?.id ?: "",
            createVariant(coreProduct?.defaultVariant),
            if (coreProduct?.variants != null) createVariants(coreProduct.variants) else null
        )
    }

    private fun createVariants(coreVariants: ArrayList<CoreVariant>?): ArrayList<Variant> {
        val variantList = arrayListOf<Variant>()
        coreVariants?.let { variants ->
            variants.forEach { variant ->
                variantList.add(createVariant(variant))
            }
        }
        return variantList
    }

    private fun createVariant(coreVariant: CoreVariant?): Variant {
        // Required fields get fixed fallbacks: empty strings for id, sku and name, a zero price,
        // ProductVariantStatus.inactive, Unit.db and ReviewAvailability.notAllowed. Optional
        // nested objects are converted only when present and otherwise left null. Media and
        // stockInfo are always built, with stockInfo as an empty list when missing. Flags follow a
        // different rule from the other lists: an empty incoming flag list becomes null, not an
        // empty list.
        return VariantImpl(
            coreVariant?.id ?: "",
            coreVariant?.sku ?: "",
            coreVariant?.name ?: "",
            createPrice(coreVariant?.price),
            coreVariant?.status ?: ProductVariantStatus.inactive,
            coreVariant?.unit ?: Unit.db,
            addedName = coreVariant?.addedName,
            categoryIds = coreVariant?.categoryIds,
            image = coreVariant?.image,
            primaryParameters = if (coreVariant?.primaryParameters != null) createProductParameters(
                coreVariant.primaryParameters
            ) else null,
            flags = if (coreVariant?.flags.isNullOrEmpty()
                    .not()
            ) createFlags(coreVariant?.flags) else null,
            discount = if (coreVariant?.discount != null) createDiscount(coreVariant.discount) else null,
            expiryDate = coreVariant?.expiryDate,
            reviewSum = if (coreVariant?.reviewSum != null) createReviewSum(coreVariant.reviewSum) else null,
            cartInfo = if (coreVariant?.cartInfo != null) createCartInfo(coreVariant.cartInfo) else null,
            packageInfo = if (coreVariant?.packageInfo != null) createPackageInfo(coreVariant.packageInfo) else null,
            loose = if (coreVariant?.loose != null) createLoose(coreVariant.loose) else null,
            media = createProductMedia(coreVariant?.media),
            reviewAvailability = coreVariant?.reviewAvailability ?: ReviewAvailability.notAllowed,
            reviews = if (coreVariant?.reviews != null) createReviews(coreVariant.reviews) else null,
            details = if (coreVariant?.details != null) createVariantDetails(coreVariant.details) else null,
            shareUrl = coreVariant?.shareUrl,
            stockInfo = createStockInfos(coreVariant?.stockInfo),
            packageItems = if (coreVariant?.packageItems != null) createPackageItems(coreVariant.packageItems) else null
        )
    }

    /**
     * Converts each detail section in order. Null input gives an empty list, although
     * createVariant only calls this when details exist.
     */
    private fun createVariantDetails(coreProductMetaDataSections: ArrayList<CoreProductMetaDataSection>?): ArrayList<ProductMetaDataSection> {
        val sections = arrayListOf<ProductMetaDataSection>()
        if (coreProductMetaDataSections != null) {
            for (coreSection in coreProductMetaDataSections) {
                sections.add(createProductMetaDataSection(coreSection))
            }
        }

        return sections
    }

    private fun createProductMetaDataSection(coreProductMetaDataSection: CoreProductMetaDataSection): ProductMetaDataSection {
        // Each section's parameters, media and downloadables are converted straight away. Missing
        // parameter or downloadable lists become empty lists, and missing media becomes a
        // ProductMedia with null images and videos.
        return ProductMetaDataSectionImpl(
            coreProductMetaDataSection.sectionType,
            coreProductMetaDataSection.title,
            coreProductMetaDataSection.description,
            createProductParameters(coreProductMetaDataSection.parameters),
            createProductMedia(coreProductMetaDataSection.media),
            createDownloadables(coreProductMetaDataSection.downloadables)
        )
    }

    private fun createProductMedia(coreProductMedia: CoreProductMedia?): ProductMedia {
        // The image and video collections are handed to ProductMediaImpl as they are; no element
        // conversion happens here.
        return ProductMediaImpl(
            coreProductMedia?.images,
            coreProductMedia?.videos
        )
    }

    private fun createDownloadables(coreDownloadables: ArrayList<CoreDownloadable>?): ArrayList<Downloadable> {
        val downloadables = arrayListOf<Downloadable>()

        if (coreDownloadables != null) {
            for (coreDownloadable in coreDownloadables) {
                downloadables.add(createDownloadable(coreDownloadable))
            }
        }

        return downloadables
    }

    /**
     * Name and URL are both copied as nullable values, and a null downloadable gives an object
     * with both fields null.
     */
    private fun createDownloadable(coreDownloadable: CoreDownloadable?): Downloadable {
        return DownloadableImpl(
            coreDownloadable?.name,
            coreDownloadable?.url
        )
    }

    private fun createStockInfos(coreStockInfos: ArrayList<CoreStockInfo>?): ArrayList<StockInfo> {
        // A missing stock list gives an empty list, so every converted variant has a non-null
        // stockInfo.
        val stockInfos = arrayListOf<StockInfo>()
        coreStockInfos?.let { coreStockInfoList ->
            coreStockInfoList.forEach { coreStockInfo ->
                stockInfos.add(createStockInfo(coreStockInfo))
            }
        }
        return stockInfos
    }

    private fun createStockInfo(coreStockInfo: CoreStockInfo?): StockInfo {
        // The store is always converted, even when null, which gives a DeliveryPoint with an empty
        // id. Stock level and stock are copied as-is.
        return StockInfoImpl(
            createDeliveryPoint(coreStockInfo?.store),
            coreStockInfo?.stockLevel,
            coreStockInfo?.stock
        )
    }

    private fun createPackageItems(corePackageItems: ArrayList<CorePackageItem>?): ArrayList<PackageItem> {
        val packageItems = arrayListOf<PackageItem>()

        if (corePackageItems != null) {
            for (corePackageItem in corePackageItems) {
                packageItems.add(createPackageItem(corePackageItem))
            }
        }

        return packageItems
    }

    private fun createPackageItem(corePackageItem: CorePackageItem?): PackageItem {
        // The packaged item goes through createProduct, and its variants can reach
        // createPackageItems again. Conversion therefore recurses as deep as the incoming package
        // nesting goes. A missing package price becomes a zero price.
        return PackageItemImpl(createPrice(corePackageItem?.packagePrice), createProduct(corePackageItem?.item))
    }

    private fun createReviews(coreReviews: ArrayList<CoreReview>?): ArrayList<Review> {
        val productReviewList = arrayListOf<Review>()
        coreReviews?.let { reviews ->
            reviews.forEach { review ->
                productReviewList.add(createReview(review))
            }
        }
        return productReviewList
    }

    fun createReview(coreReview: CoreReview?): Review {
        // A missing review id becomes an empty string and a missing rating becomes 0. In the
        // outbound direction, createCoreReview falls back to 1 instead.
        return ReviewImpl(
            coreReview?.reviewId ?: "",
            coreReview?.title,
            coreReview?.body,
            coreReview?.rating ?: 0,
            coreReview?.postDate,
            coreReview?.editorName
        )
    }

    private fun createProductParameters(coreProductParameters: ArrayList<CoreProductParameter>?): ArrayList<ProductParameter> {
        val productParameters = arrayListOf<ProductParameter>()

        if (coreProductParameters != null) {
            for (coreParameter in coreProductParameters) {
                productParameters.add(createProductParameter(coreParameter))
            }
        }

        return productParameters
    }

    private fun createProductParameter(coreProductParameter: CoreProductParameter?): ProductParameter {
        // Name and value default to empty strings, while description and image URL stay nullable.
        return ProductParameterImpl(
            coreProductParameter?.name ?: "",
            coreProductParameter?.value ?: "",
            coreProductParameter?.description,
            coreProductParameter?.imageUrl
        )
    }

    private fun createPrice(corePrice: CorePrice?): Price {
        // Missing price parts become 0.0 and a missing currency becomes an empty string, so a null
        // CorePrice turns into a zero price, never null. Example: nett 100.0, gross null, currency
        // HUF gives PriceImpl(100.0, 0.0, HUF).
        return PriceImpl(
            corePrice?.nett ?: 0.0,
            corePrice?.gross ?: 0.0,
            corePrice?.currency ?: ""
        )
    }

    fun createCorePrice(price: Price?): CorePrice {
        // Inverse of createPrice with the same fallbacks. It turns an interface Price back into a
        // CorePrice.
        return CorePrice(price?.nett ?: 0.0, price?.gross ?: 0.0, price?.currency ?: "")
    }

    private fun createFlags(coreFlags: ArrayList<CoreFlag>?): ArrayList<Flag> {
        val flags = arrayListOf<Flag>()

        if (coreFlags != null) {
            for (coreFlag in coreFlags) {
                flags.add(createFlag(coreFlag))
            }
        }

        return flags
    }

    private fun createFlag(coreFlag: CoreFlag?): Flag {
        // Only the flag key has a fallback, an empty string. Name, icon URL, icon and color stay
        // nullable.
        return FlagImpl(
            coreFlag?.flag ?: "",
            coreFlag?.name,
            coreFlag?.iconUrl,
            coreFlag?.icon,
            coreFlag?.color
        )
    }

    private fun createDiscount(coreDiscount: CoreDiscount?): Discount {
        // Discount type and value are copied without fallbacks and may be null.
        return DiscountImpl(
            coreDiscount?.discountType,
            coreDiscount?.value
        )
    }

    private fun createReviewSum(coreReviewSum: CoreReviewSum?): ReviewSum {
        // A missing count becomes 0, while the average stays nullable. The dispersion is converted
        // only when present.
        return ReviewSumImpl(
            coreReviewSum?.sumCount ?: 0,
            coreReviewSum?.average,
            if (coreReviewSum?.dispersion != null) createDispersion(coreReviewSum.dispersion) else null
        )
    }

    private fun createDispersion(coreDispersion: CoreDispersion?): Dispersion {
        // Each of the five count fields falls back to 0 on its own, so a partly filled dispersion
        // keeps its known counts.
        return DispersionImpl(
            coreDispersion?.one ?: 0,
            coreDispersion?.two ?: 0,
            coreDispersion?.three ?: 0,
            coreDispersion?.four ?: 0,
            coreDispersion?.five ?: 0
        )
    }

    private fun createCartInfo(coreCartInfo: CoreCartInfo?): CartInfo {
        // A null cart info, or a step size of exactly 0.0, becomes 1.0, so a converted step size
        // is never zero. Example: 0.5 stays 0.5 and 0.0 becomes 1.0. Max quantity choices and
        // availability are copied as-is.
        return CartInfoImpl(
            coreCartInfo?.maxQuantityChoices,
            if (coreCartInfo == null || coreCartInfo.quantityStepSize == 0.0) 1.0 else coreCartInfo.quantityStepSize,
            coreCartInfo?.availability
        )
    }

    private fun createPackageInfo(corePackageInfo: CorePackageInfo?): PackageInfo {
        // With a null package info, size and net unit weight both become 0.0 and isShowing becomes
        // false. Otherwise the numbers are copied through; a stored 0.0 stays 0.0.
        return PackageInfoImpl(
            corePackageInfo?.packageUnit,
            if (corePackageInfo == null || corePackageInfo.packageSize == 0.0) 0.0 else corePackageInfo.packageSize,
            if (corePackageInfo == null || corePackageInfo.nettUnitWeight == 0.0) 0.0 else corePackageInfo.nettUnitWeight,
            corePackageInfo?.isShowing ?: false
        )
    }

    private fun createLoose(coreLoose: CoreLoose?): Loose {
        // A missing or zero weight-per-piece ratio becomes 1.0, and any other value is kept: 0.25
        // stays 0.25. The non-null assertion is only reached after the explicit null check on the
        // same property earlier in the condition.
        return LooseImpl(
            coreLoose?.convertible ?: false,
            if (coreLoose?.weightPerPieceRatio == null || coreLoose.weightPerPieceRatio == 0.0) 1.0 else coreLoose.weightPerPieceRatio!!
        )
    }

    //end region
    //region PRODUCT LIST
    fun createProductList(coreProductList: CoreProductList?): ProductList {
        // The count is passed through unchanged. Products, filters and sort values are null when
        // the response omits them and are converted element by element otherwise.
        return ProductListImpl(
            coreProductList?.count,
            if (coreProductList?.products != null) createProducts(coreProductList.products) else null,
            if (coreProductList?.filters != null) createFilters(coreProductList.filters) else null,
            if (coreProductList?.sortValues != null) createSortOptions(coreProductList.sortValues) else null
        )
    }

    private fun createSortOptions(coreSortValues: ArrayList<CoreSortOption>?): ArrayList<SortOption> {
        val sortOptions = arrayListOf<SortOption>()
        coreSortValues?.let { sortValues ->
            sortValues.forEach {
                sortOptions.add(createSortOption(it))
            }
        }

        return sortOptions
    }

    /**
     * Name and value are copied as nullable values with no fallback.
     */
    private fun createSortOption(coreSortOption: CoreSortOption?): SortOption {
        return SortOptionImpl(
            coreSortOption?.name,
            coreSortOption?.value
        )
    }

    private fun createFilters(coreFilters: ArrayList<CoreFilter>?): ArrayList<Filter> {
        val filterList = arrayListOf<Filter>()

        coreFilters?.let { filters ->
            filters.forEach {
                filterList.add(createFilter(it))
            }
        }

        return filterList
    }

    private fun createFilter(coreFilter: CoreFilter?): Filter {
        // The filter id falls back to an empty string. Plain values are passed through, while rich
        // values are converted to Item objects only when present.
        return FilterImpl(
            coreFilter?.filterId ?: "",
            coreFilter?.filterName,
            coreFilter?.selectionType,
            coreFilter?.valueAddedName,
            coreFilter?.values,
            if (coreFilter?.richValues != null) createRichValues(coreFilter.richValues) else null
        )
    }

    private fun createRichValues(coreItems: ArrayList<CoreItem>?): ArrayList<Item> {
        val itemList = arrayListOf<Item>()
        coreItems?.let { items ->
            items.forEach {
                itemList.add(createItem(it))
            }
        }

        return itemList
    }

    private fun createItem(coreItem: CoreItem?): Item {
        // Name, value, icon name and icon URL are copied as nullable values.
        return ItemImpl(
            coreItem?.name,
            coreItem?.value,
            coreItem?.iconName,
            coreItem?.iconUrl
        )
    }

    //end region
    //region CATEGORY NODE
    fun createCategoryNode(coreCategoryNode: CoreCategoryNode?): CategoryNode {
        // Converts a category recursively in both directions: children through
        // createCategoryNodeList, and the parent through this same function. The result mirrors
        // however deep the incoming tree and parent chain go. A missing id or name becomes an
        // empty string, the item count becomes 0 and comparability becomes false.
        return CategoryNodeImpl(
            coreCategoryNode?.categoryId ?: "",
            coreCategoryNode?.categoryName ?: "",
            coreCategoryNode?.imageUrl,
            coreCategoryNode?.numberOfItems ?: 0,
            coreCategoryNode?.isComparable ?: false,
            if (coreCategoryNode?.children != null) createCategoryNodeList(coreCategoryNode.children) else null,
            if (coreCategoryNode?.parent != null) createCategoryNode(coreCategoryNode.parent) else null,
            coreCategoryNode?.parentId
        )
    }

    private fun createCategoryNodeList(coreNodeList: ArrayList<CoreCategoryNode>?): ArrayList<CategoryNode> {
        val nodeList = arrayListOf<CategoryNode>()
        coreNodeList?.let { coreNodes ->
            coreNodes.forEach {
                nodeList.add(createCategoryNode(it))
            }
        }
        return nodeList
    }

    //end region
    //region SEARCH RECODE
    fun createSearchRecordList(coreSearchRecordList: List<CoreSearchRecord>?): ArrayList<SearchRecord> {
        // Accepts any List but always returns a new ArrayList. Null input gives an empty list.
        val searchRecordList = arrayListOf<SearchRecord>()
        coreSearchRecordList?.let { searchRecords ->
            searchRecords.forEach {
                searchRecordList.add(createSearchRecord(it))
            }
        }
        return searchRecordList
    }

    private fun createSearchRecord(coreSearchRecord: CoreSearchRecord?): SearchRecord {
        // A missing expression becomes an empty string and a missing result count becomes 0. The
        // suggestion base stays nullable.
        return SearchRecordImpl(
            coreSearchRecord?.searchExpression ?: "",
            coreSearchRecord?.numberOfResults ?: 0,
            coreSearchRecord?.suggestionBase
        )
    }

    //end region
    //region RECENTLY SEARCHED TAGS
    fun createRecentSearchRecordList(coreRecentSearchRecordList: List<CoreRecentSearchRecord>?): ArrayList<RecentSearchRecord> {
        val recentSearchList = arrayListOf<RecentSearchRecord>()

        coreRecentSearchRecordList?.let { recentSearchRecords ->
            recentSearchRecords.forEach {
                recentSearchList.add(createRecentSearchRecord(it))
            }
        }

        return recentSearchList
    }

    private fun createRecentSearchRecord(coreRecentSearchRecord: CoreRecentSearchRecord): RecentSearchRecord {
        // Takes a non-null record and copies expression, last update date and results count
        // without fallbacks.
        return RecentSearchRecordImpl(
            coreRecentSearchRecord.expression,
            coreRecentSearchRecord.lastUpdatedDate,
            coreRecentSearchRecord.resultsCount
        )
    }

    //end region
    //region USER
    fun createUser(coreUser: CoreUser?): User {
        // Builds the full user profile. A missing user id becomes an empty string, and missing
        // providers become a one-element list holding SocialProviderType.mcom. Company info and
        // vouchers are always built, with vouchers as an empty list when absent; other nested
        // parts are null when missing. Orders and reviews are read from the list property of their
        // wrappers, so a wrapper whose list is null still gives an empty list.
        return UserImpl(
            coreUser?.userId ?: "",
            coreUser?.providers ?: arrayListOf(SocialProviderType.mcom),
            if (coreUser?.personalInfo != null) createPersonalInfo(coreUser.personalInfo) else null,
            if (coreUser?.billingAddresses != null) createBillingInfoList(coreUser.billingAddresses) else null,
            createCompanyInfo(coreUser?.companyInfo),
            coreUser?.defaultBillingInfoId,
            if (coreUser?.deliveryAddresses != null) {
                createShippingAddressList(coreUser.deliveryAddresses)
            } else null,
            coreUser?.defaultDeliveryAddressId,
            if (coreUser?.shoppingLists != null) createUserLists(coreUser.shoppingLists) else null,
            if (coreUser?.orders != null) createOrders(coreUser.orders?.list) else null,
            if (coreUser?.reviews != null) createReviewedProducts(coreUser.reviews?.list) else null,
            loyaltyCardInfo = if (coreUser?.loyaltyCardInfo != null) createLoyaltyCard(coreUser.loyaltyCardInfo) else null,
            creditCards = if (coreUser?.creditCards != null) createCreditCards(coreUser.creditCards) else null,
            picture = coreUser?.picture,
            vouchers = createVouchers(coreUser?.vouchers)
        )
    }

    private fun createPersonalInfo(corePersonalInfo: CorePersonalInfo?): PersonalInfo {
        // Maps GenderType to a numeric code: male is 1L, female is 0L, and null or any other value
        // is also 1L. A missing age becomes 0.
        return PersonalInfoImpl(
            corePersonalInfo?.prefix,
            corePersonalInfo?.firstName,
            corePersonalInfo?.lastName,
            corePersonalInfo?.middleName,
            corePersonalInfo?.suffix,
            corePersonalInfo?.email,
            corePersonalInfo?.phoneNumber,
            corePersonalInfo?.age ?: 0,
            when (corePersonalInfo?.gender) {
                GenderType.male -> 1L
                GenderType.female -> 0L
                else -> 1L
            }
        )
    }

    fun createPersonalInfo(personalInfoClientData: PersonalInfoClientData?): PersonalInfo {
        // Client data already holds the numeric gender code, so it is copied. A missing gender
        // becomes 0L, which is the code the Core overload above uses for female, whereas a null
        // GenderType there gives 1L.
        return PersonalInfoImpl(
            personalInfoClientData?.prefix,
            personalInfoClientData?.firstName,
            personalInfoClientData?.lastName,
            personalInfoClientData?.middleName,
            personalInfoClientData?.suffix,
            personalInfoClientData?.email,
            personalInfoClientData?.phoneNumber,
            personalInfoClientData?.age ?: 0,
            personalInfoClientData?.gender ?: 0L,
        )
    }

    private fun createPersonalInfos(corePersonalInfos: ArrayList<CorePersonalInfo>?): ArrayList<PersonalInfo> {
        val personalInfoList = arrayListOf<PersonalInfo>()
        // Null contacts return an empty list at once, before the loop.
        if (corePersonalInfos == null) {
            return personalInfoList
        }
        for (corePersonalInfo in corePersonalInfos) {
            personalInfoList.add(createPersonalInfo(corePersonalInfo))
        }

        return personalInfoList
    }

    fun createCoreCompanyInfo(vatCode: String?): CoreCompanyInfo {
        // Only the VAT code is set, as a named argument; every other company field is left to the
        // constructor's defaults.
        return CoreCompanyInfo(VATCode = vatCode)
    }

    private fun createCompanyInfo(coreCompanyInfo: CoreCompanyInfo?): CompanyInfo {

        // Headquarters address and contacts are always converted. A missing company still gives
        // CompanyInfo with an address whose fields are null and an empty contact list.
        return CompanyInfoImpl(
            coreCompanyInfo?.companyName,
            coreCompanyInfo?.VATCode,
            coreCompanyInfo?.phoneNumber,
            coreCompanyInfo?.emailAddress,
            createAddress(coreCompanyInfo?.headQuarters),
            createPersonalInfos(
                coreCompanyInfo?.contacts
            )
        )
    }

    /**
     * Keeps the incoming order and returns an empty list for null.
     */
    fun createShippingAddressList(coreShippingAddresses: List<CoreShippingAddress>?): ArrayList<ShippingAddress> {
        val shippingAddressList = arrayListOf<ShippingAddress>()
        coreShippingAddresses?.let {
            it.forEach { coreShippingAddress ->
                shippingAddressList.add(createShippingAddress(coreShippingAddress))
            }
        }
        return shippingAddressList
    }

    fun createShippingAddress(coreShippingAddress: CoreShippingAddress?): ShippingAddress {
        // A missing address id becomes an empty string. The address is always converted, so a null
        // address still gives an Address with null fields and null-filled details.
        return ShippingAddressImpl(
            coreShippingAddress?.addressId ?: "",
            coreShippingAddress?.label,
            coreShippingAddress?.recipientName,
            coreShippingAddress?.recipientPhone,
            createAddress(coreShippingAddress?.address)
        )
    }

    fun createShippingAddress(shippingAddressClientData: ShippingAddressClientData?): ShippingAddress {
        // Client data holds the address fields flat, so the same object is passed to createAddress
        // to build the nested address. The label is not passed here, unlike in the Core overload
        // above.
        return ShippingAddressImpl(
            shippingAddressClientData?.addressId ?: "",
            recipientName = shippingAddressClientData?.recipientName,
            recipientPhone = shippingAddressClientData?.recipientPhone,
            address = createAddress(shippingAddressClientData)
        )
    }

    private fun createAddress(coreAddress: CoreAddress?): Address {
        // Coordinates are converted only when present. Address details are always built, even from
        // null.
        return AddressImpl(
            coreAddress?.ZIPCode,
            coreAddress?.country,
            coreAddress?.city,
            coreAddress?.notes,
            createAddressDetails(coreAddress?.addressDetails),
            if (coreAddress?.coordinates != null) createCoordinate(coreAddress.coordinates) else null
        )
    }

    fun createAddress(shippingAddressClientData: ShippingAddressClientData?): Address {
        // Reads the flat shipping fields, including notes. No coordinates argument is passed.
        return AddressImpl(
            shippingAddressClientData?.ZIPCode,
            shippingAddressClientData?.country,
            shippingAddressClientData?.city,
            shippingAddressClientData?.notes,
            createAddressDetails(shippingAddressClientData)
        )
    }

    fun createAddress(billingAddressClientData: BillingAddressClientData?): Address {
        // Only ZIP code, country, city and details are set from billing data; notes and
        // coordinates are not passed.
        return AddressImpl(
            billingAddressClientData?.ZIPCode,
            billingAddressClientData?.country,
            billingAddressClientData?.city,
            addressDetails = createAddressDetails(billingAddressClientData)
        )
    }

    fun createAddressDetails(coreAddress: CoreAddressDetails?): AddressDetails {
        // Copies all eleven detail fields one to one. Every field stays nullable, and a null input
        // gives an object with all fields null.
        return AddressDetailsImpl(
            coreAddress?.district,
            coreAddress?.streetType,
            coreAddress?.streetName,
            coreAddress?.streetNo,
            coreAddress?.building,
            coreAddress?.staircase,
            coreAddress?.floor,
            coreAddress?.door,
            coreAddress?.addressLine1,
            coreAddress?.addressLine2,
            coreAddress?.parcelNumber
        )
    }

    fun createAddressDetails(shippingAddressClientData: ShippingAddressClientData?): AddressDetails {
        // Same eleven fields as the Core overload, read from the flat shipping client data.
        return AddressDetailsImpl(
            shippingAddressClientData?.district,
            shippingAddressClientData?.streetType,
            shippingAddressClientData?.streetName,
            shippingAddressClientData?.streetNo,
            shippingAddressClientData?.building,
            shippingAddressClientData?.staircase,
            shippingAddressClientData?.floor,
            shippingAddressClientData?.door,
            shippingAddressClientData?.addressLine1,
            shippingAddressClientData?.addressLine2,
            shippingAddressClientData?.parcelNumber
        )
    }

    fun createAddressDetails(billingAddressClientData: BillingAddressClientData?): AddressDetails {
        // Only the first eight fields, district through door, are filled. Address lines and parcel
        // number are not passed for billing data.
        return AddressDetailsImpl(
            billingAddressClientData?.district,
            billingAddressClientData?.streetType,
            billingAddressClientData?.streetName,
            billingAddressClientData?.streetNo,
            billingAddressClientData?.building,
            billingAddressClientData?.staircase,
            billingAddressClientData?.floor,
            billingAddressClientData?.door
        )
    }

    private fun createCoordinate(coreCoordinate: CoreCoordinate?): Coordinate {
        // Passes longitude first and latitude second, by position. Missing values become 0.0, so a
        // null coordinate reads as (0.0, 0.0).
        return CoordinateImpl(
            coreCoordinate?.longitude ?: 0.0,
            coreCoordinate?.latitude ?: 0.0
        )
    }

    fun createBillingInfoList(coreBillingAddresses: ArrayList<CoreBillingAddress>?): ArrayList<BillingAddress> {
        val billingAddressList = arrayListOf<BillingAddress>()

        coreBillingAddresses?.let {
            it.forEach { coreBillingAddress ->
                billingAddressList.add(createBillingInfo(coreBillingAddress))
            }
        }

        return billingAddressList
    }

    fun createBillingInfo(coreBillingAddress: CoreBillingAddress?): BillingAddress {
        // A missing billing id becomes an empty string. The address is converted only when
        // present, whereas the client-data overload below always builds one.
        return BillingAddressImpl(
            coreBillingAddress?.billingId ?: "",
            if (coreBillingAddress?.address != null) createAddress(coreBillingAddress.address) else null,
            coreBillingAddress?.name,
            coreBillingAddress?.vatCode,
            coreBillingAddress?.companyName,
            coreBillingAddress?.phoneNumber
        )
    }

    fun createBillingInfo(billingAddressClientData: BillingAddressClientData?): BillingAddress {
        return BillingAddressImpl(
            billingAddressClientData?.billingId ?: "",
            createAddress(billingAddressClientData),
            billingAddressClientData?.name,
            billingAddressClientData?.vatCode,
            billingAddressClientData?.companyName,
            billingAddressClientData?.phoneNumber
        )
    }

    fun createUserLists(coreShoppingLists: ArrayList<CoreShoppingList>?): ArrayList<UserList> {
        val userLists = arrayListOf<UserList>()
        coreShoppingLists?.let {
            it.forEach {

                userLists.add(createUserList(it))
            }
        }

        return userLists
    }

    fun createUserList(coreShoppingList: CoreShoppingList?): UserList {
        // A missing list id becomes an empty string and a missing userMade becomes false. Products
        // come from the nested items object: null items give null, while items with no product
        // list give an empty list.
        return UserListImpl(
            coreShoppingList?.listId ?: "",
            coreShoppingList?.name,
            coreShoppingList?.userMade ?: false,
            if (coreShoppingList?.items != null) createProducts(coreShoppingList.items?.products) else null
        )
    }

    private fun createReviewedProducts(coreReviewedProducts: ArrayList<CoreReviewedProduct>?): ArrayList<ReviewedProduct> {
        val reviewedProducts = arrayListOf<ReviewedProduct>()

        coreReviewedProducts?.let {
            it.forEach {
                reviewedProducts.add(createReviewedProduct(it))
            }
        }

        return reviewedProducts
    }

    private fun createReviewedProduct(coreReviewedProduct: CoreReviewedProduct?): ReviewedProduct {
        // Product and review are each converted only when present, so either can be null
        // independently of the other.
        return ReviewedProductImpl(
            if (coreReviewedProduct?.product != null) createProduct(coreReviewedProduct.product) else null,
            if (coreReviewedProduct?.review != null) createReview(coreReviewedProduct.review) else null
        )
    }

    //end region
    //region SHOPPING LIST
    fun createCoreShoppingListParameter(
        name: String?,
        userMade: Boolean
    ): CoreShoppingListParameter {
        // Name may be null; the userMade flag passes through as given.
        return CoreShoppingListParameter(
            name,
            userMade
        )
    }

    fun createCoreListItem(variantId: String): CoreListItem {
        // Wraps the single variant id in the list item body.
        return CoreListItem(variantId)
    }

    //end region
    //region CART
    fun createCart(coreCart: CoreCart?): Cart {
        // The full price comes from calculateCartFullPrice and can be null. Items and loyalty
        // points are converted only when present.
        return CartImpl(
            calculateCartFullPrice(coreCart),
            if (coreCart?.items != null) createCartItems(coreCart.items) else null,
            if (coreCart?.loyaltyPoints != null) createLoyaltyPoints(coreCart.loyaltyPoints) else null
        )
    }

    /**
     * Uses the full price from the input when given. Otherwise, if items exist, it adds up each
     * item's nett and gross price as given, without multiplying by count, and takes the currency
     * of the first item whose price has one. Example: items priced 100/127 and 50/63.5 in EUR give
     * 150/190.5 EUR. With neither full price nor items the result is null; an empty item list
     * gives 0.0/0.0 with an empty currency.
     */
    private fun calculateCartFullPrice(coreCart: CoreCart?): Price? {
        if (coreCart?.fullPrice != null) {
            return createPrice(coreCart.fullPrice)
        } else if (coreCart?.items != null) {
            var nett = 0.0
            var gross = 0.0
            var currency: String? = null
            // The items are read again through a safe call, after the branch condition has already
            // found them non-null.
            coreCart.items?.let {
                it.forEach {
                    nett += it.price?.nett ?: 0.0
                    gross += it.price?.gross ?: 0.0
                    // Only the first non-null currency is kept, and later items do not change it.
                    if (currency == null) {
                        currency = it.price?.currency
                    }
                }
            }

            // An empty currency string means that no item price carried a currency.
            return PriceImpl(nett, gross, currency ?: "")
        }

        return null
    }

    private fun createCartItems(coreCartItems: ArrayList<CoreCartItem>?): ArrayList<CartItem> {
        val cartItemList = arrayListOf<CartItem>()

        coreCartItems?.let {
            it.forEach {
                cartItemList.add(createCartItem(it))
            }
        }

        return cartItemList
    }

    private fun createCartItem(coreCartItem: CoreCartItem?): CartItem {
        // The product is always converted. The count falls back to 0.0 and the selected unit to
        // Unit.db. The replacement option and replacement products are null when absent.
        return CartItemImpl(
            createProduct(coreCartItem?.item),
            coreCartItem?.count ?: 0.0,
            if (coreCartItem?.selectedReplacementOption != null) createReplacementOption(
                coreCartItem.selectedReplacementOption
            ) else null,
            if (coreCartItem?.replacementProducts != null) createProducts(coreCartItem.replacementProducts) else null,
            coreCartItem?.selectedUnit ?: Unit.db
        )
    }

    private fun createCoreReferencedCartItem(referencedCartItemClientData: ReferencedCartItemClientData): CoreReferencedCartItem {
        // Copies variant id, count and selected unit by position, without fallbacks.
        return CoreReferencedCartItem(
            referencedCartItemClientData.variantId,
            referencedCartItemClientData.count,
            referencedCartItemClientData.selectedUnit
        )
    }

    fun createCoreReferencedCartItems(referencedCartItemClientData: ArrayList<ReferencedCartItemClientData>?): ArrayList<CoreReferencedCartItem> {
        // Null input gives an empty list, so the request body never carries a null item list.
        val coreReferencedCartItems = arrayListOf<CoreReferencedCartItem>()

        referencedCartItemClientData?.let {
            it.forEach {
                coreReferencedCartItems.add(createCoreReferencedCartItem(it))
            }
        }

        return coreReferencedCartItems
    }

    fun createCoreReplacementOptionUploadData(replacementOptionUploadClientData: ReplacementOptionUploadClientData?): CoreReplacementOptionUploadData {
        // Option and replacement variant ids are passed through, both nullable.
        return CoreReplacementOptionUploadData(
            replacementOptionUploadClientData?.option,
            replacementOptionUploadClientData?.replacementVariantIds
        )
    }

    private fun createReplacementOption(coreReplacementOption: CoreReplacementOption?): ReplacementOption {
        // The option value is copied. Replacement products are converted only when present.
        return ReplacementOptionImpl(
            coreReplacementOption?.option,
            if (coreReplacementOption?.replacementProducts != null) createProducts(
                coreReplacementOption.replacementProducts
            ) else null
        )
    }

    //end region
    //region LOYALTY POINTS
    private fun createLoyaltyPoints(coreLoyaltyPoints: ArrayList<CoreLoyaltyPoint>?): ArrayList<LoyaltyPoint> {
        val loyaltyPointList = arrayListOf<LoyaltyPoint>()

        coreLoyaltyPoints?.let {
            it.forEach {
                loyaltyPointList.add(createLoyaltyPoint(it))
            }
        }

        return loyaltyPointList
    }

    private fun createLoyaltyPoint(coreLoyaltyPoint: CoreLoyaltyPoint?): LoyaltyPoint {
        // A missing amount becomes 0, while the description stays nullable.
        return LoyaltyPointImpl(
            coreLoyaltyPoint?.description,
            coreLoyaltyPoint?.amount ?: 0
        )
    }

    //end region
    //region ORDER
    fun createOrder(coreOrder: CoreOrder?): Order {
        // Converts an order and its nested parts; each optional object is converted only when
        // present. The ZIP code is also exposed on its own, read straight from the shipping
        // address. modifyEnabled and deleteEnabled default to false. The parts list goes back
        // through createOrders, so sub-orders are converted recursively and always give a list,
        // empty when there are none.
        return OrderImpl(
            coreOrder?.orderId ?: "",
            coreOrder?.modifiedOf,
            if (coreOrder?.billingAddress != null) createBillingInfo(coreOrder.billingAddress) else null,
            if (coreOrder?.personalInfo != null) createPersonalInfo(coreOrder.personalInfo) else null,
            if (coreOrder?.cart != null) createCart(coreOrder.cart) else null,
            if (coreOrder?.vouchers != null) createVouchers(coreOrder.vouchers) else null,
            if (coreOrder?.price != null) createPrice(coreOrder.price) else null,
            if (coreOrder?.redemptionFee != null) createPrice(coreOrder.redemptionFee) else null,
            if (coreOrder?.selectedDeliveryMethod != null) createDeliveryMethod(coreOrder.selectedDeliveryMethod) else null,
            if (coreOrder?.selectedDeliveryPoint != null) createDeliveryPoint(coreOrder.selectedDeliveryPoint) else null,
            if (coreOrder?.shippingAddress != null) createShippingAddress(coreOrder.shippingAddress) else null,
            if (coreOrder?.selectedPaymentMethod != null) createPaymentMethod(coreOrder.selectedPaymentMethod) else null,
            if (coreOrder?.payment != null) createPaymentTransferDatas(coreOrder.payment) else null,
            createSelectedDeliveryTimeSlot(coreOrder),
            coreOrder?.shippingAddress?.address?.ZIPCode,
            coreOrder?.status,
            coreOrder?.deliveryDate,
            coreOrder?.placeDate,
            coreOrder?.comment,
            coreOrder?.modifyEnabled ?: false,
            coreOrder?.deleteEnabled ?: false,
            if (coreOrder?.calculatedExtraFees != null) createFeeList(coreOrder.calculatedExtraFees) else null,
            coreOrder?.packageId,
            coreOrder?.trackingUrl,
            createOrders(coreOrder?.parts)
        )
    }

    /**
     * List converter used for user orders and for order parts. It keeps the incoming order and
     * returns an empty list for null.
     */
    fun createOrders(coreOrders: List<CoreOrder>?): ArrayList<Order> {
        val orderList = arrayListOf<Order>()

        coreOrders?.let {
            it.forEach {
                orderList.add(createOrder(it))
            }
        }

        return orderList
    }

    //endregion
    //region PAYMENT METHOD
    fun createPaymentMethods(corePaymentMethods: ArrayList<CorePaymentMethod>?): ArrayList<PaymentMethod> {
        val paymentMethodList = arrayListOf<PaymentMethod>()

        corePaymentMethods?.let {
            it.forEach {
                paymentMethodList.add(createPaymentMethod(it))
            }
        }

        return paymentMethodList
    }

    private fun createPaymentMethod(corePaymentMethod: CorePaymentMethod?): PaymentMethod {
        // A missing payment id becomes an empty string. The price is converted only when present,
        // and type, name and description are copied.
        return PaymentMethodImpl(
            corePaymentMethod?.paymentId ?: "",
            corePaymentMethod?.paymentType,
            corePaymentMethod?.name,
            if (corePaymentMethod?.price != null) createPrice(corePaymentMethod.price) else null,
            corePaymentMethod?.description
        )
    }

    //endregion
    //region DELIVERY POINT
    fun createDeliveryPoints(coreDeliveryPoints: ArrayList<CoreDeliveryPoint>?): ArrayList<DeliveryPoint> {
        val deliveryPointList = arrayListOf<DeliveryPoint>()

        coreDeliveryPoints?.let {
            it.forEach {
                deliveryPointList.add(createDeliveryPoint(it))
            }
        }
        return deliveryPointList
    }

    private fun createDeliveryPoint(coreDeliveryPoint: CoreDeliveryPoint?): DeliveryPoint {
        // A missing point id becomes an empty string. Image URLs, phone numbers, email addresses
        // and capabilities pass through without conversion, and the address is built only when
        // present.
        return DeliveryPointImpl(
            coreDeliveryPoint?.pointId ?: "",
            coreDeliveryPoint?.name,
            coreDeliveryPoint?.description,
            coreDeliveryPoint?.imageUrls,
            coreDeliveryPoint?.phoneNumbers,
            coreDeliveryPoint?.emailAddresses,
            coreDeliveryPoint?.capabilities,
            if (coreDeliveryPoint?.address != null) createAddress(coreDeliveryPoint.address) else null
        )
    }

    //endregion
    //region DELIVERY METHOD
    fun createDeliveryMethods(coreDeliveryMethods: ArrayList<CoreDeliveryMethod>?): ArrayList<DeliveryMethod> {
        val deliveryMethodList = arrayListOf<DeliveryMethod>()
        coreDeliveryMethods?.let {
            it.forEach {
                deliveryMethodList.add(createDeliveryMethod(it))
            }
        }

        return deliveryMethodList
    }

    private fun createDeliveryMethod(coreDeliveryMethod: CoreDeliveryMethod?): DeliveryMethod {
        // A missing delivery id becomes an empty string. The price is converted only when present,
        // and setup passes through.
        return DeliveryMethodImpl(
            coreDeliveryMethod?.deliveryId ?: "",
            coreDeliveryMethod?.name,
            if (coreDeliveryMethod?.price != null) createPrice(coreDeliveryMethod.price) else null,
            coreDeliveryMethod?.description,
            coreDeliveryMethod?.setup
        )
    }

    //endregion
    //region VOUCHER
    private fun createVouchers(coreVouchers: ArrayList<CoreVoucher>?): ArrayList<Voucher> {
        val voucherList = arrayListOf<Voucher>()
        coreVouchers?.let {
            it.forEach {
                voucherList.add(createVoucher(it))
            }
        }

        return voucherList
    }

    fun createVoucher(coreVoucher: CoreVoucher?): Voucher {
        // Id, code and description fall back to empty strings, applied to false and type to
        // VoucherType.normal. The validity bounds stay nullable, and the price modifier is
        // converted only when present.
        return VoucherImpl(
            coreVoucher?.voucherId ?: "",
            coreVoucher?.code ?: "",
            coreVoucher?.description ?: "",
            if (coreVoucher?.priceModifier != null) createPriceModifier(coreVoucher.priceModifier) else null,
            coreVoucher?.applied ?: false,
            coreVoucher?.validFrom,
            coreVoucher?.validTo,
            coreVoucher?.type ?: VoucherType.normal
        )
    }

    private fun createPriceModifier(corePriceModifier: CorePriceModifier?): PriceModifier {
        // Modifier type and target are copied, and a missing value becomes 0.0.
        return PriceModifierImpl(
            corePriceModifier?.modifierType,
            corePriceModifier?.target,
            corePriceModifier?.value ?: 0.0
        )
    }

    //endregion
    //region DELIVERY TIME SLOT

    fun createDeliveryTimeSlots(coreDeliveryTimeSlots: ArrayList<CoreDeliveryTimeSlot>?): ArrayList<DeliveryTimeSlot> {
        val deliveryTimeSlotList = arrayListOf<DeliveryTimeSlot>()

        coreDeliveryTimeSlots?.let {
            it.forEach {
                deliveryTimeSlotList.add(createDeliveryTimeSlot(it))
            }
        }

        return deliveryTimeSlotList
    }

    private fun createSelectedDeliveryTimeSlot(coreOrder: CoreOrder?): SelectedDeliveryTimeSlot? {
        // A selected slot exists only when both bounds are present. An order that has just one of
        // the two dates gets null.
        if (coreOrder?.deliveryFromDate != null && coreOrder.deliveryToDate != null) {
            return SelectedDeliveryTimeSlotImpl(coreOrder.deliveryFromDate, coreOrder.deliveryToDate)
        }
        return null
    }

    private fun createDeliveryTimeSlot(coreDeliveryTimeSlot: CoreDeliveryTimeSlot?): DeliveryTimeSlot {
        // A missing status becomes notAvailable. Missing bounds become new Date() objects holding
        // the current time at conversion. These are made by separate calls, so from and to can
        // differ slightly when both are missing.
        return DeliveryTimeSlotImpl(
            coreDeliveryTimeSlot?.status ?: DeliveryTimeSlotStatus.notAvailable,
            if (coreDeliveryTimeSlot?.price != null) createPrice(coreDeliveryTimeSlot.price) else null,
            coreDeliveryTimeSlot?.fromDate ?: Date(),
            coreDeliveryTimeSlot?.toDate ?: Date()
        )
    }

    //end region
    //region PAYMENT TRANSFER DATA
    private fun createPaymentTransferDatas(corePaymentTransferDatas: ArrayList<CorePaymentTransferData>?): ArrayList<PaymentTransferData> {
        val paymentTransferDataList = arrayListOf<PaymentTransferData>()

        corePaymentTransferDatas?.let {
            it.forEach {
                paymentTransferDataList.add(createPaymentTransferData(it))
            }
        }

        return paymentTransferDataList
    }

    private fun createPaymentTransferData(corePaymentTransferData: CorePaymentTransferData?): PaymentTransferData {

        // Key and value are copied as a pair, and both are nullable.
        return PaymentTransferDataImpl(
            corePaymentTransferData?.key,
            corePaymentTransferData?.value
        )
    }

    //end region
    //region WEB PAYMENT CONFIGURATION
    fun createPaymentConfiguration(coreWebPaymentConfiguration: CorePaymentConfiguration?): WebPaymentConfiguration {
        // All four settings are copied as-is and may be null, including clientToken.
        return WebPaymentConfigurationImpl(
            coreWebPaymentConfiguration?.timeoutUrl,
            coreWebPaymentConfiguration?.backUrl,
            coreWebPaymentConfiguration?.paymentPage,
            coreWebPaymentConfiguration?.clientToken
        )
    }
    //end region

    //region PRICE TIERS
    fun cratePriceTiers(corePriceTiers: ArrayList<CorePriceTier>?): ArrayList<PriceTier> {
        // Null input gives an empty list, and each tier is converted through createPriceTier.
        val priceTierList = arrayListOf<PriceTier>()

        corePriceTiers?.let {
            it.forEach {
                priceTierList.add(createPriceTier(it))
            }
        }

        return priceTierList
    }

    private fun createPriceTier(corePriceTier: CorePriceTier): PriceTier {
        // Both the lower limit and the tier price are CorePrice values converted with createPrice,
        // so missing parts become 0.0 and an empty currency.
        return PriceTierImpl(
            createPrice(corePriceTier.lowerLimit),
            createPrice(corePriceTier.price)
        )
    }
    //end region
    //region FEE
    private fun createFeeList(coreFees: ArrayList<CoreFee>?): ArrayList<Fee> {
        val feeList = arrayListOf<Fee>()

        coreFees?.let {
            it.forEach {
                feeList.add(createFee(it))
            }
        }

        return feeList
    }

    private fun createFee(coreFee: CoreFee): Fee {
        // Takes a non-null fee. Id and title are copied, and the price goes through createPrice.
        return FeeImpl(coreFee.id, coreFee.title, createPrice(coreFee.price))
    }
    //end region

    //region CONTENT PAGE
    fun createContentPage(coreContentPage: CoreContentPage?): ContentPage {
        // Actions are collected inline rather than through a list helper. A null page or null
        // actions gives an empty action list, while title and content stay nullable.
        val contentPageActions = arrayListOf<ContentPageAction>()
        coreContentPage?.actions?.let {
            it.forEach {
                contentPageActions.add(createContentPageAction(it))
            }
        }
        return ContentPageImpl(coreContentPage?.title, coreContentPage?.content, contentPageActions)
    }

    private fun createContentPageAction(coreContentPageAction: CoreContentPageAction?): ContentPageAction {
        // Title, response id and style are copied as nullable values.
        return ContentPageActionImpl(
            coreContentPageAction?.title,
            coreContentPageAction?.responseId,
            coreContentPageAction?.style
        )
    }

    //end region

    //region INTERACTIVE COMPONENT
    fun createInteractiveComponentList(
        coreInteractiveComponents: ArrayList<CoreInteractiveComponent>?,
        collectionId: CollectionId
    ): ArrayList<InteractiveComponent> {
        // Every component receives the same collectionId, so all components from one call share
        // it.
        val coreInteractiveComponentList = arrayListOf<InteractiveComponent>()

        coreInteractiveComponents?.let {
            it.forEach {
                coreInteractiveComponentList.add(createInteractiveComponent(it, collectionId))
            }
        }
        return coreInteractiveComponentList
    }

    private fun createInteractiveComponent(
        coreInteractiveComponent: CoreInteractiveComponent?,
        collectionId: CollectionId
    ): InteractiveComponent {
        // The display info is read once. When it is null, all display fields become null and
        // hasIntermediateScreen becomes false.
        val displayInfo = coreInteractiveComponent?.displayInfo
        // The collection id is stored as its toString() text. A missing item id becomes an empty
        // string, and the action is converted only when present.
        return InteractiveComponentImpl(
            coreInteractiveComponent?.interactiveItemId ?: "",
            collectionId.toString(),
            displayInfo?.imageUrl,
            displayInfo?.title,
            displayInfo?.description,
            displayInfo?.hasIntermediateScreen ?: false,
            displayInfo?.intermediateCTATitle,
            if (coreInteractiveComponent?.action != null) createInteraction(coreInteractiveComponent.action) else null
        )
    }

    private fun createInteraction(coreInteraction: CoreInteraction?): Interaction {
        // Copies the action's targets as-is. Only the selected variant index has a fallback, 0.
        return InteractionImpl(
            coreInteraction?.actionType,
            coreInteraction?.navigationTab,
            coreInteraction?.productListName,
            coreInteraction?.productListType,
            coreInteraction?.detailedProductId,
            coreInteraction?.selectedVariantIndex ?: 0,
            coreInteraction?.searchExpression,
            coreInteraction?.explicitCategoryId,
            coreInteraction?.voucherCode,
            coreInteraction?.contentPageId,
            coreInteraction?.webContentUrl
        )
    }
    //end region

    //region APPSTATE
    fun createAppState(coreAppState: CoreAppState?): AppState {
        // Always builds a client, even from a null state, so callers get version info with empty
        // strings instead of null.
        return AppStateImpl(createClient(coreAppState?.client))
    }

    private fun createClient(coreClient: CoreClient?): Client {
        // Converts the iOS and Android entries separately with the same helper.
        return ClientImpl(
            createAppVersion(coreClient?.ios),
            createAppVersion(coreClient?.android)
        )
    }

    private fun createAppVersion(coreAppVersion: CoreAppVersion?): AppVersion {
        // Missing latest and last supported versions become empty strings.
        return AppVersionImpl(
            coreAppVersion?.latestVersion ?: "",
            coreAppVersion?.lastSupportedVersion ?: ""
        )
    }
    //end region


    //region CORE MODELS
    fun createCorePersonalInfo(personalInfoClientData: PersonalInfoClientData?): CorePersonalInfo {
        // Turns the numeric client gender code back into a GenderType: 0L is female, 1L is male,
        // and null or any other code is male. Example: gender 2L uploads as male. A missing age
        // becomes 0.
        val gender = personalInfoClientData?.gender
        return CorePersonalInfo(
            personalInfoClientData?.prefix,
            personalInfoClientData?.firstName,
            personalInfoClientData?.lastName,
            personalInfoClientData?.middleName,
            personalInfoClientData?.suffix,
            personalInfoClientData?.email,
            personalInfoClientData?.phoneNumber,
            personalInfoClientData?.age ?: 0,
            when (gender) {
                0L -> GenderType.female
                1L -> GenderType.male
                else -> GenderType.male
            }
        )
    }

    /**
     * Same mapping as the client-data overload, but read from an interface PersonalInfo. It
     * reverses createPersonalInfo's mapping, with unmatched codes falling to male.
     */
    fun createCorePersonalInfo(personalInfo: PersonalInfo?): CorePersonalInfo {
        return CorePersonalInfo(
            personalInfo?.prefix,
            personalInfo?.firstName,
            personalInfo?.lastName,
            personalInfo?.middleName,
            personalInfo?.suffix,
            personalInfo?.email,
            personalInfo?.phoneNumber,
            personalInfo?.age ?: 0,
            when (personalInfo?.gender) {
                0L -> GenderType.female
                1L -> GenderType.male
                else -> GenderType.male
            }
        )
    }

    //region ADDRESS
    fun createCoreShippingAddress(shippingAddressClientData: ShippingAddressClientData?): CoreShippingAddress {
        // The address id is passed by position, and the label is not passed. The nested address is
        // built from the same flat client object.
        return CoreShippingAddress(
            shippingAddressClientData?.addressId,
            recipientName = shippingAddressClientData?.recipientName,
            recipientPhone = shippingAddressClientData?.recipientPhone,
            address = createCoreAddress(shippingAddressClientData)
        )
    }

    /**
     * Coordinates are always built, so an Address without coordinates uploads (0.0, 0.0). Notes
     * are not passed.
     */
    private fun createCoreAddress(address: Address?): CoreAddress {
        return CoreAddress(
            address?.ZIPCode,
            address?.country,
            address?.city,
            addressDetails = createCoreAddressDetails(address?.addressDetails),
            coordinates = createCoreCoordinates(address?.coordinates)
        )
    }

    /**
     * Builds a CoreAddress from the flat shipping fields; notes and coordinates are not passed.
     */
    fun createCoreAddress(shippingAddressClientData: ShippingAddressClientData?): CoreAddress {
        return CoreAddress(
            shippingAddressClientData?.ZIPCode,
            shippingAddressClientData?.country,
            shippingAddressClientData?.city,
            addressDetails = createCoreAddressDetails(shippingAddressClientData)
        )
    }

    /**
     * Same as above for billing client data. The details are limited to the eight fields that the
     * billing createCoreAddressDetails fills.
     */
    fun createCoreAddress(billingAddressClientData: BillingAddressClientData?): CoreAddress {
        return CoreAddress(
            billingAddressClientData?.ZIPCode,
            billingAddressClientData?.country,
            billingAddressClientData?.city,
            addressDetails = createCoreAddressDetails(billingAddressClientData)
        )
    }

    /**
     * Copies all eleven detail fields one to one from the interface model. A null input gives an
     * object with every field null.
     */
    fun createCoreAddressDetails(addressDetails: AddressDetails?): CoreAddressDetails {
        return CoreAddressDetails(
            addressDetails?.district,
            addressDetails?.streetType,
            addressDetails?.streetName,
            addressDetails?.streetNo,
            addressDetails?.building,
            addressDetails?.staircase,
            addressDetails?.floor,
            addressDetails?.door,
            addressDetails?.addressLine1,
            addressDetails?.addressLine2,
            addressDetails?.parcelNumber
        )
    }

    /**
     * Private counterpart that reads the flat shipping client fields and copies all eleven.
     */
    private fun createCoreAddressDetails(shippingAddressClientData: ShippingAddressClientData?): CoreAddressDetails {
        return CoreAddressDetails(
            shippingAddressClientData?.district,
            shippingAddressClientData?.streetType,
            shippingAddressClientData?.streetName,
            shippingAddressClientData?.streetNo,
            shippingAddressClientData?.building,
            shippingAddressClientData?.staircase,
            shippingAddressClientData?.floor,
            shippingAddressClientData?.door,
            shippingAddressClientData?.addressLine1,
            shippingAddressClientData?.addressLine2,
            shippingAddressClientData?.parcelNumber
        )
    }

    /**
     * Fills only district through door. Address lines and parcel number are not passed for billing
     * data.
     */
    fun createCoreAddressDetails(billingAddressClientData: BillingAddressClientData?): CoreAddressDetails {
        return CoreAddressDetails(
            billingAddressClientData?.district,
            billingAddressClientData?.streetType,
            billingAddressClientData?.streetName,
            billingAddressClientData?.streetNo,
            billingAddressClientData?.building,
            billingAddressClientData?.staircase,
            billingAddressClientData?.floor,
            billingAddressClientData?.door
        )
    }

    /**
     * A missing longitude or latitude becomes 0.0, including when the whole coordinate is null.
     */
    private fun createCoreCoordinates(coordinate: Coordinate?): CoreCoordinate {
        return CoreCoordinate(
            coordinate?.longitude ?: 0.0,
            coordinate?.latitude ?: 0.0
        )
    }

    //endregion
    fun createCoreBillingAddress(billingAddressClientData: BillingAddressClientData?): CoreBillingAddress {
        // The billing id may stay null here, unlike createBillingInfo, which falls back to an
        // empty string. The address is always built from the flat client fields.
        return CoreBillingAddress(
            billingAddressClientData?.billingId,
            createCoreAddress(billingAddressClientData),
            billingAddressClientData?.name,
            billingAddressClientData?.vatCode,
            billingAddressClientData?.companyName,
            billingAddressClientData?.phoneNumber,
        )
    }

    /**
     * Converts an interface BillingAddress back to the core form. A null address inside gives a
     * CoreAddress with null fields and (0.0, 0.0) coordinates.
     */
    fun createCoreBillingAddress(billingAddress: BillingAddress?): CoreBillingAddress {
        return CoreBillingAddress(
            billingAddress?.billingId,
            createCoreAddress(billingAddress?.address),
            billingAddress?.name,
            billingAddress?.vatCode,
            billingAddress?.companyName,
            billingAddress?.phoneNumber,
        )
    }

    /**
     * The review id stays nullable, and a missing rating becomes 1, whereas createReview falls
     * back to 0 in the inbound direction.
     */
    fun createCoreReview(reviewClientData: ReviewClientData?): CoreReview {
        return CoreReview(
            reviewClientData?.reviewId,
            reviewClientData?.title,
            reviewClientData?.body,
            reviewClientData?.rating ?: 1,
            reviewClientData?.postDate,
            reviewClientData?.editorName
        )
    }

    fun createCoreAppRatingData(rateValue: Float, message: String?): CoreAppRatingData {
        // A missing message is sent as an empty string, and the rate value is passed unchanged.
        return CoreAppRatingData(rateValue, message ?: "")
    }

    fun createCoreSimpleValueBody(email: String): CoreSimpleValueBody {
        // Wraps the given email as the single value of the body.
        return CoreSimpleValueBody(email)
    }

    //region LOYALTY CARD
    fun createCoreLoyaltyCard(code: String?): CoreLoyaltyCard {
        // A missing code is sent as an empty string.
        return CoreLoyaltyCard(code ?: "")
    }
    //endregion
}
//endregion
