/*
 * Holds a package unit label (default "db"), a package size, a net unit weight and a boolean flag,
 * compares instances by value over all four fields, and passes them between Android components as
 * a Parcelable. writeToParcel and CREATOR must keep the same field order: unit string, size,
 * weight, then the flag as an int.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

class CorePackageInfo(
    var packageUnit: String? = "db",
    var packageSize: Double = 1.0,
    var nettUnitWeight: Double = 0.0,
    var isShowing: Boolean = false
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a plain
        // CorePackageInfo, even when every field matches.
        if (javaClass != other?.javaClass) return false

        other as CorePackageInfo

        if (isShowing != other.isShowing) return false
        if (nettUnitWeight != other.nettUnitWeight) return false
        if (packageSize != other.packageSize) return false
        if (packageUnit != other.packageUnit) return false

        return true
    }

    override fun hashCode(): Int {
        // Adding 0.0 folds -0.0 into 0.0, so the hash agrees with the != comparison in equals.
        var result = packageUnit?.hashCode() ?: 0
        result = 31 * result + (packageSize + 0.0).hashCode()
        result = 31 * result + (nettUnitWeight + 0.0).hashCode()
        result = 31 * result + isShowing.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorePackageInfo> = object : Parcelable.Creator<CorePackageInfo> {
            override fun createFromParcel(parcel: Parcel): CorePackageInfo {
                return CorePackageInfo(
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CorePackageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageUnit)
        parcel.writeDouble(packageSize)
        parcel.writeDouble(nettUnitWeight)
        parcel.writeInt(if (isShowing) 1 else 0)
    }

}
