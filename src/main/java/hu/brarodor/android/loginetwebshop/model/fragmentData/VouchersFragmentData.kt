/*
 * Passes the voucher screen type and a checkout-flow flag as a Parcelable. The enum is stored by
 * name and the Boolean as an Int. The flag is a var, so it can change after construction and
 * affects equals and hashCode.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.enumeration.VouchersScreenType

data class VouchersFragmentData(
    val profileVouchersType: VouchersScreenType,
    var isInCheckoutFlow: Boolean
) : Parcelable {
    /**
     * Any non-zero Int reads as true, so only 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        profileVouchersType = VouchersScreenType.valueOf(parcel.readString()!!),
        isInCheckoutFlow = parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(profileVouchersType.name)
        // Parcel has no plain Boolean writer in use here, so the flag is stored as 1 or 0 to match
        // the readInt above.
        dest.writeInt(if(isInCheckoutFlow) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VouchersFragmentData> {
        override fun createFromParcel(parcel: Parcel): VouchersFragmentData {
            return VouchersFragmentData(parcel)
        }

        override fun newArray(size: Int): Array<VouchersFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
