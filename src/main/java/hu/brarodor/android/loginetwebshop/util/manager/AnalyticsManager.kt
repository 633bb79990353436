/*
 * Sends shop events such as home-screen taps, scans, checkout steps, cart and list changes, login,
 * search and filters to Firebase Analytics, each as a named event with a parameter bundle. Every
 * Firebase call sits behind the configuration's Firebase flag. When that flag is on, init must run
 * with a Context before any log method, or the lateinit instance throws on first use. Product
 * events go through builder helpers: they take the product's default variant, look up its category
 * name in the product repository, and map the currency text to a CurrencyType through getCurrency.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.FilterParameter
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.enumeration.LoginType
import hu.brarodor.android.loginetwebshop.enumeration.analytics.CurrencyType
import hu.brarodor.android.loginetwebshop.enumeration.analytics.CustomEventAttribute
import hu.brarodor.android.loginetwebshop.enumeration.analytics.CustomEventName
import hu.brarodor.android.loginetwebshop.model.analyticsEventModel.EcommercePurchaseLogModel
import hu.brarodor.android.loginetwebshop.model.analyticsEventModel.LogInLogModel
import hu.brarodor.android.loginetwebshop.model.analyticsEventModel.ProductLogModel
import hu.brarodor.android.loginetwebshop.model.analyticsEventModel.RatedContentLogModel
import hu.brarodor.android.loginetwebshop.model.analyticsEventModel.RemoveFromCartLogModel
import hu.brarodor.android.loginetwebshop.model.analyticsEventModel.SearchLogModel
import hu.brarodor.android.loginetwebshop.model.analyticsEventModel.StartCheckoutLogModel
import hu.brarodor.android.loginetwebshop.model.analyticsEventModel.ViewItemLogModel
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation

/**
 * As a Kotlin object there is one instance per process, so the analytics instances set by init are
 * shared by every caller in the app.
 */
object AnalyticsManager {

    /**
     * Read once, when the object is first touched, so changes to the analytics configuration after
     * that point do not switch tracking on or off here.
     */
    private val configuration = ConfigurationManager.getAnalyticsConfiguration()
    /**
     * Assigned only by init and only when Firebase is enabled; every read below checks the same
     * flag first, so a disabled build never touches the uninitialised field.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Created only when Facebook tracking is enabled, so any read of this field must be guarded by
     * isFacebookEnabled the same way.
     */
    private lateinit var logger: AppEventsLogger

    /**
     * Calling this again replaces both instances with ones built from the new Context; with both
     * flags off it does nothing.
     */
    fun init(context: Context) {
        if (configuration.isFirebaseEnabled)
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        if (configuration.isFacebookEnabled)
            logger = AppEventsLogger.newLogger(context)
    }

