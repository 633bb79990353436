/*
 * Represents a product as an item id, a default variant and an optional variant list, and derives
 * its image and display name from them. findDefaultVariant prefers the list entry sharing the
 * default variant's id, and productImage builds on that. The parcel layout is the id string, the
 * default variant, a presence flag for the list, its size, then each variant in order.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.Variant

data class ProductImpl(
    override var itemId: String = "",
    override var defaultVariant: Variant,
    override var variants: ArrayList<Variant>? = null
) : Parcelable, Product {

    /**
     * Returns the list entry whose id matches the default variant's id, and falls back to
     * defaultVariant itself when the list is null or has no match.
     */
    override fun findDefaultVariant(): Variant {
        variants?.firstOrNull { it.variantId == defaultVariant.variantId }?.let {
            return it
        }
        return defaultVariant
    }

    override val defaultVariantId: String
        get() = defaultVariant.variantId

    /**
     * copy() is shallow, so the new product shares the same defaultVariant and variants list
     * objects.
     */
    override fun mutate(): Product {
        return copy()
    }

    /**
     * Returns null when the list is null or no variant has the given id.
     */
    override fun findVariant(variantId: String?): Variant? {
        return variants?.firstOrNull { it.variantId == variantId }
    }

    override val productImage: String
        get() {
            // Image precedence is defaultVariant.image, then the matched variant's image, then the
            // first of its media images, and otherwise "".
            return findDefaultVariant().let { variant ->
                defaultVariant.image ?: variant.image ?: variant.media?.images?.let{
                    it.firstOrNull()
                }
            } ?: ""
        }

    override fun productFullName(): String {
        // For example, name "Mug" with addedName "XL" gives "Mug XL", and a null addedName gives
        // "Mug " with the space kept.
        return defaultVariant.name + " " + (defaultVariant.addedName ?: "")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeParcelable(defaultVariant, flags)
        // Two variants write 1, 2, v1, v2, and a null list writes only 0.
        if (variants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(variants!!.size)
            variants!!.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductImpl> {
            override fun createFromParcel(parcel: Parcel): ProductImpl {
                val itemId = parcel.readString()
                val defaultVariant = parcel.readParcelable<Parcelable>(ProductImpl::class.java.classLoader) as Variant?
                var variants : ArrayList<Variant>? = null
                // A flag of 1 with size 0 yields an empty list, so null and empty stay distinct.
                if(parcel.readInt() != 0) {
                    variants = ArrayList()
                    val size = parcel.readInt()
                    (0 until size).forEach { _ ->
                        variants.add(parcel.readParcelable<Parcelable>(ProductImpl::class.java.classLoader) as Variant)
                    }
                }
                // These assertions throw if the parcel held a null id or default variant.
                return ProductImpl(itemId!!, defaultVariant!!, variants)
            }

            override fun newArray(size: Int): Array<ProductImpl?> = arrayOfNulls(size)
        }
    }
}
