/*
 * Holds no data but can still be passed wherever a Parcelable is needed. writeToParcel writes one
 * int and createFromParcel reads one int, so writes and reads stay balanced.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

class PaymentMethodSelectorFragmentData() : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The class has no fields; a single marker value is written instead
    parcel.writeInt(1)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PaymentMethodSelectorFragmentData> {
    override fun createFromParcel(parcel: Parcel): PaymentMethodSelectorFragmentData {
      // The marker int is read and thrown away so the parcel position moves past what
      // writeToParcel wrote; its value is not checked.
      parcel.readInt()
      return PaymentMethodSelectorFragmentData()
    }

    override fun newArray(size: Int): Array<PaymentMethodSelectorFragmentData?> {
      return arrayOfNulls(size)
    }
  }

}
