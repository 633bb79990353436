package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData

/**
 * A ProductListFragment megjelenítéséhez szükséges adatokat tároló osztály
 *
 * @param listTitle a lista címe
 * @param imageUrl a fejlécben használt kép elérési útja
 * @param description a lista leírása
 * @param isForceDiscounted azt adja meg, hogy a lista csak akciós termékeket tartalmaz-e
 * @param preparedSearchExpression a használt keresőkifejezés
 * @param clientData a listapéldányt konfiguráló technikai adatokat tartalmazó osztály
 */
data class ProductListFragmentData(
    val listTitle: String? = null,
    val imageUrl: String? = null,
    val description: String? = null,
    val isForceDiscounted: Boolean = false,
    val preparedSearchExpression: String? = null,
    val clientData: ProductListClientData
): Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them. The Boolean comes back from an
     * int, where any non-zero value means true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readParcelable<Parcelable>(ProductListFragmentData::class.java.classLoader) as ProductListClientData
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(listTitle)
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeInt(if (isForceDiscounted) 1 else 0)
        parcel.writeString(preparedSearchExpression)
        // writeParcelable stores the class name, so the reader needs the class loader and casts
        // the result back to ProductListClientData.
        parcel.writeParcelable(clientData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductListFragmentData> {
        override fun createFromParcel(parcel: Parcel): ProductListFragmentData {
            return ProductListFragmentData(parcel)
        }

        override fun newArray(size: Int): Array<ProductListFragmentData?> {
            return arrayOfNulls(size)
        }
    }
}
