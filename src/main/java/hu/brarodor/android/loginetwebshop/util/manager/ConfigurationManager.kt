/*
 * Loads the app's screen and feature configuration from the bundled asset general_config.json and
 * hands out its sections to callers. The object keeps the AssetManager and the parsed
 * ConfigurationModel as shared state. init parses the JSON with Gson into that model, and each
 * getter below returns one property of it without further I/O. init must therefore run before any
 * getter; otherwise the lateinit model is unset and the first getter call throws. A later init
 * call re-reads the file and replaces the model, so getters called afterwards see the new parse.
 */
package hu.brarodor.android.loginetwebshop.util.manager

import android.content.res.AssetManager

import com.google.gson.Gson

import hu.brarodor.android.loginetwebshop.model.ParcelTrackingConfigurationModel
import hu.brarodor.android.loginetwebshop.model.SpecialOfferConfigurationModel
import hu.brarodor.android.loginetwebshop.model.StoresConfigurationModel
import hu.brarodor.android.loginetwebshop.model.SummaryViewConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.AnalyticsConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.AppRatingConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.CalendarConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.CompareConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.ConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.DiscountedFlagConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.LanguageScreenConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.MainConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.SuggestionConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.AddBillingAddressConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.AddShippingAddressConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.EditBillingAddressConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.EditShippingAddressConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.address.GeneralAddressConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.cart.CartConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.checkout.CheckoutFlowConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.checkout.GeneralCheckoutConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.checkout.OnePageCheckoutConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.checkout.SessionSelectorConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.creditCard.CreditCardConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.deliveryPoints.DeliveryPointsConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.home.HomeConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.lists.MainCategoriesConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.lists.ProductListConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.lists.SubCategoriesConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.navigation.BottomNavigationConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.order.OrdersConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail.ProductDetailsConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.ContactInfoConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.ContactsConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.EditProfileConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.LanguageConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.LoyaltyCardConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.ProfileConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.profile.SecurityConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.registration.LoginConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.registration.RegistrationConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.registration.SchemeFormatsModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.registration.SocialActionViewConfigurationModel
import hu.brarodor.android.loginetwebshop.model.configurationModel.registration.SocialLoginConfigurationModel

import java.io.InputStreamReader

/**
 * Configuration Manager osztály. -> Ebben valtoztathatoak meg az aplikacio landolo oldalainak dizajn jellemzoi
 */
object ConfigurationManager {

    private const val isRemoteConfigurationEnabled = false
    private var homeRemoteConfigKey: String? = null
    private var profileRemoteConfigKey: String? = null
    /**
     * Set only by init; because it is lateinit, reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var assetManager: AssetManager
    /**
     * Holds the model that init parsed from general_config.json; every getter reads from this one
     * instance, so all of them throw UninitializedPropertyAccessException until init has assigned
     * it.
     */
    private lateinit var remoteConfigurationModel: ConfigurationModel

    /**
     * Must be called before any getter; opening and parsing run synchronously on the calling
     * thread, so the whole file is read before init returns.
     */
    fun init(assetManager: AssetManager) {
        this.assetManager = assetManager
        val gson = Gson()
        // The asset name is fixed, so the file must sit at the root of the assets folder under
        // exactly this name; AssetManager.open throws IOException if it is absent, and then the
        // model is never assigned on a first call or keeps its previous value on later calls.
        val inputStream = this.assetManager.open("general_config.json")
        // use closes the reader, and with it the underlying asset stream, even when Gson throws on
        // malformed JSON; such an exception propagates out of init before the assignment happens,
        // so no partially parsed model is stored.
        remoteConfigurationModel = InputStreamReader(inputStream).use { reader ->
            gson.fromJson(reader, ConfigurationModel::class.java)
        }
    }

    /**
     * The getters from here down do no parsing or I/O; each returns one section of the cached
     * model, so repeated calls are cheap, but all of them depend on init having completed.
     */
    fun getSchemeFormats(): SchemeFormatsModel {
        return remoteConfigurationModel.schemeFormats
    }

    fun getHomeConfiguration(): HomeConfigurationModel {
        return remoteConfigurationModel.homeConfigurationModel
    }

    fun getMainCategoriesConfiguration(): MainCategoriesConfigurationModel {
        return remoteConfigurationModel.mainCategoriesConfigurationModel
    }

    fun getSubCategoriesConfiguration(): SubCategoriesConfigurationModel {
        return remoteConfigurationModel.subCategoriesConfigurationModel
    }

    fun getProductListConfiguration(): ProductListConfigurationModel {
        return remoteConfigurationModel.productListConfigurationModel
    }

    fun getLoyaltyCardConfiguration(): LoyaltyCardConfigurationModel {
        return remoteConfigurationModel.loyaltyCardConfigurationModel
    }

    /**
     * These expression-bodied getters behave exactly like the block-bodied ones above; the
     * different style has no effect on the result.
     */
    fun getProfileConfiguration(): ProfileConfigurationModel =
        remoteConfigurationModel.profileConfigurationModel

    fun getEditProfileConfiguration(): EditProfileConfigurationModel =
        remoteConfigurationModel.editProfileConfigurationModel

    fun getOrdersConfiguration(): OrdersConfigurationModel =
        remoteConfigurationModel.ordersConfigurationModel

    fun getMainConfiguration(): MainConfigurationModel =
        remoteConfigurationModel.mainConfigurationModel

