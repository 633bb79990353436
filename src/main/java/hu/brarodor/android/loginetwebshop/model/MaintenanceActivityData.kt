/*
 * Passes a maintenance mode and its origin through a Parcel by storing each enum constant's name
 * as a string. writeToParcel writes the mode and then the origin, and the Parcel constructor reads
 * them back in that order with valueOf.
 */
package hu.brarodor.android.loginetwebshop.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.enumeration.MaintenanceMode
import hu.brarodor.android.loginetwebshop.enumeration.origin.MaintenanceOrigin

data class MaintenanceActivityData(
    var maintenanceMode: MaintenanceMode,
    val maintenanceOrigin: MaintenanceOrigin
) : Parcelable {

    /**
     * A missing string throws through the non-null assertion, and a name that matches no constant
     * makes valueOf throw IllegalArgumentException.
     */
    constructor(source: Parcel) : this(
        MaintenanceMode.valueOf(source.readString()!!),
        MaintenanceOrigin.valueOf(source.readString()!!)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.maintenanceMode.name)
        dest.writeString(this.maintenanceOrigin.name)
    }

    companion object CREATOR : Parcelable.Creator<MaintenanceActivityData> {
        override fun createFromParcel(source: Parcel?): MaintenanceActivityData {
            return MaintenanceActivityData(source!!)
        }

        override fun newArray(size: Int): Array<MaintenanceActivityData?> {
            return arrayOfNulls(size)
        }
    }

}
