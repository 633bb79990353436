/*
 * Carries an optional TimeFrameOrigin and a required delivery id as a Parcelable. The nullable
 * enum is stored as a presence flag followed by its constant name, and the delivery id always
 * comes after it, so createFromParcel must read in exactly that order.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.enumeration.origin.TimeFrameOrigin

data class PostCodeSelectorFragmentData(
  val origin: TimeFrameOrigin?,
  val deliveryId: String
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // With flag 0 no name string is written, so the reader must not try to read one.
    if (origin == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(origin.name)
    }
    parcel.writeString(deliveryId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PostCodeSelectorFragmentData> {
    override fun createFromParcel(parcel: Parcel): PostCodeSelectorFragmentData {
      // Arguments are evaluated left to right, so the flag and optional name are read before the
      // delivery id; valueOf throws if the stored name no longer matches a constant of the enum.
      return PostCodeSelectorFragmentData(
        if (parcel.readInt() == 0) null else TimeFrameOrigin.valueOf(parcel.readString()!!),
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<PostCodeSelectorFragmentData?> {
      return arrayOfNulls(size)
    }
  }

}
