/*
 * Declares a Parcelable replacement choice for an item: the ReplacementOptionType, with the full
 * Product objects offered as substitutes.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReplacementOptionType

interface ReplacementOption : Parcelable {
    var option: ReplacementOptionType?
    var replacementProducts: ArrayList<Product>?
}
