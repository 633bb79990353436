/*
 * Mutable Parcelable customer profile that gathers lists, shopping lists, saved searches, reviews,
 * vouchers, addresses, orders, cards, favourite categories and social providers, each held as a
 * nullable ArrayList.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import java.util.ArrayList

interface User : Parcelable {
    /**
     * This is the only non-null property; every other one may be null.
     */
    var userId: String
    /**
     * Holds a bare id string rather than a ShippingAddress, kept apart from the deliveryAddresses
     * list.
     */
    var defaultDeliveryAddressId: String?
    var lists: ArrayList<UserList>?
    var shoppingLists: ArrayList<ShoppingList>?
    var savedSearches: ArrayList<UserSearch>?
    var reviews: ArrayList<ReviewedProduct>?
    var vouchers: ArrayList<Voucher>?
    var deliveryAddresses: ArrayList<ShippingAddress>?
    var billingAddresses: ArrayList<BillingAddress>?
    var defaultBillingInfoId: String?
    var loyaltyCardInfo: LoyaltyCard?
    var companyInfo: CompanyInfo?
    var orders: ArrayList<Order>?
    var creditCards: ArrayList<CreditCard>?
    var favouriteCategories: ArrayList<CategoryNode>?
    var personalInfo: PersonalInfo?
    var providers: ArrayList<SocialProviderType>?
    var picture: String?
}
