/*
 * Defines an order record that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel form a matched pair:
 * every field is written and read back in constructor order. Nullable objects and lists carry a
 * leading presence flag. Nested model types serialize themselves through their own writeToParcel
 * and CREATOR. The parts list holds further CoreOrder instances, so both directions recurse
 * through sub-orders.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import hu.brarodor.android.loginetwebshop.coreinterface.enums.OrderStatus

import java.util.ArrayList
import java.util.Date

/**
 * The two annotated booleans map to JSON keys prefixed with "is". Every other field uses its
 * property name as the key. Parts nests child orders of this same type.
 */
data class CoreOrder(
    var orderId: String = "",
    var modifiedOf: String? = null,
    var billingAddress: CoreBillingAddress? = null,
    var personalInfo: CorePersonalInfo? = null,
    var cart: CoreCart? = null,
    var vouchers: ArrayList<CoreVoucher>? = null,
    var price: CorePrice? = null,
    var redemptionFee: CorePrice? = null,
    var selectedDeliveryMethod: CoreDeliveryMethod? = null,
    var selectedDeliveryPoint: CoreDeliveryPoint? = null,
    var shippingAddress: CoreShippingAddress? = null,
    var selectedPaymentMethod: CorePaymentMethod? = null,
    var payment: ArrayList<CorePaymentTransferData>? = null,
    var deliveryFromDate: Date? = null,
    var deliveryToDate: Date? = null,
    var status: OrderStatus? = null,
    var deliveryDate: String? = null,
    var placeDate: Date? = null,
    var comment: String? = null,
    @SerializedName("isModifyEnabled") var modifyEnabled: Boolean = false,
    @SerializedName("isDeleteEnabled") var deleteEnabled: Boolean = false,
    var calculatedExtraFees: ArrayList<CoreFee>? = null,

    var packageId: String? = null,
    var trackingUrl: String? = null,

    var parts: ArrayList<CoreOrder>? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor or another special object that Parcelable
     * flags.
     */
    override fun describeContents() = 0

    /**
     * The write sequence must stay in lockstep with the argument order in createFromParcel.
     * Adding, removing or reordering a field on one side only shifts every later read and corrupts
     * the rest of the order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(modifiedOf)
        // Each nullable object is written as flag 1 followed by its own fields, or as flag 0
        // alone. The reader checks this flag before deciding whether to call the nested creator.
        if (billingAddress != null) {
            parcel.writeInt(1)
            billingAddress!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (personalInfo != null) {
            parcel.writeInt(1)
            personalInfo!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (cart != null) {
            parcel.writeInt(1)
            cart!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // Lists are written as a flag, then a count, then each element. For two vouchers the
        // sequence is 1, 2, voucher, voucher. An empty list writes 1, 0 and reads back as an empty
        // ArrayList, not null.
        if (vouchers != null) {
            parcel.writeInt(1)
            parcel.writeInt(vouchers!!.size)
            for (voucher in vouchers!!) voucher.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (price != null) {
            parcel.writeInt(1)
            price!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (redemptionFee != null) {
            parcel.writeInt(1)
            redemptionFee!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (selectedDeliveryMethod != null) {
            parcel.writeInt(1)
            selectedDeliveryMethod!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (selectedDeliveryPoint != null) {
            parcel.writeInt(1)
            selectedDeliveryPoint!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (shippingAddress != null) {
            parcel.writeInt(1)
            shippingAddress!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (selectedPaymentMethod != null) {
            parcel.writeInt(1)
            selectedPaymentMethod!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (payment != null) {
            parcel.writeInt(1)
            parcel.writeInt(payment!!.size)
            for (pay in payment!!) pay.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // Dates go through Java serialization, and null is written and read back as null.
        parcel.writeSerializable(deliveryFromDate)
        parcel.writeSerializable(deliveryToDate)

        // The status is stored by its enum constant name. On reading, valueOf needs that name to
        // match a constant of OrderStatus, or it throws.
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeString(status!!.name)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(deliveryDate)
        parcel.writeSerializable(placeDate)
        parcel.writeString(comment)
        // Booleans are written as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (modifyEnabled) 1 else 0)
        parcel.writeInt(if (deleteEnabled) 1 else 0)

        if (calculatedExtraFees != null) {
            parcel.writeInt(1)
            parcel.writeInt(calculatedExtraFees!!.size)
            for (fee in calculatedExtraFees!!) {
                fee.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(packageId)
        parcel.writeString(trackingUrl)

        // Every sub-order is written with this same method, so parts of parts are included to any
        // depth.
        if (parts != null) {
            parcel.writeInt(1)
            parcel.writeInt(parts!!.size)
            for (order in parts!!) order.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Kotlin evaluates constructor arguments left to right, which keeps each read in the same
     * order the writer used. Within one argument, the presence flag is read first, then the count
     * or the object.
     */
    class Creator : Parcelable.Creator<CoreOrder> {
        override fun createFromParcel(parcel: Parcel): CoreOrder {
            // The not-null assertion on orderId holds for parcels from writeToParcel, because
            // orderId is a non-nullable String there.
            return CoreOrder(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else CoreBillingAddress.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CorePersonalInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CoreCart.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList(
                    (0..<parcel.readInt()).map { CoreVoucher.CREATOR.createFromParcel(parcel) }),
                if (parcel.readInt() == 0) null else CorePrice.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CorePrice.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CoreDeliveryMethod.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else CoreDeliveryPoint.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else CoreShippingAddress.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else CorePaymentMethod.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else ArrayList(
                    (0..<parcel.readInt()).map {
                        // The count read just before sets the range 0..<n. map then calls the
                        // creator n times, and each call consumes exactly one element from the
                        // parcel.
                        CorePaymentTransferData.CREATOR.createFromParcel(
                            parcel
                        )
                    }),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else OrderStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ArrayList(
                    (0..<parcel.readInt()).map {
                        // Fees follow the same pattern as vouchers and payments: a flag, a count,
                        // then that many CoreFee records.
                        CoreFee.CREATOR.createFromParcel(
                            parcel
                        )
                    }),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList(
                    (0..<parcel.readInt()).map {
                        // Sub-orders are rebuilt through this class's own CREATOR, mirroring the
                        // recursive write of parts.
                        CoreOrder.CREATOR.createFromParcel(
                            parcel
                        )
                    })
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects for typed
         * arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<CoreOrder>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CoreOrder> = Creator()
    }
}
