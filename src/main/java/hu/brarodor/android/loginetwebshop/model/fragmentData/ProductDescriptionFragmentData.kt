/*
 * Carries product description text as a Parcelable: an optional title, image URL and description,
 * a required product name, and an optional format enum. The four strings are written in
 * constructor order, then the format as a 0/1 presence flag plus its name; createFromParcel reads
 * them back in the same order.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.enumeration.ProductDescriptionTextFormat

data class ProductDescriptionFragmentData(
  val title: String?,
  val imageURL: String?,
  val productName: String,
  val description: String?,
  val descriptionFormat: ProductDescriptionTextFormat?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(imageURL)
    parcel.writeString(productName)
    parcel.writeString(description)
    // The flag lets a null format come back as null instead of being passed to valueOf.
    if (descriptionFormat == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(descriptionFormat .name)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ProductDescriptionFragmentData> {
    override fun createFromParcel(parcel: Parcel): ProductDescriptionFragmentData {
      // productName is asserted non-null with !!, so a parcel holding null in the third string
      // slot throws when read.
      return ProductDescriptionFragmentData(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else ProductDescriptionTextFormat.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<ProductDescriptionFragmentData?> {
      return arrayOfNulls(size)
    }
  }
}
