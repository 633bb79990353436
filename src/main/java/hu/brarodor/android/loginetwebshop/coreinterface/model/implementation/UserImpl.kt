/*
 * Flattens a user record into an Android Parcel and rebuilds it, so the platform can pass it
 * between components. writeToParcel writes all 18 properties in a fixed order. The private Parcel
 * constructor reads them back in exactly that order, so the two must always be edited together:
 * inserting, removing or reordering a field on one side shifts every later read. CREATOR is the
 * entry point the platform uses to rebuild an instance, and it hands the Parcel to that
 * constructor. Lists use flag-and-count framing, so null and empty lists stay distinct after a
 * round trip.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode
import hu.brarodor.android.loginetwebshop.coreinterface.model.CompanyInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.CreditCard
import hu.brarodor.android.loginetwebshop.coreinterface.model.LoyaltyCard
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewedProduct
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShoppingList
import hu.brarodor.android.loginetwebshop.coreinterface.model.User
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserList
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserSearch
import hu.brarodor.android.loginetwebshop.coreinterface.model.Voucher

/**
 * Every property defaults to an empty string or null, so UserImpl() builds a blank user. All
 * properties are var and every list is an ArrayList, so holders can change a user in place. As a
 * data class, equals and hashCode compare all of these properties, including list contents.
 */
data class UserImpl(
    override var userId: String = "",
    override var providers: ArrayList<SocialProviderType>? = null,
    override var personalInfo: PersonalInfo? = null,
    override var billingAddresses: ArrayList<BillingAddress>? = null,
    override var companyInfo: CompanyInfo? = null,
    override var defaultBillingInfoId: String? = null,
    override var deliveryAddresses: ArrayList<ShippingAddress>? = null,
    override var defaultDeliveryAddressId: String? = null,
    override var lists: ArrayList<UserList>? = null,
    override var orders: ArrayList<Order>? = null,
    override var reviews: ArrayList<ReviewedProduct>? = null,
    override var savedSearches: ArrayList<UserSearch>? = null,
    override var favouriteCategories: ArrayList<CategoryNode>? = null,
    override var loyaltyCardInfo: LoyaltyCard? = null,
    override var shoppingLists: ArrayList<ShoppingList>? = null,
    override var creditCards: ArrayList<CreditCard>? = null,
    override var picture: String? = null,
    override var vouchers: ArrayList<Voucher>? = null,

    ) : Parcelable, User {
    // Each list is preceded by a presence flag (0 = null), then its size.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            // n comes straight from the parcel. ArrayList(n) only preallocates that capacity, and
            // a negative count read from a misaligned parcel would throw IllegalArgumentException
            // here.
            val n = parcel.readInt()
            // The counted loop reads exactly n entries, so the read position then lands on the
            // next field; reading more or fewer would misalign every later property.
            ArrayList<SocialProviderType>(n).apply {
                var c = 0
                while (c < n) {
                    // Providers travel as enum constant names, so valueOf throws
                    // IllegalArgumentException for a name this side's SocialProviderType lacks;
                    // renaming a constant therefore breaks parcels written under the old name.
                    add(SocialProviderType.valueOf(parcel.readString()!!))
                    c++
                }
            }
        },
        parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as PersonalInfo?,
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<BillingAddress>(n).apply {
                var c = 0
                while (c < n) {
                    // UserImpl's class loader is passed so the concrete class of each nested
                    // object can be resolved. The cast is to a non-null type, so a null element
                    // read back would throw.
                    add(parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as BillingAddress)
                    c++
                }
            }
        },
        parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as CompanyInfo?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<ShippingAddress>(n).apply {
                var c = 0
                while (c < n) {
                    add(parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as ShippingAddress)
                    c++
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<UserList>(n).apply {
                var c = 0
                while (c < n) {
                    add(parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as UserList)
                    c++
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<Order>(n).apply {
                var c = 0
                while (c < n) {
                    add(parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as Order)
                    c++
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<ReviewedProduct>(n).apply {
                var c = 0
                while (c < n) {
                    add(parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as ReviewedProduct)
                    c++
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<UserSearch>(n).apply {
                var c = 0
                while (c < n) {
                    add(parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as UserSearch)
                    c++
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<CategoryNode>(n).apply {
                var c = 0
                while (c < n) {
                    add(parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as CategoryNode)
                    c++
                }
            }
        },
        parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as LoyaltyCard?,
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<ShoppingList>(n).apply {
                var c = 0
                while (c < n) {
                    add(parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as ShoppingList)
                    c++
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<CreditCard>(n).apply {
                var c = 0
                while (c < n) {
                    // If the field order drifts, the object read here may not be a CreditCard, and
                    // the cast then fails with ClassCastException.
                    add(parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as CreditCard)
                    c++
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val n = parcel.readInt()
            ArrayList<Voucher>(n).apply {
                var c = 0
                while (c < n) {
                    add(parcel.readParcelable<Parcelable>(UserImpl::class.java.classLoader) as Voucher)
                    c++
                }
            }
        },
    )

    /**
     * with(parcel) makes the Parcel the receiver for every write call. flags is forwarded
     * unchanged to each nested writeParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Always non-null, which the constructor's first readString()!! depends on.
        writeString(userId)
        providers.let {
            // Worked example: null writes just 0; an empty list writes 1, 0; two providers write
            // 1, 2 and then two name strings. The constructor reads these back as null, an empty
            // list and a two-element list.
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                // name is the constant's declared name, the form valueOf expects when reading.
                it.forEach { item -> writeString(item.name) }
            }
        }
        // Single nested objects need no presence flag because writeParcelable records null itself.
        writeParcelable(personalInfo, flags)
        // Uses the same framing as providers, but each element goes through writeParcelable, which
        // also stores the element's class name so the reader can find its creator.
        billingAddresses.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeParcelable(item, flags) }
            }
        }
        writeParcelable(companyInfo, flags)
        // writeString accepts null, so the two default-id fields and picture need no presence
        // flag. The constructor reads them with plain readString, without !!.
        writeString(defaultBillingInfoId)
        deliveryAddresses.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeParcelable(item, flags) }
            }
        }
        writeString(defaultDeliveryAddressId)
        lists.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeParcelable(item, flags) }
            }
        }
        orders.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeParcelable(item, flags) }
            }
        }
        reviews.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeParcelable(item, flags) }
            }
        }
        savedSearches.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeParcelable(item, flags) }
            }
        }
        favouriteCategories.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeParcelable(item, flags) }
            }
        }
        writeParcelable(loyaltyCardInfo, flags)
        shoppingLists.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeParcelable(item, flags) }
            }
        }
        creditCards.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeParcelable(item, flags) }
            }
        }
        writeString(picture)
        // Vouchers end the layout. A property added after this block must also be read after the
        // vouchers block in the constructor.
        vouchers.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeParcelable(item, flags) }
            }
        }
    }

    /**
     * 0 tells the platform that the flattened data holds no special objects such as file
     * descriptors.
     */
    override fun describeContents() = 0

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Android's Parcel code looks
     * up when unparcelling a UserImpl, including one nested inside another Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<UserImpl> {
        override fun createFromParcel(parcel: Parcel): UserImpl {
            return UserImpl(parcel)
        }

        /**
         * Gives the platform an array of nulls to fill; for example, size 3 yields three null
         * slots.
         */
        override fun newArray(size: Int): Array<UserImpl?> {
            return arrayOfNulls(size)
        }
    }
}
