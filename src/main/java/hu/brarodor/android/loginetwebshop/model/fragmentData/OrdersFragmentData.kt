/*
 * Carries one paging flag as a Parcelable, storing the boolean as an int through writeInt.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

data class OrdersFragmentData(val isPagingEnabled: Boolean) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (isPagingEnabled) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OrdersFragmentData> {
    override fun createFromParcel(parcel: Parcel): OrdersFragmentData {
      // Any nonzero int reads as true, so the 1 written for true restores true and 0 restores
      // false.
      return OrdersFragmentData(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<OrdersFragmentData?> {
      return arrayOfNulls(size)
    }
  }

}
