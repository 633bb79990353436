/*
 * Holds a payment ID, an optional method type, a name, a price and a description, and makes them
 * Parcelable. Nullable strings go straight through writeString, while the enum and the nested
 * price each get an int presence marker first. CREATOR reads the five values back in exactly this
 * order, so a new field must go in at the same position in both methods.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentMethodType

data class CorePaymentMethod(
    var paymentId: String = "",
    var paymentType: PaymentMethodType? = null,
    var name: String? = null,
    var price: CorePrice? = null,
    var description: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // paymentId is non-null, so the readString()!! on the reading side does not throw for
            // parcels written here.
            writeString(paymentId)
            if (paymentType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(paymentType!!.name)
            }
            writeString(name)
            if(price == null){
                writeInt(0)
            }else{
                writeInt(1)
                price!!.writeToParcel(this, flags)
            }
            writeString(description)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CorePaymentMethod> {
        override fun createFromParcel(parcel: Parcel): CorePaymentMethod {
            return CorePaymentMethod(
                parcel.readString()!!,
                parcel.run {
                    if(this.readInt() == 0){
                        null
                    } else{
                        // The enum travels by constant name; an unknown name makes valueOf throw.
                        PaymentMethodType.valueOf(this.readString()!!)
                   }
                },
                parcel.readString(),
                parcel.run {
                    if (this.readInt() == 0){
                        null
                    }else{
                        CorePrice.CREATOR.createFromParcel(this)
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CorePaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
