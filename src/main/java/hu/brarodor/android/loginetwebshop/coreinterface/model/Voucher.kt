package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.VoucherType
import java.util.Date

interface Voucher : Parcelable {
    var voucherId: String
    var code: String
    var description: String
    var priceModifier: PriceModifier
    var validFrom: Date
    /**
     * Both bounds are non-null, so open-ended validity still needs a Date.
     */
    var validTo: Date
    var type: VoucherType
    var applied: Boolean
}
