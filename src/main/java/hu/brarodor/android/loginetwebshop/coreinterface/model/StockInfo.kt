/*
 * Mutable Parcelable stock record tying a DeliveryPoint to a numeric count and a StockLevelType,
 * all three nullable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.StockLevelType

interface StockInfo : Parcelable {
    var store: DeliveryPoint?
    var stock: Int?
    var stockLevel: StockLevelType?
}
