/*
 * Sends an optional social provider and an optional token string through a Parcel and rebuilds
 * them. writeToParcel writes a 0/1 presence flag, then the provider's enum name only when it is
 * present, then the token. createFromParcel must read these back in exactly that order.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SocialProviderType

data class CoreSocialLoginData(val provider: SocialProviderType ? = null, val token: String ? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The provider is stored by its enum constant name, so renaming a SocialProviderType
        // constant stops matching names that were already written.
        if (provider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(provider.name)
        }
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreSocialLoginData> {
        override fun createFromParcel(parcel: Parcel): CoreSocialLoginData {
            return CoreSocialLoginData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException for a name that matches no constant.
                    // The !! relies on flag 1 always being followed by a name.
                    SocialProviderType.valueOf(parcel.readString()!!)
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CoreSocialLoginData?> {
            return arrayOfNulls(size)
        }
    }
}
