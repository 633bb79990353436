/*
 * Carries the optional timeout and back URLs, payment page and client token of a web payment, and
 * lets Android pass them between components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the four strings in the same order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.WebPaymentConfiguration

data class WebPaymentConfigurationImpl(
    override val timeoutUrl: String? = null,
    override val backUrl: String? = null,
    override val paymentPage: String? = null,
    override val clientToken: String? = null
) : Parcelable, WebPaymentConfiguration {
    /**
     * Strings are written in declaration order, and createFromParcel reads them back in that
     * order, so reordering either side moves values into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(timeoutUrl)
            writeString(backUrl)
            writeString(paymentPage)
            writeString(clientToken)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebPaymentConfigurationImpl> {
        override fun createFromParcel(parcel: Parcel): WebPaymentConfigurationImpl {
            return WebPaymentConfigurationImpl(
                timeoutUrl = parcel.readString(),
                backUrl = parcel.readString(),
                paymentPage = parcel.readString(),
                clientToken = parcel.readString()
            )
        }

        /**
         * The returned array holds only nulls until the platform fills it.
         */
        override fun newArray(size: Int): Array<WebPaymentConfigurationImpl?> {
            return arrayOfNulls(size)
        }
    }
}
