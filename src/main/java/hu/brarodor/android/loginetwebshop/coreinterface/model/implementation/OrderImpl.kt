/*
 * OrderImpl holds all the data of one order as mutable properties and implements both Order and
 * Parcelable. Package ids and tracking URLs come from the order's own single value, or are
 * gathered from its parts when that value is null. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order. Each nullable list and the status is preceded by a
 * 0/1 presence flag, and each list also carries its size. getFormattedPlaceDate turns placeDate
 * into text, with a fallback pattern and locale.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.OrderStatus
import hu.brarodor.android.loginetwebshop.coreinterface.model.BillingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.Cart
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.DeliveryPoint
import hu.brarodor.android.loginetwebshop.coreinterface.model.Fee
import hu.brarodor.android.loginetwebshop.coreinterface.model.Order
import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentMethod
import hu.brarodor.android.loginetwebshop.coreinterface.model.PaymentTransferData
import hu.brarodor.android.loginetwebshop.coreinterface.model.PersonalInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price
import hu.brarodor.android.loginetwebshop.coreinterface.model.SelectedDeliveryTimeSlot
import hu.brarodor.android.loginetwebshop.coreinterface.model.ShippingAddress
import hu.brarodor.android.loginetwebshop.coreinterface.model.Voucher
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reprezentación de una orden o pedido
 *
 * @property orderId Identificador de la orden
 * @property modifiedOf Identificador de la orden que anteriormente fue modificada.
 * @property billingAddress Datos de Facturación
 * @property personalInfo Datos personales (nombre, apellidos)
 * @property cart Productos en la orden
 * @property vouchers Vales de regalo aplicados en la orden
 * @property price Precio total de la orden.
 * @property redemptionFee Comisión de uso de vale.
 * @property selectedDeliveryMethod Método de entrega seleccionado
 * @property shippingAddress Dirección de la entrega
 * @property selectedDeliveryPoint Punto de entrega seleccionado
 * @property selectedDeliveryTimeSlot Plazo de entrega selecionado
 * @property selectedPostalCode Código postal seleccionado
 * @property status Estado de la orden
 * @property deliveryDate Fecha de entrega de orden (string)
 * @property placeDate Fecha de generación de la orden
 * @property comment Comentario de la orden
 * @property modifyEnabled Estado si la orden todavía es editable
 * @property deleteEnabled Estado si la orden todavía es eliminable
 * @property calculatedExtraFees Listado de los fees correspondientes al pedido
 * @property packageId Identificador de seguimiento del paquete
 * @property trackingUrl URL donde se puede seguiar el pedido
 *
 * @constructor Crear una instancia
 */
