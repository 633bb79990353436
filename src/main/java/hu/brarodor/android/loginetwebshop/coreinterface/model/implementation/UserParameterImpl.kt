/*
 * Bundles a user's lists, billing addresses, delivery addresses and default delivery address name
 * for passing through a Parcel. Each of the three collections is written as a presence flag, a
 * count and its items. The default name is written last. The Creator rebuilds the collections in
 * that same order, so reordering either side shifts every later read.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Address
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserListParameter
import hu.brarodor.android.loginetwebshop.coreinterface.model.UserParameter

import java.util.ArrayList

data class UserParameterImpl(
        override val lists: ArrayList<UserListParameter>? = null,
        override val billingAddresses: ArrayList<BillingAddress>? = null,
        override val deliveryAddresses: ArrayList<Address>? = null,
        override val defaultDeliveryAddressName: String? = null
) : Parcelable, UserParameter {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null list writes only 0. A non-null list writes 1, then its size, then each element.
        // This lets an empty list come back empty rather than null.
        if (lists == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(lists!!.size)
            for (l in lists!!) {
                writeParcelable(l, flags)
            }
        }
        if (billingAddresses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(billingAddresses!!.size)
            for (l in billingAddresses!!) {
                writeParcelable(l, flags)
            }
        }
        if (deliveryAddresses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(deliveryAddresses!!.size)
            for (l in deliveryAddresses!!) {
                writeParcelable(l, flags)
            }
        }
        // Written after all three collections, so it is read last.
        writeString(defaultDeliveryAddressName)
    }

    class Creator : Parcelable.Creator<UserParameterImpl> {
        /**
         * Each argument consumes its own flag, count and items before the next argument starts
         * reading. This relies on Kotlin evaluating constructor arguments left to right.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): UserParameterImpl = UserParameterImpl(
                if (source.readInt() == 0) {
                    null
                } else {
                    // For example, two lists give the ints 1 and 2 followed by two parcelables.
                    // Those are read back here as the size and then two readParcelable calls.
                    val listsSize = source.readInt()
                    List(listsSize) {
                        // The element types are interfaces, so the class loader is needed to
                        // resolve the concrete class recorded in the parcel. The unchecked cast
                        // then drops the nullable element type.
                        source.readParcelable<UserListParameter>(UserParameterImpl::class.java.classLoader)
                    }.toCollection(ArrayList<UserListParameter?>()) as ArrayList<UserListParameter>
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    val billingAddressesSize = source.readInt()
                    List(billingAddressesSize) {
                        source.readParcelable<BillingAddress>(UserParameterImpl::class.java.classLoader)
                    }.toCollection(ArrayList<BillingAddress?>()) as ArrayList<BillingAddress>
                },
                if (source.readInt() == 0) {
                    null
                } else {
                    val deliveryAddressesSize = source.readInt()
                    List(deliveryAddressesSize) {
                        source.readParcelable<Address>(UserParameterImpl::class.java.classLoader)
                    }.toCollection(ArrayList<Address?>()) as ArrayList<Address>
                },
                source.readString()
        )

        override fun newArray(size: Int): Array<UserParameterImpl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserParameterImpl> = Creator()
    }
}
