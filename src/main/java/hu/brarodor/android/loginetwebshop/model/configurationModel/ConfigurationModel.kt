/*
 * Bundles one configuration object per app area (catalog lists, product details, cart and
 * checkout, registration and login, profile, addresses, delivery and tracking, navigation and
 * analytics) into a single value with read-only properties, so code holding it can reach any
 * area's settings through one reference.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel

import hu.brarodor.android.loginetwebshop.model.ParcelTrackingConfigurationModel
import hu.brarodor.android.loginetwebshop.model.SpecialOfferConfigurationModel
import hu.brarodor.android.loginetwebshop.model.StoresConfigurationModel
import hu.brarodor.android.loginetwebshop.model.SummaryViewConfigurationModel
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

/**
 * Every parameter is a non-null val without a default, so construction needs all sections
 * supplied. As a data class, its equals, hashCode and toString span every section, and
 * copy(cartConfigurationModel = x) yields a new instance with only that section replaced while the
 * rest keep their references. Parameter order fixes componentN and positional constructor calls,
 * so inserting or reordering parameters shifts them; named arguments avoid that. Unimported types
 * such as MainConfigurationModel, AnalyticsConfigurationModel and LanguageScreenConfigurationModel
 * live in this package, while LanguageConfigurationModel is the separate profile-package type.
 */
data class ConfigurationModel(
    val schemeFormats: SchemeFormatsModel,
    val mainConfigurationModel: MainConfigurationModel,
    val socialActionViewConfigurationModel: SocialActionViewConfigurationModel,
    val contactInfoConfigurationModel: ContactInfoConfigurationModel,
    val generalCheckoutConfigurationModel: GeneralCheckoutConfigurationModel,
    val onePageCheckoutConfigurationModel: OnePageCheckoutConfigurationModel,
    val checkoutFlowConfigurationModel: CheckoutFlowConfigurationModel,
    val sessionSelectorConfigurationModel: SessionSelectorConfigurationModel,

    val registrationConfigurationModel: RegistrationConfigurationModel,
    val loginConfigurationModel: LoginConfigurationModel,
    val mainCategoriesConfigurationModel: MainCategoriesConfigurationModel,
    val productListConfigurationModel: ProductListConfigurationModel,
    val loyaltyCardConfigurationModel: LoyaltyCardConfigurationModel,
    val productDetailsConfigurationModel: ProductDetailsConfigurationModel,
    val profileConfigurationModel: ProfileConfigurationModel,
    val editProfileConfigurationModel: EditProfileConfigurationModel,
    val ordersConfigurationModel: OrdersConfigurationModel,
    val homeConfigurationModel: HomeConfigurationModel,
    val subCategoriesConfigurationModel: SubCategoriesConfigurationModel,
    val cartConfigurationModel: CartConfigurationModel,
    val creditCardConfigurationModel: CreditCardConfigurationModel,
    val languageConfigurationModel: LanguageConfigurationModel,
    val analyticsManagerConfigurationModel: AnalyticsConfigurationModel,
    val discountedFlagConfigurationModel: DiscountedFlagConfigurationModel,


    val socialLoginConfigurationModel: SocialLoginConfigurationModel,
    val appRatingConfigurationModel: AppRatingConfigurationModel,
    val securityConfigurationModel: SecurityConfigurationModel,
    val bottomNavigationConfigurationModel: BottomNavigationConfigurationModel,
    val contactsConfigurationModel: ContactsConfigurationModel,
    val compareConfigurationModel: CompareConfigurationModel,
    val calendarConfigurationModel: CalendarConfigurationModel,

    val suggestionConfigurationModel: SuggestionConfigurationModel,
    val generalAddressConfigurationModel: GeneralAddressConfigurationModel,
    val addShippingAddressConfigurationModel: AddShippingAddressConfigurationModel,
    val editShippingAddressConfigurationModel: EditShippingAddressConfigurationModel,
    val addBillingAddressConfigurationModel: AddBillingAddressConfigurationModel,
    val editBillingAddressConfigurationModel: EditBillingAddressConfigurationModel,
    val specialOfferConfigurationModel: SpecialOfferConfigurationModel,
    val summaryViewConfigurationModel: SummaryViewConfigurationModel,
    val storesConfigurationModel: StoresConfigurationModel,
    val parcelTrackingConfigurationModel: ParcelTrackingConfigurationModel,
    val deliveryPointsConfigurationModel: DeliveryPointsConfigurationModel,
    val languageScreenConfigurationModel: LanguageScreenConfigurationModel,
)