    /**
     * The checkout getters each read their own property of the model, so a change to one checkout
     * section in the JSON does not alter what the other checkout getters return.
     */
    fun getGeneralCheckoutConfiguration(): GeneralCheckoutConfigurationModel =
        remoteConfigurationModel.generalCheckoutConfigurationModel

    fun getOnePageCheckoutConfigurationModel(): OnePageCheckoutConfigurationModel =
        remoteConfigurationModel.onePageCheckoutConfigurationModel

    fun getCheckoutFlowConfiguration(): CheckoutFlowConfigurationModel =
        remoteConfigurationModel.checkoutFlowConfigurationModel

    fun getSessionSelectorConfiguration(): SessionSelectorConfigurationModel =
        remoteConfigurationModel.sessionSelectorConfigurationModel

    fun getContactInfoConfigurationModel(): ContactInfoConfigurationModel =
        remoteConfigurationModel.contactInfoConfigurationModel

    fun getSocialActionViewConfiguration(): SocialActionViewConfigurationModel =
        remoteConfigurationModel.socialActionViewConfigurationModel

    fun getProductDetailsConfiguration(): ProductDetailsConfigurationModel =
        remoteConfigurationModel.productDetailsConfigurationModel

    fun getLoginConfiguration(): LoginConfigurationModel =
        remoteConfigurationModel.loginConfigurationModel

    /**
     * Registration and login settings come from separate properties, so the two screens can be
     * configured independently even though both belong to the registration package.
     */
    fun getRegistrationConfiguration(): RegistrationConfigurationModel {
        return remoteConfigurationModel.registrationConfigurationModel
    }

    fun getCartConfiguration(): CartConfigurationModel {
        return remoteConfigurationModel.cartConfigurationModel
    }

    fun getCreditCardConfiguration(): CreditCardConfigurationModel =
        remoteConfigurationModel.creditCardConfigurationModel

    fun getLanguageConfiguration(): LanguageConfigurationModel =
        remoteConfigurationModel.languageConfigurationModel

    /**
     * Reads the property named analyticsManagerConfigurationModel, so the getter name and the
     * model property name differ; renaming either side must keep this mapping in step.
     */
    fun getAnalyticsConfiguration(): AnalyticsConfigurationModel =
        remoteConfigurationModel.analyticsManagerConfigurationModel

    fun getDiscountedFlagConfiguration(): DiscountedFlagConfigurationModel =
        remoteConfigurationModel.discountedFlagConfigurationModel

    fun getSocialLoginConfiguration(): SocialLoginConfigurationModel =
        remoteConfigurationModel.socialLoginConfigurationModel

    fun getAppRatingConfiguration(): AppRatingConfigurationModel =
        remoteConfigurationModel.appRatingConfigurationModel

    fun getSecurityConfiguration(): SecurityConfigurationModel =
        remoteConfigurationModel.securityConfigurationModel

    fun getBottomNavigationConfigurationModel(): BottomNavigationConfigurationModel =
        remoteConfigurationModel.bottomNavigationConfigurationModel

    fun getContactsConfigurationModel(): ContactsConfigurationModel =
        remoteConfigurationModel.contactsConfigurationModel

    fun getCompareConfigurationModel(): CompareConfigurationModel =
        remoteConfigurationModel.compareConfigurationModel

    fun getCalendarConfigurationModel(): CalendarConfigurationModel =
        remoteConfigurationModel.calendarConfigurationModel

    /**
     * The address getters return separate models for the general case and for adding or editing
     * billing and shipping addresses, each read from its own property of the model.
     */
    fun getGeneralAddressConfigurationModel(): GeneralAddressConfigurationModel =
        remoteConfigurationModel.generalAddressConfigurationModel

    fun getAddBillingAddressConfigurationModel(): AddBillingAddressConfigurationModel =
        remoteConfigurationModel.addBillingAddressConfigurationModel

    fun getEditBillingAddressConfigurationModel(): EditBillingAddressConfigurationModel =
        remoteConfigurationModel.editBillingAddressConfigurationModel

    fun getAddShippingAddressConfigurationModel(): AddShippingAddressConfigurationModel =
        remoteConfigurationModel.addShippingAddressConfigurationModel

    fun getEditShippingAddressConfigurationModel(): EditShippingAddressConfigurationModel =
        remoteConfigurationModel.editShippingAddressConfigurationModel

    fun getSuggestionConfigurationModel(): SuggestionConfigurationModel =
        remoteConfigurationModel.suggestionConfigurationModel

    /**
     * The remaining getters return types imported from the top-level model package rather than the
     * configurationModel subpackages, but they are read from the same parsed instance and need
     * init in the same way.
     */
    fun getSpecialOfferConfigurationModel(): SpecialOfferConfigurationModel =
        remoteConfigurationModel.specialOfferConfigurationModel

    fun getSummaryViewConfigurationModel(): SummaryViewConfigurationModel =
        remoteConfigurationModel.summaryViewConfigurationModel

    fun getStoresConfigurationModel(): StoresConfigurationModel =
        remoteConfigurationModel.storesConfigurationModel

    fun getParcelTrackingConfigurationModel(): ParcelTrackingConfigurationModel =
        remoteConfigurationModel.parcelTrackingConfigurationModel

    fun getDeliveryPointsConfigurationModel(): DeliveryPointsConfigurationModel =
        remoteConfigurationModel.deliveryPointsConfigurationModel

    /**
     * Adding a new section means adding a property to ConfigurationModel, a matching entry in
     * general_config.json and a getter like this one, since nothing here reads the JSON
     * dynamically.
     */
    fun getLanguageScreenConfigurationModel(): LanguageScreenConfigurationModel =
        remoteConfigurationModel.languageScreenConfigurationModel
}
