/*
 * Describes one product metadata section (type, title, description, parameters, media,
 * downloadables) and parcels it for Android. writeToParcel and createFromParcel walk the fields in
 * the same order. sectionType and the two lists carry their own 0/1 presence ints, while the
 * strings and media rely on the Parcel methods' own null handling.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SectionType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Downloadable
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductMedia
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductMetaDataSection
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductParameter

data class ProductMetaDataSectionImpl(override var sectionType: SectionType? = null,
                                      override var title: String? = null,
                                      override var description: String? = null,
                                      override var parameters: ArrayList<ProductParameter>? = null,
                                      override var media: ProductMedia? = null,
                                      override var downloadables: ArrayList<Downloadable>? = null): Parcelable, ProductMetaDataSection{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(sectionType == null) {
            dest?.writeInt(0)
        } else {
            // The enum travels by its name, and valueOf on the reading side throws if that name is
            // not a SectionType constant.
            dest?.writeInt(1)
            dest?.writeString(sectionType?.name)
        }
        // writeString accepts null and readString returns it, so title and description need no
        // presence flag.
        dest?.writeString(title)
        dest?.writeString(description)

        if(parameters == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(parameters!!.size)
            parameters?.forEach {
                dest?.writeParcelable(it, flags)
            }
        }

        // A null media is written as a null marker.
        dest?.writeParcelable(media, flags)

        if(downloadables == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            // The size comes before the elements so the reader knows how many to read.
            dest?.writeInt(downloadables!!.size)
            downloadables?.forEach {
                dest?.writeParcelable(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductMetaDataSectionImpl> {
        override fun createFromParcel(parcel: Parcel): ProductMetaDataSectionImpl {
            // The int variable is reused for each presence flag in turn: sectionType, then
            // parameters, then downloadables.
            var int = parcel.readInt()
            var sectionType: SectionType? = if (int == 0) null else SectionType.valueOf(parcel.readString()!!)
            var title = parcel.readString()
            var description = parcel.readString()

            int = parcel.readInt()
            var parameters: ArrayList<ProductParameter>? = null
            if(int!=0){
                val size = parcel.readInt()
                parameters = ArrayList<ProductParameter>(size)
                for(i in 0 until size) {
                    // The element type comes from the target list, and the !! rejects an element
                    // read back as null.
                    parameters.add(parcel.readParcelable(ProductMetaDataSectionImpl::class.java.classLoader)!!)
                }
            }

            // The value is read as a plain Parcelable and cast to ProductMedia?, so a null marker
            // gives null, while a parcelled object of another type fails the cast.
            val media: ProductMedia? = parcel.readParcelable<Parcelable>(ProductMetaDataSectionImpl::class.java.classLoader) as ProductMedia?

            int = parcel.readInt()
            var downloadables: ArrayList<Downloadable>? = null
            if(int!=0){
                val size = parcel.readInt()
                downloadables = ArrayList<Downloadable>(size)
                for(i in 0 until size) {
                    downloadables.add(parcel.readParcelable(ProductMetaDataSectionImpl::class.java.classLoader)!!)
                }
            }

            return ProductMetaDataSectionImpl(sectionType, title, description, parameters, media, downloadables)
        }

        override fun newArray(size: Int): Array<ProductMetaDataSectionImpl?> {
            return arrayOfNulls(size)
        }
    }
}
