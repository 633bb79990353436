/*
 * Moves the checkout details of an order to upload through a Parcel. writeToParcel first writes
 * the shipping, billing and personal objects, each behind a 0/1 presence flag. It then writes the
 * voucher list and six nullable strings. A Parcel holds no field names, so
 * Creator.createFromParcel must read the same values in the same order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreOrderUpload(
    val address: CoreShippingAddress? = null,
    val billingInfo: CoreBillingAddress? = null,
    val personalInfo: CorePersonalInfo? = null,
    val voucherCodes: ArrayList<String>? = null,
    val selectedDeliveryMethodId: String? = null,
    val selectedDeliveryPointId: String? = null,
    val selectedPaymentMethodId: String? = null,
    val deliveryFromDate: String? = null,
    val deliveryToDate: String? = null,
    val comment: String? = null
) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out) {
            // A null object is written as a 0 flag alone; otherwise a 1 is followed by the
            // object's own fields, matching the readInt checks in createFromParcel.
            if (address == null) writeInt(0)
            else {
                writeInt(1)
                address.writeToParcel(out, flags)
            }
            if (billingInfo == null) writeInt(0)
            else {
                writeInt(1)
                billingInfo.writeToParcel(out, flags)
            }
            if (personalInfo == null) writeInt(0)
            else {
                writeInt(1)
                personalInfo.writeToParcel(out, flags)
            }
            // writeStringList accepts null, and createStringArrayList returns null for it on the
            // reading side, so this field needs no separate flag.
            writeStringList(voucherCodes)
            writeString(selectedDeliveryMethodId)
            writeString(selectedDeliveryPointId)
            writeString(selectedPaymentMethodId)
            writeString(deliveryFromDate)
            writeString(deliveryToDate)
            writeString(comment)
        }

    class Creator : Parcelable.Creator<CoreOrderUpload> {
        override fun createFromParcel(parcel: Parcel): CoreOrderUpload = with(parcel) {
            // Kotlin evaluates these arguments left to right, so their order is the read order and
            // must mirror writeToParcel step by step.
            CoreOrderUpload(
                if (readInt() == 0) null else CoreShippingAddress.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else CoreBillingAddress.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else CorePersonalInfo.CREATOR.createFromParcel(parcel),
                createStringArrayList(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<CoreOrderUpload?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreOrderUpload> = Creator()
    }

}
