/*
 * Wraps optional product list client data so it can be passed as a Parcelable. The single field is
 * written with writeParcelable, then read back with readParcelable and cast to its concrete type.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData

data class CompareFragmentData(val clientData: ProductListClientData? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value is written and read back as null.
        parcel.writeParcelable(clientData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompareFragmentData> {
        override fun createFromParcel(parcel: Parcel): CompareFragmentData {
            return CompareFragmentData(
                parcel.readParcelable<Parcelable>(CompareFragmentData::class.java.classLoader) as ProductListClientData?
            )
        }

        override fun newArray(size: Int): Array<CompareFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
