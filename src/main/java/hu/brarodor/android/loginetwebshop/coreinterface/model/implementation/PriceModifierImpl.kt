/*
 * Holds a price modifier's type, target and numeric value, and turns it into an Android Parcel and
 * back. Each nullable enum is written as a presence int followed by the constant's name. The
 * creator reads the fields in exactly the writing order, so the writer and the reader must be
 * changed together.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ModifierType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PriceModifierTargetType
import hu.brarodor.android.loginetwebshop.coreinterface.model.PriceModifier

data class PriceModifierImpl(
    override var modifierType: ModifierType? = null,
    override var target: PriceModifierTargetType? = null,
    override var value: Double = 0.0
) : Parcelable, PriceModifier {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null type writes only 0, and a set one writes 1 and then its name, so the reader knows
        // whether a string follows.
        if (modifierType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(modifierType!!.name)
        }

        if (target == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(target!!.name)
        }

        // The value is written last, matching the last read in createFromParcel.
        dest.writeDouble(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceModifierImpl> {
            override fun createFromParcel(parcel: Parcel): PriceModifierImpl {
                // valueOf throws if the stored name matches no current constant.
                val modifierType = if (parcel.readInt() == 0) null else ModifierType.valueOf(parcel.readString()!!)
                val target = if (parcel.readInt() == 0) null else PriceModifierTargetType.valueOf(parcel.readString()!!)
                val value = parcel.readDouble()
                return PriceModifierImpl(modifierType, target, value)
            }

            override fun newArray(size: Int): Array<PriceModifierImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
