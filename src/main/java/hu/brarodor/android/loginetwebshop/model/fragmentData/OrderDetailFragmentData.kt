/*
 * Carries one order identifier, which may be null, between screens as a Parcelable. writeToParcel
 * stores that single string and CREATOR reads it back from the same position.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailFragmentData(val orderId: String?) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(orderId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OrderDetailFragmentData> {
    override fun createFromParcel(parcel: Parcel): OrderDetailFragmentData {
      // A null identifier written by writeString comes back as null here.
      return OrderDetailFragmentData(parcel.readString())
    }

    override fun newArray(size: Int): Array<OrderDetailFragmentData?> {
      return arrayOfNulls(size)
    }
  }

}
