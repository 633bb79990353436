/*
 * Holds a postal address whose street-level parts live in a nested AddressDetails, renders it as
 * display strings, compares it loosely with another address, and carries it through Android
 * Parcels. The text methods join nullable parts with empty-string fallbacks, so missing parts
 * never print "null" but can leave extra spaces. writeToParcel and Creator.createFromParcel must
 * keep the same field order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Address
import hu.brarodor.android.loginetwebshop.coreinterface.model.AddressDetails
import hu.brarodor.android.loginetwebshop.coreinterface.model.Coordinate

data class AddressImpl(override var ZIPCode: String? = null,
                       override var country: String? = null,
                       override var city: String? = null,
                       override var notes: String? = null,
                       override var addressDetails: AddressDetails? = null,
                       override var coordinates: Coordinate? = null) : Address, Parcelable {

    /**
     * Builds "city district, street type number". The district and the comma appear only when city
     * is non-null, because both hang off city?.plus. Example: city Budapest, district XI, street
     * Fő utca 1 gives "Budapest XI, Fő utca 1"; with city null it gives "Fő utca 1".
     */
    override fun shortString(): String {
        return (city?.plus(addressDetails?.district?.let { " $it" } ?: "")?.let { it + ", " } ?: "") +
                (addressDetails?.streetName?.plus(" ") ?: "") +
                (addressDetails?.streetType?.plus(" ") ?: "") +
                (addressDetails?.streetNo ?: "")
    }

    /**
     * Picks one tail in priority order: addressLine1 with addressLine2, else parcelNumber, else
     * district and street parts. Separator spaces are added regardless, so ZIP 1111, city null and
     * only parcelNumber 123 gives "1111  123".
     */
    override fun formattedAddress(): String {
        return (ZIPCode ?: "") + " " +
                (city ?: "") + " " +
                if (addressDetails?.addressLine1 != null) {
                    (addressDetails?.addressLine1 ?: "") + " " + (addressDetails?.addressLine2 ?: "")
                } else if (addressDetails?.parcelNumber != null) {
                    addressDetails?.parcelNumber ?: ""
                } else {
                    (addressDetails?.district?.plus(" ") ?: "") +
                            (addressDetails?.streetName ?: "") + " " +
                            (addressDetails?.streetType ?: "") + " " +
                            (addressDetails?.streetNo ?: "")
                }
    }

    /**
     * Together with secondHalf this splits the address across two lines. The district goes here,
     * which is why secondHalf's street branch leaves it out.
     */
    override fun firstHalf(): String {
        return (ZIPCode ?: "") + " " +
                (city ?: "") +
                (addressDetails?.district?.let { " $it" } ?: "")
    }

    override fun secondHalf(): String {
        return if (addressDetails?.addressLine1 != null) {
            (addressDetails?.addressLine1 ?: "") + " " + (addressDetails?.addressLine2 ?: "")
        } else if (addressDetails?.parcelNumber != null) {
            addressDetails?.parcelNumber ?: ""
        } else {
            (addressDetails?.streetName ?: "") + " " +
                    (addressDetails?.streetType ?: "") + " " +
                    (addressDetails?.streetNo ?: "")
        }
    }

    /**
     * Compares only the fields that are non-null on this object, so the check is one-sided. This
     * city Budapest against other city null is unequal, while this city null against any other
     * city is not checked. The other object must be an AddressImpl or the cast throws. Notes and
     * coordinates are never compared.
     */
    override fun mandatoryPropertiesAreEqual(other: Any?): Boolean {
        var equal = true
        other as AddressImpl
        if (this.ZIPCode != null) {
            if (!this.ZIPCode.equals(other.ZIPCode)) {
                equal = false
            }
        }
        if (this.country != null) {
            if (!this.country.equals(other.country)) {
                equal = false
            }
        }
        if (this.city != null) {
            if (!this.city.equals(other.city)) {
                equal = false
            }
        }
        if (this.addressDetails?.district != null) {
            if (!this.addressDetails?.district.equals(other.addressDetails?.district)) {
                equal = false
            }
        }
        if (this.addressDetails?.streetName != null) {
            if (!this.addressDetails?.streetName.equals(other.addressDetails?.streetName)) {
                equal = false
            }
        }
        if (this.addressDetails?.streetType != null) {
            if (!this.addressDetails?.streetType.equals(other.addressDetails?.streetType)) {
                equal = false
            }
        }
        if (this.addressDetails?.streetNo != null) {
            if (!this.addressDetails?.streetNo.equals(other.addressDetails?.streetNo)) {
                equal = false
            }
        }
        return equal
    }

    /**
     * Writes in the exact order that createFromParcel reads. Nested objects go through
     * writeParcelable, which also accepts null details or coordinates.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ZIPCode)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(notes)
        parcel.writeParcelable(addressDetails, flags)
        parcel.writeParcelable(coordinates, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddressImpl> {
        override fun createFromParcel(parcel: Parcel): AddressImpl {
            // Reads back ZIP, country, city and notes by position, then the two nested objects,
            // using this class's loader to find their concrete types.
            return AddressImpl(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<Parcelable>(AddressImpl::class.java.classLoader) as AddressDetails?,
                    parcel.readParcelable<Parcelable>(AddressImpl::class.java.classLoader) as Coordinate?)
        }

        override fun newArray(size: Int): Array<AddressImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressImpl> = Creator()
    }
}
