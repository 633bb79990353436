/*
 * Carries one product variant of the shop model and lets it be passed between Android components
 * as a Parcel. writeToParcel flattens the fields in a fixed order, and the nested Creator reads
 * them back in exactly that order, so any added, removed or reordered field must be changed in
 * both places. Nested model objects write themselves through their own writeToParcel and are
 * rebuilt through their CREATOR objects. Optional objects and lists are preceded by an int marker
 * (1 when present, 0 when null), and lists also by their size. The companion CREATOR is what
 * Android uses to rebuild instances.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReviewAvailability
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import java.util.Date

/**
 * Every property has a default, so an empty variant can be built without arguments. The non-null
 * ones (id, sku, name, price, status, unit) are always written and are required again when
 * reading.
 */
data class CoreVariant(
    var id: String = "",
    var sku: String = "",
    var name: String = "",
    var price: CorePrice = CorePrice(),
    var status: ProductVariantStatus = ProductVariantStatus.inactive,
    var unit: Unit = Unit.db,
    var addedName: String? = null,
    var categoryIds: ArrayList<String>? = null,
    var image: String? = null,
    var primaryParameters: ArrayList<CoreProductParameter>? = null,
    var flags: ArrayList<CoreFlag>? = null,
    var discount: CoreDiscount? = null,
    var expiryDate: Date? = null,
    var reviewSum: CoreReviewSum? = null,
    var cartInfo: CoreCartInfo? = null,
    var packageInfo: CorePackageInfo? = null,
    var loose: CoreLoose? = null,
    var media: CoreProductMedia? = null,
    var reviewAvailability: ReviewAvailability? = null,
    var reviews: ArrayList<CoreReview>? = null,
    var details: ArrayList<CoreProductMetaDataSection>? = null,
    var stockInfo: ArrayList<CoreStockInfo>? = null,
    var shareUrl: String? = null,
    var packageItems: ArrayList<CorePackageItem>? = null
): Parcelable {
    /**
     * Returns 0 because no field carries special contents such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.also { dest ->
            dest.writeString(id)
            dest.writeString(sku)
            dest.writeString(name)
            // Price is non-null and is written with no presence marker, so the reader calls
            // CorePrice.CREATOR directly at the same position.
            price.apply { writeToParcel(dest, flags) }
            // Enums travel by their constant name. The reader resolves it with valueOf, which
            // throws IllegalArgumentException if the name is unknown.
            dest.writeString(status.name)
            dest.writeString(unit.name)
            dest.writeString(addedName)
            // writeStringList encodes null on its own, so no marker is written here;
            // createStringArrayList on the read side returns null for that case.
            dest.writeStringList(categoryIds)
            dest.writeString(image)
            // Layout example: a list of two parameters writes 1, then 2, then both parameters in
            // order; a null list writes only 0.
            primaryParameters?.also { primaryParameters ->
                dest.writeInt(1)
                dest.writeInt(primaryParameters.size)
                primaryParameters.forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
            // The list is reached through this.flags because the writeToParcel parameter named
            // flags hides the property.
            this.flags?.also { flagList ->
                dest.writeInt(1)
                dest.writeInt(flagList.size)
                flagList.forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
            discount?.also { discount ->
                dest.writeInt(1)
                discount.apply { writeToParcel(dest, flags) }
            } ?: dest.writeInt(0)
            // writeSerializable accepts null and uses Java serialization for the Date, so no
            // marker is needed.
            dest.writeSerializable(expiryDate)
            reviewSum?.apply {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            cartInfo?.apply {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            packageInfo?.apply {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            loose?.apply {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            media?.apply {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            // Inside apply, name resolves to the enum constant's name, not the variant's name
            // property.
            reviewAvailability?.apply {
                dest.writeInt(1)
                dest.writeString(name)
            } ?: dest.writeInt(0)
            reviews?.apply {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
            details?.apply {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
            stockInfo?.apply {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
            // shareUrl needs no marker because writeString handles null itself.
            dest.writeString(shareUrl)
            packageItems?.apply {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<CoreVariant> {
        /**
         * Reads every value in the order writeToParcel wrote it. A single mismatch shifts all
         * later reads onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): CoreVariant {
            return parcel.run {
                val id = readString()
                val sku = readString()
                val name = readString()
                val price = CorePrice.CREATOR.createFromParcel(this)
                // The !! throws if the string is null, which cannot happen for parcels written by
                // this class because status and unit are non-null.
                val status = ProductVariantStatus.valueOf(readString()!!)
                val unit = Unit.valueOf(readString()!!)
                val addedName = readString()
                val categoryIds = createStringArrayList()
                val image = readString()
                // Any nonzero marker counts as present. The size int that follows drives repeat,
                // so a size of 0 yields an empty list rather than null.
                val primaryParameters = readInt().takeIf {
                    it != 0
                }?.let {
                    arrayListOf<CoreProductParameter>().also { list ->
                        repeat(readInt()) {
                            list.add(CoreProductParameter.CREATOR.createFromParcel(this))
                        }
                    }
                }
                val flags = readInt().takeIf {
                    it != 0
                }?.let {
                    arrayListOf<CoreFlag>().also { list ->
                        repeat(readInt()) {
                            list.add(CoreFlag.CREATOR.createFromParcel(this))
                        }
                    }
                }
                // For single optional objects, the marker alone decides whether the nested CREATOR
                // is called.
                val discount = readInt().takeIf { it != 0 }?.let { CoreDiscount.CREATOR.createFromParcel(this) }
                // readSerializable returns null when null was written, which the nullable cast
                // keeps.
                val expiryDate = readSerializable() as Date?
                val reviewSum = readInt().takeIf { it != 0 }?.let { CoreReviewSum.CREATOR.createFromParcel(this) }
                val cartInfo = readInt().takeIf { it != 0 }?.let { CoreCartInfo.CREATOR.createFromParcel(this) }
                val packageInfo = readInt().takeIf { it != 0 }?.let { CorePackageInfo.CREATOR.createFromParcel(this) }
                val loose = readInt().takeIf { it != 0 }?.let { CoreLoose.CREATOR.createFromParcel(this) }
                val media = readInt().takeIf { it != 0 }?.let { CoreProductMedia.CREATOR.createFromParcel(this) }
                // Mirrors the marker-then-name layout used when writing reviewAvailability.
                val reviewAvailability = readInt().takeIf { it != 0 }?.let { ReviewAvailability.valueOf(readString()!!) }
                val reviews = readInt().takeIf { it != 0 }?.let {
                    arrayListOf<CoreReview>().also { list ->
                        repeat(readInt()) {
                            list.add(CoreReview.CREATOR.createFromParcel(this))
                        }
                    }
                }
                val details = readInt().takeIf { it != 0 }?.let {
                    arrayListOf<CoreProductMetaDataSection>().also { list ->
                        repeat(readInt()) {
                            list.add(CoreProductMetaDataSection.CREATOR.createFromParcel(this))
                        }
                    }
                }
                val stockInfo = readInt().takeIf { it != 0 }?.let {
                    arrayListOf<CoreStockInfo>().also { list ->
                        repeat(readInt()) {
                            list.add(CoreStockInfo.CREATOR.createFromParcel(this))
                        }
                    }
                }
                val shareUrl = readString()
                // packageItems is the last value written, so it must also be read last.
                val packageItems = readInt().takeIf {
                    it != 0
                }?.let {
                    arrayListOf<CorePackageItem>().also { list ->
                        repeat(readInt()) {
                            list.add(CorePackageItem.CREATOR.createFromParcel(this))
                        }
                    }
                }
                // id, sku and name are asserted non-null because readString returns String?.
                // Arguments are positional and must follow the constructor's parameter order.
                CoreVariant(
                    id!!,
                    sku!!,
                    name!!,
                    price,
                    status,
                    unit,
                    addedName,
                    categoryIds,
                    image,
                    primaryParameters,
                    flags,
                    discount,
                    expiryDate,
                    reviewSum,
                    cartInfo,
                    packageInfo,
                    loose,
                    media,
                    reviewAvailability,
                    reviews,
                    details,
                    stockInfo,
                    shareUrl,
                    packageItems
                )
            }
        }

        /**
         * Android uses this to size arrays of variants; the slots start as null.
         */
        override fun newArray(size: Int): Array<CoreVariant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreVariant> = Creator()
    }
}
