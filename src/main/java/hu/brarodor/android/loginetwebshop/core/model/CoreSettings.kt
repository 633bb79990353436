/*
 * Wraps a CoreSecurity value and parcels it by delegating to CoreSecurity's own writer and
 * CREATOR, adding no data of its own.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoreSettings(
    val security: CoreSecurity
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested fields are written inline with no presence flag. createFromParcel must
        // therefore read them back at the same position.
        security.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CoreSettings> {

        override fun createFromParcel(source: Parcel): CoreSettings =
            CoreSettings(
                CoreSecurity.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<CoreSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreSettings> = Creator()
    }
}
