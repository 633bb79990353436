/*
 * Holds the data of an order upload: delivery and billing addresses, personal info, voucher codes,
 * the chosen delivery method, delivery point and payment method ids, a delivery date range and a
 * comment. Every property is a var, so callers can set fields after construction. writeToParcel
 * writes the ten fields in declaration order, and createFromParcel passes its reads to the
 * constructor by position in that same order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Address
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.OrderUpload
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo

data class OrderUploadImpl(
    override var address: Address? = null,
    override var billingAddress: BillingAddress? = null,
    override var personalInfo: PersonalInfo? = null,
    override var voucherCodes: ArrayList<String>? = null,
    override var selectedDeliveryMethodId: String? = null,
    override var selectedDeliveryPointId: String? = null,
    override var selectedPaymentMethodId: String? = null,
    override var deliveryFromDate: String? = null,
    override var deliveryToDate: String? = null,
    override var comment: String? = null
) : Parcelable, OrderUpload {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null nested object is written as a null marker and read back as null, so a missing
        // address, billing address or personal info survives the trip.
        dest.writeParcelable(address, flags)
        dest.writeParcelable(billingAddress, flags)
        dest.writeParcelable(personalInfo, flags)
        // writeStringList records a null list as length -1, and createStringArrayList turns that
        // back into null rather than an empty list.
        dest.writeStringList(voucherCodes)
        dest.writeString(selectedDeliveryMethodId)
        dest.writeString(selectedDeliveryPointId)
        dest.writeString(selectedPaymentMethodId)
        dest.writeString(deliveryFromDate)
        dest.writeString(deliveryToDate)
        dest.writeString(comment)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderUploadImpl> = object : Parcelable.Creator<OrderUploadImpl> {

            override fun createFromParcel(source: Parcel): OrderUploadImpl {
                // These arguments must follow the write order exactly; swapping two string reads
                // would silently exchange values, for example the from and to dates.
                return OrderUploadImpl(
                    source.readParcelable(OrderUploadImpl::class.java.classLoader),
                    source.readParcelable(OrderUploadImpl::class.java.classLoader),
                    source.readParcelable(OrderUploadImpl::class.java.classLoader),
                    source.createStringArrayList(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<OrderUploadImpl?> {
                return arrayOfNulls(size)
            }

        }
    }

}
