/*
 * Keeps an optional PaymentMethodType in a Room text column, writing absence as an empty string.
 */
package hu.brarodor.android.loginetwebshop.core.database.dao.typeconverters

import androidx.room.TypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.enums.PaymentMethodType

class PaymentMethodTypeTypeConverter {

    @TypeConverter
    fun paymentMethodTypeToString(paymentMethodType: PaymentMethodType?): String =
        paymentMethodType?.toString() ?: ""

    @TypeConverter
    fun stringToPaymentMethodType(paymentMethodType: String?): PaymentMethodType? =
        if (paymentMethodType == PaymentMethodType.braintree.toString())
            PaymentMethodType.valueOf(paymentMethodType)
        else if (paymentMethodType == PaymentMethodType.card.toString())
            PaymentMethodType.valueOf(paymentMethodType)
        else if (paymentMethodType == PaymentMethodType.onsite.toString())
            PaymentMethodType.valueOf(paymentMethodType)
        else if (paymentMethodType == PaymentMethodType.paypal.toString())
            PaymentMethodType.valueOf(paymentMethodType)
        else
            null

}
