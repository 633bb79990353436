/*
 * Carries a user's profile, addresses, orders, cards, settings and vouchers, and flattens it into
 * an Android Parcel and back. writeToParcel and Creator.createFromParcel share one fixed field
 * order, so adding, removing or moving a field means changing both the same way. Each nullable
 * object or list is preceded by an int flag, 0 for null and 1 for present, and lists also carry
 * their size before their elements. Nested types write themselves through their own writeToParcel
 * and are rebuilt through their own CREATOR.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType

// User
data class CoreUser(
    var userId: String = "",
    var providers: ArrayList<SocialProviderType>? = null,
    var personalInfo: CorePersonalInfo? = null,
    var companyInfo: CoreCompanyInfo? = null,
    var billingAddresses: ArrayList<CoreBillingAddress>? = null, // Szamlazasi cim
    var defaultBillingInfoId: String? = null,
    var deliveryAddresses: ArrayList<CoreShippingAddress>? = null, // szallitasi cim
    var defaultDeliveryAddressId: String? = null,
    var orders: CoreOrderList? = null,
    var reviews: CoreUserReviews? = null,
    var loyaltyCardInfo: CoreLoyaltyCard? = null,
    var shoppingLists: ArrayList<CoreShoppingList>? = null,
    var creditCards: ArrayList<CoreCreditCard>? = null,
    var settings: CoreSettings? = null,
    var vouchers: ArrayList<CoreVoucher>? = null,
    var picture: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // Providers go out as enum names, so a list of two writes 1, then 2, then two strings. An
        // empty list writes 1 and 0, and it comes back as an empty list rather than null.
        if (providers == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(providers!!.size); providers!!.forEach{ parcel.writeString(it.name) } }
        if (personalInfo == null) { parcel.writeInt(0) } else { parcel.writeInt(1); personalInfo!!.writeToParcel(parcel, flags)}
        if (companyInfo == null) { parcel.writeInt(0) } else { parcel.writeInt(1); companyInfo!!.writeToParcel(parcel, flags)}
        // The list pattern: flag, size, then each element written by its own writeToParcel, which
        // must consume exactly what its CREATOR reads.
        if (billingAddresses == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(billingAddresses!!.size); billingAddresses!!.forEach{ it.writeToParcel(parcel, flags) } }
        // Nullable strings are written directly without a flag, since writeString records null
        // itself and readString returns it.
        parcel.writeString(defaultBillingInfoId)
        if (deliveryAddresses == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(deliveryAddresses!!.size); deliveryAddresses!!.forEach{ it.writeToParcel(parcel, flags) } }
        parcel.writeString(defaultDeliveryAddressId)
        if (orders == null) { parcel.writeInt(0) } else { parcel.writeInt(1); orders!!.writeToParcel(parcel, flags)}
        if (reviews == null) { parcel.writeInt(0) } else { parcel.writeInt(1); reviews!!.writeToParcel(parcel, flags)}
        if (loyaltyCardInfo == null) { parcel.writeInt(0) } else { parcel.writeInt(1); loyaltyCardInfo!!.writeToParcel(parcel, flags)}
        if (shoppingLists == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(shoppingLists!!.size); shoppingLists!!.forEach{ it.writeToParcel(parcel, flags) } }
        if (creditCards == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(creditCards!!.size); creditCards!!.forEach{ it.writeToParcel(parcel, flags) } }
        if (settings == null) { parcel.writeInt(0) } else { parcel.writeInt(1); settings!!.writeToParcel(parcel, flags)}
        if (vouchers == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(vouchers!!.size); vouchers!!.forEach{ it.writeToParcel(parcel, flags) } }
        // picture is written last and is matched by the final readString in the creator.
        parcel.writeString(picture)
    }

    /**
     * Returns 0, so no special content flags are reported for this object.
     */
    override fun describeContents(): Int { return 0 }

    /**
     * Rebuilds a CoreUser by reading exactly what writeToParcel wrote, in the same order.
     */
    class Creator : Parcelable.Creator<CoreUser> {
        override fun createFromParcel(parcel: Parcel): CoreUser {
            // Arguments are positional, so each read lines up with the constructor parameter in
            // that slot. Any flag other than 0 is treated as present. The first readString is
            // forced non-null because userId is a non-null String when written. A provider name
            // with no matching constant makes valueOf throw.
            return CoreUser(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else { val count = parcel.readInt(); val list = ArrayList<SocialProviderType>(count); repeat(count) { list.add(SocialProviderType.valueOf(parcel.readString()!!)) }; list },
                if (parcel.readInt() == 0) null else CorePersonalInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CoreCompanyInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else { val count = parcel.readInt(); val list = ArrayList<CoreBillingAddress>(count); repeat(count) { list.add(CoreBillingAddress.CREATOR.createFromParcel(parcel)) }; list },
                parcel.readString(),
                if (parcel.readInt() == 0) null else { val count = parcel.readInt(); val list = ArrayList<CoreShippingAddress>(count); repeat(count) { list.add(CoreShippingAddress.CREATOR.createFromParcel(parcel)) }; list },
                parcel.readString(),
                if (parcel.readInt() == 0) null else CoreOrderList.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CoreUserReviews.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CoreLoyaltyCard.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else { val count = parcel.readInt(); val list = ArrayList<CoreShoppingList>(count); repeat(count) { list.add(CoreShoppingList.CREATOR.createFromParcel(parcel)) }; list },
                if (parcel.readInt() == 0) null else { val count = parcel.readInt(); val list = ArrayList<CoreCreditCard>(count); repeat(count) { list.add(CoreCreditCard.CREATOR.createFromParcel(parcel)) }; list },
                if (parcel.readInt() == 0) null else CoreSettings.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else { val count = parcel.readInt(); val list = ArrayList<CoreVoucher>(count); repeat(count) { list.add(CoreVoucher.CREATOR.createFromParcel(parcel)) }; list },
                parcel.readString()
            )
        }

        /**
         * Lets the framework allocate a typed array of the given size, filled with nulls.
         */
        override fun newArray(size: Int): Array<CoreUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CoreUser> = Creator()
    }
}
