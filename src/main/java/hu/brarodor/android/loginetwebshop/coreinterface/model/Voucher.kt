/*
 * Mutable Parcelable voucher with a required id, code and type, and an optional description and
 * price modifier.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.VoucherType
import java.util.Date

interface Voucher : Parcelable {
    var voucherId: String
    var code: String
    var description: String?
    var priceModifier: PriceModifier?
    var validFrom: Date?
    var validTo: Date?
    var type: VoucherType
    var applied: Boolean
}
