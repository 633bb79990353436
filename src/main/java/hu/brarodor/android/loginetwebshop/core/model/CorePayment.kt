/*
 * Combines an optional payment type and an optional payment data object into a Parcelable. Each
 * field is written behind an int presence marker: the enum as its constant name, and the data
 * object through its own writeToParcel. CREATOR reads them back in the same order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentType

data class CorePayment(
    val method: PaymentType? = null,
    val data: CorePaymentObject? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The this@CorePayment qualifier is needed inside apply, where a plain this refers to
            // the Parcel.
            if(this@CorePayment.method == null){
                writeInt(0)
            } else {
                writeInt(1)
                this.writeString(this@CorePayment.method.name)
            }
            if(this@CorePayment.data == null){
                writeInt(0)
            }else{
                writeInt(1)
                this@CorePayment.data.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CorePayment> {
        override fun createFromParcel(parcel: Parcel): CorePayment {
            return CorePayment(
                parcel.run {
                    if(this.readInt() == 0){
                        null
                    }else{
                        // valueOf throws IllegalArgumentException if the stored name matches no
                        // PaymentType constant.
                        PaymentType.valueOf(this.readString()!!)
                    }
                },
                parcel.run {
                    if(this.readInt() == 0){
                        null
                    }else{
                        CorePaymentObject.CREATOR.createFromParcel(this)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CorePayment?> {
            return arrayOfNulls(size)
        }
    }
}
