/*
 * Bundles a create type, a copy reference id and an OrderUpload payload, and serializes them to a
 * Parcel for passing between Android components. writeToParcel emits the fields in a fixed order
 * and the Parcel constructor consumes them in that same order, so any added field must go into
 * both at the same position.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CreateType
import hu.brarodor.android.loginetwebshop.coreinterface.model.CheckoutData
import hu.brarodor.android.loginetwebshop.coreinterface.model.OrderUpload

data class CheckoutDataImpl(
    override var createType: CreateType? = null,
    override var copyReferenceId: String? = null,
    override var data: OrderUpload? = null
) : Parcelable, CheckoutData {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else CreateType.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readParcelable<Parcelable>(CheckoutDataImpl::class.java.classLoader) as OrderUpload?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag precedes the enum name
        if (createType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(createType?.name)
        }
        parcel.writeString(copyReferenceId)
        parcel.writeParcelable(data, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutDataImpl> {
        override fun createFromParcel(parcel: Parcel): CheckoutDataImpl {
            return CheckoutDataImpl(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutDataImpl?> {
            return arrayOfNulls(size)
        }
    }
}
