package hu.brarodor.android.loginetwebshop.core.model

import com.google.gson.annotations.SerializedName

/**
 * PATCH /me body that sets the default shipping address; the key is the one CoreUser reads back.
 */
data class CoreModifyDefaultShippingAddressData(
    @SerializedName("defaultDeliveryAddressId")
    var addressId: String? = null
)
