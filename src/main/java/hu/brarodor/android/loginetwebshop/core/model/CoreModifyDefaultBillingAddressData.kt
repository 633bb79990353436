package hu.brarodor.android.loginetwebshop.core.model

import com.google.gson.annotations.SerializedName

/**
 * PATCH /me body that sets the default billing address; the key is the one CoreUser reads back.
 */
data class CoreModifyDefaultBillingAddressData(
    @SerializedName("defaultBillingInfoId")
    var addressId: String? = null
)
