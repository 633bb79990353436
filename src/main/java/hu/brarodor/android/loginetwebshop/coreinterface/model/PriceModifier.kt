/*
 * Declares a Parcelable price adjustment in which a target type and a modifier type decide how the
 * Double value is applied.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ModifierType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PriceModifierTargetType

interface PriceModifier : Parcelable {
    var target: PriceModifierTargetType?
    var modifierType: ModifierType?
    var value: Double
}
