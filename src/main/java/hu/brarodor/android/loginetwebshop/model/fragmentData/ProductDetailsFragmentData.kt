/*
 * Carries the inputs for loading product details as a Parcelable: a required item id, an optional
 * variant, product and bar code, and a DataRequestMode that defaults to ITEM_ID. The enum is
 * stored by name, and the Product travels as a nested Parcelable, which writeParcelable requires
 * Product to implement.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.ui.fragment.productDetail.ProductDetailFragment.DataRequestMode

data class ProductDetailsFragmentData(
  val itemId: String,
  val variantId: String? = null,
  val product: Product? = null,
  val barCode: String? = null,
  val dataRequestMode: DataRequestMode = DataRequestMode.ITEM_ID
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(itemId)
    parcel.writeString(variantId)
    // A null product is written as a null parcelable.
    parcel.writeParcelable(product, flags)
    parcel.writeString(barCode)
    // dataRequestMode can never be null, so it is written by name with no presence flag, and the
    // reader passes that name straight to valueOf.
    parcel.writeString(dataRequestMode.name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ProductDetailsFragmentData> {
    override fun createFromParcel(parcel: Parcel): ProductDetailsFragmentData {
      // This class's class loader is passed so the creator of the nested Product can be found; the
      // result is cast to Product?, which stays null when no product was written.
      return ProductDetailsFragmentData(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable<Parcelable>(ProductDetailsFragmentData::class.java.classLoader) as Product?,
        parcel.readString(),
        DataRequestMode.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<ProductDetailsFragmentData?> {
      return arrayOfNulls(size)
    }
  }

}
