/*
 * Carries a voucher across a Parcel and rebuilds it, with writeToParcel and createFromParcel
 * walking the eight fields in the same order. Strings are written directly. The price modifier
 * goes in as a nested Parcelable and is read back with this class's class loader. The dates go in
 * as Serializable objects, and the type is written by its enum name.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.VoucherType
import hu.brarodor.android.loginetwebshop.coreinterface.model.PriceModifier
import hu.brarodor.android.loginetwebshop.coreinterface.model.Voucher

import java.util.Date

data class VoucherImpl(
    override var voucherId: String = "",
    override var code: String = "",
    override var description: String? = null,
    override var priceModifier: PriceModifier? = null,
    override var applied: Boolean = false,
    override var validFrom: Date? = null,
    override var validTo: Date? = null,
    override var type: VoucherType = VoucherType.normal
) : Parcelable, Voucher {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voucherId)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeParcelable(priceModifier, flags)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (applied) 1 else 0)
        // A null date written here comes back as null from readSerializable, so a missing start or
        // end date survives the round trip.
        parcel.writeSerializable(validFrom)
        parcel.writeSerializable(validTo)
        // The reader rebuilds the type with valueOf, which throws if the stored name matches no
        // VoucherType constant.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherImpl> {
        override fun createFromParcel(parcel: Parcel): VoucherImpl {
            return VoucherImpl(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable<Parcelable>(VoucherImpl::class.java.classLoader) as PriceModifier?,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                VoucherType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<VoucherImpl?> {
            return arrayOfNulls(size)
        }
    }
}
