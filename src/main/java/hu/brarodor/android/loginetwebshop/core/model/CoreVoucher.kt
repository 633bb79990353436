/*
 * Describes a voucher with an optional price modifier, an applied flag, a validity window and a
 * type, and moves it through a Parcel. writeToParcel writes the fields in declaration order and
 * createFromParcel reads them back in the same order, so a change to one side must be matched on
 * the other.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import hu.brarodor.android.loginetwebshop.coreinterface.enums.VoucherType
import java.util.Date

data class CoreVoucher(
        var voucherId: String,
        var code: String = "",
        var description: String? = null,
        var priceModifier: CorePriceModifier? = null,
        @SerializedName("isApplied")
        var applied: Boolean = false,
        var validFrom: Date?,
        var validTo: Date?,
        var type: VoucherType = VoucherType.normal
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoreVoucher> {
            override fun createFromParcel(parcel: Parcel): CoreVoucher {
                // The !! calls rely on writeToParcel always writing non-null strings for voucherId
                // and code, which holds because both properties are non-null.
                return CoreVoucher(parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        let {
                            // A flag of 0 means no price modifier was written. A flag of 1 means
                            // its fields follow, and its creator reads them.
                            if (parcel.readInt() == 0) null
                            else CorePriceModifier.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readInt() != 0,
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as Date?,
                        VoucherType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<CoreVoucher?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(voucherId)
        out.writeString(code)
        out.writeString(description)
        if (priceModifier == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            priceModifier!!.writeToParcel(out, flags)
        }
        // The Boolean is stored as 1 or 0 and is read back as true for any nonzero int.
        out.writeInt(if (applied) 1 else 0)
        out.writeSerializable(validFrom)
        out.writeSerializable(validTo)
        out.writeString(type.name)
    }
}
