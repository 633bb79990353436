/*
 * Holds one product variant's basic fields and lets Android pass them between components inside a
 * Parcel. writeToParcel writes the fields in a fixed sequence, and CREATOR.createFromParcel reads
 * them back in that same sequence. Adding, removing or reordering a field therefore means changing
 * both methods together. Nested model objects use their own Parcelable handling, while the two
 * enum fields are stored by constant name after a marker int.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.Discount
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.coreinterface.model.GeneralVariantData
import hu.brarodor.android.loginetwebshop.coreinterface.model.Loose
import hu.brarodor.android.loginetwebshop.coreinterface.model.PackageInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewSum

/**
 * Base variant data implementation. Does not contain description or info fragments.
 */
data class GeneralVariantDataImpl(override val variantId: String = "",
                                  override val addedName: String? = null,
                                  override val selectValue: String? = null,
                                  override val price: Price? = null,
                                  override val status: ProductVariantStatus? = null,
                                  override val flags: Flag? = null,
                                  override val unit: hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit? = null,
                                  override val discount: Discount? = null,
                                  override val reviewSum: ReviewSum? = null,
                                  override val cartInfo: CartInfo? = null,
                                  override val packageInfo: PackageInfo? = null,
                                  override val loose: Loose? = null
) : Parcelable, GeneralVariantData {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is the Parcelable write-flag bitmask and is passed on to every nested
     * writeParcelable. It is unrelated to the flags property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(variantId)
            writeString(addedName)
            writeString(selectValue)
            // writeParcelable accepts null and readParcelable gives it back as null, so the
            // nullable nested objects need no extra marker, unlike the enums.
            writeParcelable(price, flags)
            // Nullable enums are written as a presence marker followed by the constant name
            status?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            // The label is needed because inside apply the bare name flags resolves to the Int
            // parameter, not the Flag property.
            writeParcelable(this@GeneralVariantDataImpl.flags, flags)
            unit?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            writeParcelable(discount, flags)
            writeParcelable(reviewSum, flags)
            writeParcelable(cartInfo, flags)
            writeParcelable(packageInfo, flags)
            writeParcelable(loose, flags)
        }

    }

    /**
     * Android finds this creator through the static CREATOR field when it rebuilds instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GeneralVariantDataImpl> {
        override fun createFromParcel(parcel: Parcel): GeneralVariantDataImpl {
            // variantId is a non-null property, so writeToParcel always writes a string here and
            // the assertion holds for parcels it produced.
            val variantId = parcel.readString()!!
            val addedName = parcel.readString()
            val selectValue = parcel.readString()
            // This class's loader is passed so the concrete Parcelable class recorded in the
            // parcel can be resolved.
            val price =  parcel.readParcelable<Price>(GeneralVariantDataImpl::class.java.classLoader)
            // Example: a marker of 1 followed by a constant's name restores that constant through
            // valueOf. A marker of 0 means no name follows, so nothing more is read for this
            // field.
            val status = if (parcel.readInt() == 0) null
            else ProductVariantStatus.valueOf(parcel.readString()!!)
            val flags = parcel.readParcelable<Flag>(GeneralVariantDataImpl::class.java.classLoader)
            val unit = if (parcel.readInt() == 0) null
            else Unit.valueOf(parcel.readString()!!)
            val discount = parcel.readParcelable<Discount>(GeneralVariantDataImpl::class.java.classLoader)
            val reviewSum = parcel.readParcelable<ReviewSum>(GeneralVariantDataImpl::class.java.classLoader)
            val cartInfo = parcel.readParcelable<CartInfo>(GeneralVariantDataImpl::class.java.classLoader)
            val packageInfo = parcel.readParcelable<PackageInfo>(GeneralVariantDataImpl::class.java.classLoader)
            val loose = parcel.readParcelable<Loose>(GeneralVariantDataImpl::class.java.classLoader)

            // Arguments are positional in constructor order. The local flags is the restored Flag,
            // not a write flag.
            return GeneralVariantDataImpl(variantId, addedName, selectValue,
                price, status, flags, unit, discount, reviewSum, cartInfo, packageInfo, loose)
        }

        /**
         * Returns an array of the requested size filled with nulls, for use when an array of these
         * objects is unparceled.
         */
        override fun newArray(size: Int): Array<GeneralVariantDataImpl?> {
            return arrayOfNulls(size)
        }
    }
}
