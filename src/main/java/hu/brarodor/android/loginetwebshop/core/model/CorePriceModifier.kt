/*
 * Describes a price adjustment: an optional modifier kind, an optional target and a numeric value,
 * packed into an Android Parcel. Each nullable enum is written as a 0/1 presence flag, followed by
 * its constant name when present, and the double comes last. The Creator reads them in that order:
 * flag, name, flag, name, value.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ModifierType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PriceModifierTargetType

data class CorePriceModifier(
    var modifierType: ModifierType? = null,
    var target: PriceModifierTargetType? = null,
    var value: Double = 0.0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: with modifierType set and target null, the output is 1, the name, 0, then the
        // value. For the 0 flag, the reader skips the name read and goes straight to the next
        // field.
        if(modifierType==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeString(this.modifierType!!.name)
        }
        if(target ==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeString(this.target!!.name)
        }
        out.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CorePriceModifier> = Creator()
    }

    class Creator : Parcelable.Creator<CorePriceModifier> {

        override fun createFromParcel(parcel: Parcel): CorePriceModifier {
            return CorePriceModifier(
                if (parcel.readInt() == 0) null else ModifierType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else PriceModifierTargetType.valueOf(parcel.readString()!!),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CorePriceModifier?> {
            return arrayOfNulls(size)
        }
    }
}