    /**
     * The standard ITEM_NAME parameter carries the icon name under a custom event name.
     */
    fun logHomeSocialIconSelected(name: String) {
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            }
            firebaseAnalytics.logEvent(CustomEventName.HOME_SOCIAL_ICON.value, bundle)
        }
    }

    /**
     * The tile type goes under a custom attribute key rather than a standard Firebase parameter.
     */
    fun logHomeTileSelected(tileType: String) {
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(CustomEventAttribute.TILE.value, tileType)
            }
            firebaseAnalytics.logEvent(CustomEventName.HOME_TILE.value, bundle)
        }
    }

    fun logProductBarCodeScan() {
        if (configuration.isFirebaseEnabled) {
            // A null bundle sends the event with no parameters.
            firebaseAnalytics.logEvent(CustomEventName.PRODUCT_SCAN.value, null)
        }
    }

    /**
     * Uses the standard ADD_PAYMENT_INFO event and puts the chosen payment option's name in
     * ITEM_NAME.
     */
    fun logAddPaymentInfo(name: String) {
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)
        }
    }

    fun logSelectDeliveryMethod(name: String) {
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            }
            firebaseAnalytics.logEvent(CustomEventName.SELECT_DELIVERY_METHOD.value, bundle)
        }
    }

    fun logSelectReplacementProduct(name: String) {
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            }
            firebaseAnalytics.logEvent(CustomEventName.SELECT_REPLACEMENT_PRODUCT.value, bundle)
        }
    }

    /**
     * Sent without parameters, so the card itself is not identified.
     */
    fun logAddLoyaltyCard() {
        if (configuration.isFirebaseEnabled) {
            firebaseAnalytics.logEvent(CustomEventName.ADD_LOYALTY_CARD.value, null)
        }
    }

    /**
     * The voucher code is sent as it is entered, in the ITEM_NAME slot.
     */
    fun logAddVoucher(code: String) {
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, code)
            }
            firebaseAnalytics.logEvent(CustomEventName.ADD_VOUCHER.value, bundle)
        }
    }

    /**
     * Builds one bundle entry per filter group. For example, two FilterParameters whose
     * filtersValue is "Brand Name", with values A and B, become key "Brand_Name" with value "A,
     * B", since joinToString uses ", " by default. A false discountedOnly is left out, not sent as
     * false.
     */
    fun logFilter(
        discountedOnly: Boolean,
        sort: String? = null,
        filters: ArrayList<FilterParameter>? = null
    ) {
        // Grouping runs before the flag check, so it costs work even when Firebase is off; a null
        // filter list gives a null map and adds no keys.
        val groupedMap = filters?.groupBy { it.filtersValue }
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                if (discountedOnly)
                    putBoolean(CustomEventAttribute.DISCOUNTED_ONLY.value, discountedOnly)
                sort?.let { putString(CustomEventAttribute.SORT.value, it) }
                // A null group key stays null after the safe replace call, so that group's joined
                // values go under a null key.
                groupedMap?.keys?.forEach {
                    putString(
                        it?.replace(" ", "_"),
                        groupedMap[it]?.map { filterValues -> filterValues.filterValuesValue }
                            ?.joinToString()
                    )
                }
            }
            firebaseAnalytics.logEvent(CustomEventName.FILTER.value, bundle)
        }
    }

    /**
     * The list and details entry points share one path, so Firebase receives identical events from
     * both.
     */
    fun logAddToCartFromList(product: Product?, count: Double) {
        logAddToCart(createProductLogModel(product, count))
    }

    fun logAddToCartFromDetails(product: Product?, count: Double) {
        logAddToCart(createProductLogModel(product, count))
    }

    /**
     * PRICE and VALUE both receive the unit price, not price times quantity: adding 3 items at
     * 1000 reports VALUE 1000 with QUANTITY 3.
     */
    private fun logAddToCart(logModel: ProductLogModel) {
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, logModel.sku)
                putString(FirebaseAnalytics.Param.ITEM_NAME, logModel.name)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, logModel.categoryName)
                putDouble(FirebaseAnalytics.Param.PRICE, logModel.price)
                putDouble(FirebaseAnalytics.Param.VALUE, logModel.price)
                putString(FirebaseAnalytics.Param.CURRENCY, logModel.currency.value)
                putDouble(FirebaseAnalytics.Param.QUANTITY, logModel.quantity)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)

        }
    }

    /**
     * Quantity is fixed at 1.0 for wish-list additions.
     */
    fun logAddToWishList(product: Product?) {
        val logModel = createProductLogModel(product, 1.0)
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, logModel.sku)
                putString(FirebaseAnalytics.Param.ITEM_NAME, logModel.name)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, logModel.categoryName)
                putDouble(FirebaseAnalytics.Param.PRICE, logModel.price)
                putDouble(FirebaseAnalytics.Param.VALUE, logModel.price)
                putString(FirebaseAnalytics.Param.CURRENCY, logModel.currency.value)
                putDouble(FirebaseAnalytics.Param.QUANTITY, logModel.quantity)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)
        }
    }

    /**
     * Sends the same product parameters as the wish-list event, but under a custom event name.
     */
    fun logAddToStockReminder(product: Product?) {
        val logModel = createProductLogModel(product, 1.0)
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, logModel.sku)
                putString(FirebaseAnalytics.Param.ITEM_NAME, logModel.name)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, logModel.categoryName)
                putDouble(FirebaseAnalytics.Param.PRICE, logModel.price)
                putDouble(FirebaseAnalytics.Param.VALUE, logModel.price)
                putString(FirebaseAnalytics.Param.CURRENCY, logModel.currency.value)
                putDouble(FirebaseAnalytics.Param.QUANTITY, logModel.quantity)
            }
            firebaseAnalytics.logEvent(CustomEventName.ADD_TO_STOCK_REMINDER.value, bundle)
        }
    }

    /**
     * With a null product or no default variant, the text fields become empty strings and the
     * price 0.0. The empty currency then maps to HUF.
     */
    private fun createProductLogModel(product: Product?, count: Double): ProductLogModel {
        val defaultVariant = product?.findDefaultVariant()
        val sku = defaultVariant?.sku ?: ""
        val name = product?.productFullName() ?: ""
        // This repository lookup runs on the calling thread for every call, even with Firebase
        // disabled, because the model is built before the flag check.
        val categoryName = RepositoryFactory.getProductRepository()
            .getCategoryNodeById(defaultVariant?.firstCategoryId())?.categoryName ?: ""
        val price = defaultVariant?.realGrossPrice() ?: 0.0
        val currency = getCurrency(defaultVariant?.price?.currency ?: "")
        return ProductLogModel(sku, name, categoryName, count, price, currency)
    }

    /**
     * Reported as the standard ADD_TO_WISHLIST event with the same parameters, so Firebase cannot
     * tell shopping-list from wish-list additions by event name.
     */
    fun logAddToShoppingList(product: Product?) {
        val logModel = createProductLogModel(product, 1.0)
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, logModel.sku)
                putString(FirebaseAnalytics.Param.ITEM_NAME, logModel.name)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, logModel.categoryName)
                putDouble(FirebaseAnalytics.Param.PRICE, logModel.price)
                putDouble(FirebaseAnalytics.Param.VALUE, logModel.price)
                putString(FirebaseAnalytics.Param.CURRENCY, logModel.currency.value)
                putDouble(FirebaseAnalytics.Param.QUANTITY, logModel.quantity)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)
        }
    }

    /**
     * Logged without parameters.
     */
    fun logAppOpen() {
        if (configuration.isFirebaseEnabled) {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
        }
    }

    /**
     * Only currency, value, transaction id, tax and shipping are sent; no per-item details go with
     * the purchase.
     */
    fun logPurchase(order: Order) {
        val logModel = createPurchaseLogModel(order)
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.CURRENCY, logModel.currency.value)
                putDouble(FirebaseAnalytics.Param.VALUE, logModel.price)
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, logModel.transactionId)
                putDouble(FirebaseAnalytics.Param.TAX, logModel.tax)
                putDouble(FirebaseAnalytics.Param.SHIPPING, logModel.shipping)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
        }
    }

    /**
     * Value and currency come from the cart's full price, and shipping from the selected delivery
     * method's gross price. Each falls back to 0.0 or an empty currency string when missing.
     */
    private fun createPurchaseLogModel(order: Order): EcommercePurchaseLogModel {
        val price = order.cart?.fullPrice?.gross ?: 0.0
        val currency = getCurrency(order.cart?.fullPrice?.currency ?: "")
        val shipping = order.selectedDeliveryMethod?.price?.gross ?: 0.0
        // Tax is gross minus net, rounded: gross 1270 and net 1000 give 270. Each side defaults to
        // 0.0 on its own, so a missing net price makes tax equal the whole gross.
        val tax = roundAfterOperation((order.cart?.fullPrice?.gross ?: 0.0) - (order.cart?.fullPrice?.nett ?: 0.0))
        return EcommercePurchaseLogModel(order.orderId, price, currency, tax, shipping)
    }

    /**
     * Failed logins are dropped; only a true success flag reaches Firebase.
     */
    fun logLogIn(loginType: LoginType, success: Boolean) {
        val logModel = createLogInLogModel(loginType, success)
        if (configuration.isFirebaseEnabled && logModel.success) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.METHOD, logModel.method)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
        }
    }

    private fun createLogInLogModel(loginType: LoginType, success: Boolean): LogInLogModel {
        // The method string sent to Firebase is the login type's unit value.
        return LogInLogModel(loginType.unit, success)
    }

    /**
     * The caller supplies a ready model; its rating is sent as an Int, unlike the Double
     * quantities elsewhere.
     */
    fun logRatedContent(model: RatedContentLogModel) {
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putInt(CustomEventAttribute.RATING.value, model.rating)
                putString(CustomEventAttribute.CONTENT_NAME.value, model.name)
                putString(CustomEventAttribute.CONTENT_ID.value, model.id)
            }
            firebaseAnalytics.logEvent(CustomEventName.RATED_CONTENT.value, bundle)
        }
    }

    /**
     * Sends the same product fields as add-to-cart, with VALUE again equal to the unit price
     * rather than the line total.
     */
    fun logRemoveFromCart(product: Product?, count: Double) {
        val logModel = createRemoveFromCartLogModel(product, count)
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putDouble(FirebaseAnalytics.Param.QUANTITY, logModel.quantity)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, logModel.category)
                putString(FirebaseAnalytics.Param.ITEM_NAME, logModel.name)
                putString(FirebaseAnalytics.Param.ITEM_ID, logModel.sku)
                putDouble(FirebaseAnalytics.Param.VALUE, logModel.price)
                putDouble(FirebaseAnalytics.Param.PRICE, logModel.price)
                putString(FirebaseAnalytics.Param.CURRENCY, logModel.currency.value)

            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle)
        }
    }

    private fun createRemoveFromCartLogModel(
        product: Product?,
        count: Double
    ): RemoveFromCartLogModel {
        val defaultVariant = product?.findDefaultVariant()
        // Unlike the other builders, this uses toString(), so a missing variant or sku becomes the
        // text "null" rather than an empty string.
        val sku = defaultVariant?.sku.toString()
        val name = product?.productFullName() ?: ""
        val category = RepositoryFactory.getProductRepository()
            .getCategoryNodeById(defaultVariant?.firstCategoryId())?.categoryName ?: ""
        val price = defaultVariant?.realGrossPrice() ?: 0.0
        val currency = getCurrency(defaultVariant?.price?.currency ?: "")
        return RemoveFromCartLogModel(sku, name, category, price, currency, count)
    }

    /**
     * The expression is passed through unchanged, empty strings included.
     */
    fun logSearch(expression: String) {
        val logModel = SearchLogModel(expression)
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SEARCH_TERM, logModel.query)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
        }
    }

    /**
     * Reuses the login model, so a failed sign-up is not reported either.
     */
    fun logSignUp(loginType: LoginType, success: Boolean) {
        val logModel = createLogInLogModel(loginType, success)
        if (configuration.isFirebaseEnabled && logModel.success) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.METHOD, logModel.method)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
        }
    }

    /**
     * Only currency, transaction id and the cart's gross price are put into the BEGIN_CHECKOUT
     * bundle.
     */
    fun logStartCheckout(cartPrice: Price?, items: java.util.ArrayList<CartItem>?, order: Order?) {
        val logModel = createStartCheckoutLogModel(cartPrice, items, order)
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.CURRENCY, logModel.currency.value)
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, logModel.transactionId)
                putDouble(FirebaseAnalytics.Param.VALUE, logModel.grossPrice)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
        }
    }

    private fun createStartCheckoutLogModel(
        cartPrice: Price?,
        items: java.util.ArrayList<CartItem>?,
        order: Order?
    ): StartCheckoutLogModel {
        val grossPrice = cartPrice?.gross ?: 0.0
        val shipping = order?.selectedDeliveryMethod?.price?.gross ?: 0.0
        val currency = getCurrency(cartPrice?.currency ?: "")
        // Item counts are summed as Doubles and then truncated: counts 1.5 and 2 give 3.5,
        // reported as 3. A null list gives 0.
        val numberOfItems = items?.sumOf { it.count }?.toInt() ?: 0
        // Before an order exists the transaction id is an empty string.
        val transactionId = order?.orderId ?: ""
        return StartCheckoutLogModel(grossPrice, shipping, currency, numberOfItems, transactionId)
    }

    fun logViewItem(product: Product?) {
        val logModel = createViewItemLogModel(product)
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, logModel.id)
                putString(FirebaseAnalytics.Param.ITEM_NAME, logModel.name)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, logModel.category)
                // The builder supplies 0.0 when no variant is found, so in that case PRICE and
                // VALUE are still set, with 0.0.
                logModel.price?.let { price ->
                    putDouble(FirebaseAnalytics.Param.PRICE, price.toDouble())
                    putDouble(FirebaseAnalytics.Param.VALUE, price.toDouble())
                }
                putString(FirebaseAnalytics.Param.CURRENCY, logModel.currency.value)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)

        }
    }

    /**
     * Follows the same variant, repository and currency steps as createProductLogModel, but
     * without a quantity.
     */
    private fun createViewItemLogModel(product: Product?): ViewItemLogModel {
        val defaultVariant = product?.findDefaultVariant()
        val sku = defaultVariant?.sku ?: ""
        val name = product?.productFullName() ?: ""
        val categoryName = RepositoryFactory.getProductRepository()
            .getCategoryNodeById(defaultVariant?.firstCategoryId())?.categoryName ?: ""
        val price = defaultVariant?.realGrossPrice() ?: 0.0
        val currency = getCurrency(defaultVariant?.price?.currency ?: "")
        return ViewItemLogModel(sku, name, categoryName, price, currency)
    }

    /**
     * The list name is carried in the ITEM_CATEGORY parameter of VIEW_ITEM_LIST.
     */
    fun logViewItemList(listName: String) {
        if (configuration.isFirebaseEnabled) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, listName)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
        }
    }

    /**
     * Logged without parameters.
     */
    fun logSubscribe() {
        if (configuration.isFirebaseEnabled) {
            firebaseAnalytics.logEvent(CustomEventName.SUBSCRIBE.value, null)
        }
    }

    // "Ft" and unknown currencies are reported as HUF
    private fun getCurrency(currency: String): CurrencyType {
        // Matching is an exact string comparison against each enum's value, so any difference in
        // case or spacing falls through to HUF. So does the empty string the builders pass when no
        // currency is known.
        return when {
            currency == CurrencyType.FT.value -> CurrencyType.HUF
            currency == CurrencyType.HUF.value -> CurrencyType.HUF
            currency == CurrencyType.EUR.value -> CurrencyType.EUR
            else -> CurrencyType.HUF
        }
    }
}
