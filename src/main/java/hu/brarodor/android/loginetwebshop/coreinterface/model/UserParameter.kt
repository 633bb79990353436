/*
 * Parcelable read-only user input that takes lists as UserListParameter, delivery addresses as
 * plain Address, and a default delivery address by name rather than id.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import java.util.ArrayList

interface UserParameter : Parcelable {
    val lists: ArrayList<UserListParameter>?
    val deliveryAddresses: ArrayList<Address>?
    val defaultDeliveryAddressName: String?
    val billingAddresses: ArrayList<BillingAddress>?
}
