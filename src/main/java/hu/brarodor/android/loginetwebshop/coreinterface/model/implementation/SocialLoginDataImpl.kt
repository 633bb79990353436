/*
 * Holds a social login provider and token and carries them through Android Parcels. The provider
 * enum is written by its name behind a presence flag, then the token follows. The Parcel
 * constructor reads them back in that order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType
import hu.brarodor.android.loginetwebshop.coreinterface.model.SocialLoginData

data class SocialLoginDataImpl(
    override val provider: SocialProviderType? = null,
    override val token: String? = null
) : SocialLoginData, Parcelable {
    /**
     * The provider is rebuilt with valueOf on the written name, so renaming an enum constant
     * breaks reading parcels written before the rename.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null else SocialProviderType.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(provider==null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeString(provider.name)
        }
        parcel.writeString(token)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SocialLoginDataImpl> {
        override fun createFromParcel(parcel: Parcel): SocialLoginDataImpl {
            return SocialLoginDataImpl(parcel)
        }

        override fun newArray(size: Int): Array<SocialLoginDataImpl?> {
            return arrayOfNulls(size)
        }
    }
}
