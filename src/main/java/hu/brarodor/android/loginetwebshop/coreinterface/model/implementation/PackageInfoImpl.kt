/*
 * Holds packaging values: a unit string, a package size, a net unit weight and a showing flag,
 * with defaults of size 1.0 and weight 0.0. It is a plain class, so equals and hashCode are
 * written by hand over the same four fields. Parcel support writes and reads those fields in a
 * fixed order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.PackageInfo

class PackageInfoImpl(
    override var packageUnit: String? = "db",
    override var packageSize: Double = 1.0,
    override var nettUnitWeight: Double = 0.0,
    override var isShowing: Boolean = false
): Parcelable, PackageInfo {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an object of exactly the same runtime class can be equal, so any other PackageInfo
        // implementation compares unequal even when its fields match.
        if (other?.javaClass != javaClass) return false

        other as PackageInfo

        if (isShowing != other.isShowing) return false
        if (nettUnitWeight != other.nettUnitWeight) return false
        if (packageSize != other.packageSize) return false
        if (packageUnit != other.packageUnit) return false

        return true
    }

    override fun hashCode(): Int {
        // A null unit hashes to 0 through Kotlin's nullable hashCode instead of throwing.
        var result = packageUnit.hashCode()
        result = 31 * result + packageSize.hashCode()
        result = 31 * result + nettUnitWeight.hashCode()
        result = 31 * result + isShowing.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageUnit)
        dest.writeDouble(packageSize)
        dest.writeDouble(nettUnitWeight)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeInt(if (isShowing) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PackageInfoImpl> = object : Parcelable.Creator<PackageInfoImpl> {
            override fun createFromParcel(parcel: Parcel): PackageInfoImpl {
                val packageUnit = parcel.readString()
                val packageSize = parcel.readDouble()
                val nettUnitWeight = parcel.readDouble()
                val isShowing = parcel.readInt() != 0

                return PackageInfoImpl(packageUnit,packageSize,nettUnitWeight,isShowing)
            }

            override fun newArray(size: Int): Array<PackageInfoImpl?> {
                return arrayOfNulls(size)
            }
        }
    }

}