data class OrderImpl(
    override var orderId: String = "",
    override var modifiedOf: String? = null,
    override var billingAddress: BillingAddress? = null,
    override var personalInfo: PersonalInfo? = null,
    override var cart: Cart? = null,
    override var vouchers: ArrayList<Voucher>? = null,
    override var price: Price? = null,
    override var redemptionFee: Price? = null,
    override var selectedDeliveryMethod: DeliveryMethod? = null,
    override var selectedDeliveryPoint: DeliveryPoint? = null,
    override var shippingAddress: ShippingAddress? = null,
    override var selectedPaymentMethod : PaymentMethod? = null,
    override var payment: ArrayList<PaymentTransferData>? = null,
    override var selectedDeliveryTimeSlot: SelectedDeliveryTimeSlot? = null,
    override var selectedPostalCode: String? = null,
    override var status: OrderStatus? = null,
    override var deliveryDate: String? = null,
    override var placeDate: Date? = null,
    override var comment: String? = null,
    override var modifyEnabled: Boolean = false,
    override var deleteEnabled: Boolean = false,
    override var calculatedExtraFees: ArrayList<Fee>? = null,
    override var packageId: String? = null,
    override var trackingUrl: String? = null,
    override var parts: ArrayList<Order>? = null
) : Order, Parcelable {

    /**
     * An own packageId takes priority and yields a one-element list; otherwise the packageIds of
     * every part are concatenated in order. For example, null packageId and parts giving ["A"] and
     * ["B","C"] produce ["A","B","C"]. When parts is null, or the flattened result is not an
     * ArrayList, the result is an empty list.
     */
    override val packageIds: ArrayList<String>
        get() {
            return if (packageId != null) {
                arrayListOf(packageId!!)
            } else {
                parts?.flatMap { it.packageIds } as? ArrayList<String> ?: arrayListOf()
            }
        }

    /**
     * Follows the same rule as packageIds: an own trackingUrl wins, otherwise the parts'
     * trackingUrls are flattened, and the result falls back to an empty list.
     */
    override val trackingUrls: ArrayList<String>
        get() {
            return if (trackingUrl != null) {
                arrayListOf(trackingUrl!!)
            } else {
                parts?.flatMap { it.trackingUrls } as? ArrayList<String> ?: arrayListOf()
            }
        }

    /**
     * Returns false when there is no selected time slot, or when either end of the slot's date
     * range is missing.
     */
    override fun hasSelectedDeliveryTimeFrame(): Boolean{
        return selectedDeliveryTimeSlot?.deliveryFromDate != null &&
                selectedDeliveryTimeSlot?.deliveryToDate != null
    }

    /**
     * The local vals shadow the parameters, so a null argument falls back to the default pattern
     * "MMMM dd. EEEE" or the hu_HU locale. A new SimpleDateFormat is built on every call. A null
     * placeDate yields an empty string rather than null.
     */
    override fun getFormattedPlaceDate(pattern: String?, locale: Locale?): String{
        val pattern = pattern ?: "MMMM dd. EEEE"
        val locale = locale ?: Locale("hu", "HU")
        val simpleDateFormat = SimpleDateFormat(pattern, locale)
        return placeDate?.let { simpleDateFormat.format(it) } ?: ""
    }

    override fun describeContents(): Int {
       return 0
    }

    /**
     * The write order here is the format that createFromParcel reads. Adding, removing or
     * reordering a field on one side without the other shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        writeString(orderId)
        // modifiedOf is written with writeString, which accepts null, so no presence flag is
        // needed for it.
        parcel.writeString(this@OrderImpl.modifiedOf)
        writeParcelable(billingAddress, flags)
        writeParcelable(personalInfo, flags)
        writeParcelable(cart, flags)
        // The property is copied to a local so it can be smart-cast after the null check, because
        // a var property cannot be. Null writes 0; otherwise 1 is written, then the size, then
        // each element.
        val vouchersList = vouchers
        if (vouchersList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(vouchersList.size)
            vouchersList.forEach { writeParcelable(it, flags) }
        }
        writeParcelable(price, flags)
        parcel.writeParcelable(this@OrderImpl.redemptionFee, flags)
        writeParcelable(selectedDeliveryMethod, flags)
        writeParcelable(selectedDeliveryPoint, flags)
        writeParcelable(shippingAddress, flags)
        writeParcelable(selectedPaymentMethod, flags)
        val paymentsList = payment
        if (paymentsList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(paymentsList.size)
            paymentsList.forEach { writeParcelable(it, flags) }
        }
        parcel.writeParcelable(this@OrderImpl.selectedDeliveryTimeSlot, flags)
        parcel.writeString(this@OrderImpl.selectedPostalCode)
        // Status is stored by its enum constant name. The reader turns it back with
        // OrderStatus.valueOf, so the name must match a constant of OrderStatus when the parcel is
        // read.
        val statusInstance = status
        if (statusInstance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(statusInstance.name)
        }
        parcel.writeString(this@OrderImpl.deliveryDate)
        // placeDate goes through Java serialization, and a null Date is allowed here.
        writeSerializable(placeDate)
        parcel.writeString(this@OrderImpl.comment)
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (this@OrderImpl.modifyEnabled) 1 else 0)
        parcel.writeInt(if (this@OrderImpl.deleteEnabled) 1 else 0)
        // The same flag-size-elements layout as vouchers and payment, here applied to the extra
        // fees.
        val feesList = calculatedExtraFees
        if (feesList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(feesList.size)
            feesList.forEach { writeParcelable(it, flags) }
        }
        parcel.writeString(this@OrderImpl.packageId)
        parcel.writeString(this@OrderImpl.trackingUrl)
        // Parts are themselves orders written as parcelables, so a nested part can carry its own
        // parts. A null list writes only 0.
        val partsList = parts
        if (partsList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(partsList.size)
            partsList.forEach { writeParcelable(it, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderImpl> {
            // The lists are built as ArrayList of nullable elements, because readParcelable
            // returns nullable values, and are then cast to non-null element lists. That cast is
            // unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): OrderImpl = with(parcel) {
                // Arguments are read positionally in the write order. orderId uses !! because the
                // writer always writes the non-null orderId string first.
                OrderImpl(
                    readString()!!,
                    readString(),
                    readParcelable(OrderImpl::class.java.classLoader),
                    readParcelable(OrderImpl::class.java.classLoader),
                    readParcelable(OrderImpl::class.java.classLoader),
                    if (readInt() == 0) null else readInt().let { size ->
                        ArrayList<Voucher?>(size).apply {
                            // The first readInt is the presence flag, and the second is read only
                            // when that flag is nonzero and gives the count. For example, two
                            // vouchers consume 1, 2 and then two parcelables. All readParcelable
                            // calls use OrderImpl's class loader.
                            for (i in 0 until size) add(readParcelable(OrderImpl::class.java.classLoader))
                        } as ArrayList<Voucher>
                    },
                    readParcelable(OrderImpl::class.java.classLoader),
                    readParcelable(OrderImpl::class.java.classLoader),
                    readParcelable(OrderImpl::class.java.classLoader),
                    readParcelable(OrderImpl::class.java.classLoader),
                    readParcelable(OrderImpl::class.java.classLoader),
                    readParcelable(OrderImpl::class.java.classLoader),
                    if (readInt() == 0) null else readInt().let { size ->
                        ArrayList<PaymentTransferData?>(size).apply {
                            // Payment entries are read with the same flag-then-size scheme, and
                            // they sit between selectedPaymentMethod and selectedDeliveryTimeSlot,
                            // matching the writer.
                            for (i in 0 until size) add(readParcelable(OrderImpl::class.java.classLoader))
                        } as ArrayList<PaymentTransferData>
                    },
                    readParcelable(OrderImpl::class.java.classLoader),
                    readString(),
                    if (readInt() == 0) null else OrderStatus.valueOf(readString()!!),
                    readString(),
                    readSerializable() as Date?,
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    if (readInt() == 0) null else readInt().let { size ->
                        ArrayList<Fee?>(size).apply {
                            // Fees follow the two boolean ints and precede packageId and
                            // trackingUrl, exactly as written.
                            for (i in 0 until size) add(readParcelable(OrderImpl::class.java.classLoader))
                        } as ArrayList<Fee>
                    },
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt().let { size ->
                        ArrayList<Order?>(size).apply {
                            // A part that is an OrderImpl is rebuilt through this same CREATOR, so
                            // nested parts are restored recursively.
                            for (i in 0 until size) add(readParcelable(OrderImpl::class.java.classLoader))
                        } as ArrayList<Order>
                    })
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires for typed array reads.
            override fun newArray(size: Int): Array<OrderImpl?> = arrayOfNulls(size)
        }
    }
}
