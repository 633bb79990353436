/*
 * Holds one product variant, answers price questions about it and copies it through an Android
 * Parcel. The pricing methods feed each other: realGrossPrice and realNettPrice scale the base or
 * discounted price by the cart quantity step, oldPrice scales the undiscounted gross, and
 * discountValue and discountPercent compare the two. The formatted* methods format these numbers
 * with formatAccordingLocale and append the currency, sometimes with a unit. writeToParcel and the
 * Parcel constructor must read and write the fields in the same order, with the same presence
 * flags, for a round trip to work.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.DiscountType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ProductVariantStatus
import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReviewAvailability
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SectionType
import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit
import hu.brarodor.android.loginetwebshop.coreinterface.model.CartInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.Discount
import hu.brarodor.android.loginetwebshop.coreinterface.model.Flag
import hu.brarodor.android.loginetwebshop.coreinterface.model.Loose
import hu.brarodor.android.loginetwebshop.coreinterface.model.PackageInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.PackageItem
import hu.brarodor.android.loginetwebshop.coreinterface.model.Price
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductMedia
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductMetaDataSection
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductParameter
import hu.brarodor.android.loginetwebshop.coreinterface.model.Review
import hu.brarodor.android.loginetwebshop.coreinterface.model.ReviewSum
import hu.brarodor.android.loginetwebshop.coreinterface.model.StockInfo
import hu.brarodor.android.loginetwebshop.coreinterface.model.Variant
import hu.brarodor.android.loginetwebshop.shared.extensions.formatAccordingLocale
import hu.brarodor.android.loginetwebshop.shared.extensions.roundAfterOperation

import java.util.Date
import java.util.Locale

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property. All
 * properties are var, so callers can change a variant after it is built. Only the first five
 * properties have no default.
 */
data class VariantImpl(
    override var variantId: String,
    override var sku: String,
    override var name: String,
    override var price: Price,
    override var status: ProductVariantStatus,
    override var unit: Unit = Unit.db,
    override var addedName: String? = null,
    override var categoryIds: ArrayList<String>? = null,
    override var image: String? = null,
    override var primaryParameters: ArrayList<ProductParameter>? = null,
    override var flags: ArrayList<Flag>? = null,
    override var discount: Discount? = null,
    override var expiryDate: Date? = null,
    override var reviewSum: ReviewSum? = null,
    override var cartInfo: CartInfo? = null,
    override var packageInfo: PackageInfo? = null,
    override var loose: Loose? = null,
    override var media: ProductMedia? = null,
    override var reviewAvailability: ReviewAvailability? = null,
    override var reviews: ArrayList<Review>? = null,
    override var details: ArrayList<ProductMetaDataSection>? = null,
    override var shareUrl: String? = null,
    override var stockInfo: ArrayList<StockInfo>? = null,
    override var packageItems: ArrayList<PackageItem>?=null
): Variant, Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. The `!!` reads throw
     * NullPointerException if a required value is missing. valueOf throws IllegalArgumentException
     * for an enum name it does not know.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(VariantImpl::class.java.classLoader)!!,
        ProductVariantStatus.valueOf(parcel.readString()!!),
        Unit.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if(parcel.readInt() == 0) null
        else ArrayList<ProductParameter>().apply {
            // A list is stored as a 0/1 presence flag, then its size, then its items. The flag has
            // already been read at this point, so the next int is the size.
            val primaryParametersSize = parcel.readInt()
            for(i in 0 until primaryParametersSize)
                add(parcel.readParcelable(VariantImpl::class.java.classLoader)!!)
        },
        if(parcel.readInt() == 0) null
        else ArrayList<Flag>().apply {
            val flagsSize = parcel.readInt()
            for(i in 0 until flagsSize)
                add(parcel.readParcelable(VariantImpl::class.java.classLoader)!!)
        },
        parcel.readParcelable(VariantImpl::class.java.classLoader),
        parcel.readSerializable() as Date?,
        parcel.readParcelable(VariantImpl::class.java.classLoader),
        parcel.readParcelable(VariantImpl::class.java.classLoader),
        parcel.readParcelable(VariantImpl::class.java.classLoader),
        parcel.readParcelable(VariantImpl::class.java.classLoader),
        parcel.readParcelable(VariantImpl::class.java.classLoader),
        if(parcel.readInt() == 0) null
        else ReviewAvailability.valueOf(parcel.readString()!!),
        if(parcel.readInt() == 0) null
        else ArrayList<Review>().apply {
            // Braces aside, this loop reads items the same way as the other list loops.
            val reviewsSize = parcel.readInt()
            for(i in 0 until reviewsSize)
            {
                add(parcel.readParcelable(VariantImpl::class.java.classLoader)!!)
            }
        },
        if(parcel.readInt() == 0) null
        else ArrayList<ProductMetaDataSection>().apply {
            val detailsSize = parcel.readInt()
            for(i in 0 until detailsSize)
                add(parcel.readParcelable(VariantImpl::class.java.classLoader)!!)
        },
        parcel.readString(),
        if(parcel.readInt() == 0) null
        else ArrayList<StockInfo>().apply {
            val stockInfoSize = parcel.readInt()
            for(i in 0 until stockInfoSize)
                add(parcel.readParcelable(VariantImpl::class.java.classLoader)!!)
        },
        if(parcel.readInt() == 0) null
        else ArrayList<PackageItem>().apply {
            val packageItemsSize = parcel.readInt()
            for(i in 0 until packageItemsSize)
            {
                add(parcel.readParcelable(VariantImpl::class.java.classLoader)!!)
            }
        }
    )

    /**
     * Returns an empty string both when categoryIds is null and when it is empty.
     */
    override fun firstCategoryId(): String {
        return categoryIds?.firstOrNull() ?: ""
    }

    /**
     * Rounds each side before subtracting. For example, an old price of 1000 and a real price of
     * 900 give 100.
     */
    override fun discountValue():Double
    {
        return (Math.round(oldPrice()).toDouble() - Math.round(realGrossPrice()))
    }

    /**
     * Example: a real price of 900 and an old price of 1000 give 100 - round(90) = 10.
     */
    override fun discountPercent():Int
    {
        return 100 - Math.round(realGrossPrice() / oldPrice() * 100).toInt()
    }

    /**
     * Gives the undiscounted gross price for one cart step. With gross 1000 and step 0.5,
     * roundAfterOperation gets 500. A step of 0 or null counts as 1. Without cartInfo the raw
     * gross is returned and never rounded.
     */
    override fun oldPrice():Double
    {
        val grossPrice = this.price.gross
        return if(cartInfo != null)
        {
            // A zero step would make the price 0, so it is replaced by 1, as is a missing step.
            val quantityStepSize =  if(cartInfo?.quantityStepSize == 0.0) 1.0 else cartInfo?.quantityStepSize ?: 1.0
            roundAfterOperation(grossPrice * quantityStepSize)
        }
        else grossPrice
    }

    override val isConvertible: Boolean
        get() = loose?.convertible ?: false

    /**
     * With cartInfo, the discounted gross (when a discount exists) or the plain gross is
     * multiplied by the step and rounded. Without cartInfo it returns price.gross unchanged, and
     * any discount is ignored.
     */
    override fun realGrossPrice():Double
    {
        return if(cartInfo != null)
        {
            val quantityStepSize =  if(cartInfo?.quantityStepSize == 0.0) 1.0 else cartInfo?.quantityStepSize ?: 1.0
            val grossPrice = this.price.gross

            if(discount != null) roundAfterOperation(calculateDiscountedGrossPrice() * quantityStepSize)
            else roundAfterOperation(grossPrice * quantityStepSize)
        }
        else price.gross
    }

    /**
     * Works like realGrossPrice but uses the nett values and calculateDiscountedNettPrice. Without
     * cartInfo it returns price.nett, and any discount is ignored.
     */
    override fun realNettPrice():Double
    {
        return if(cartInfo != null)
        {
            val quantityStepSize =  cartInfo?.quantityStepSize
            val nettPrice = this.price.nett
            val quantity = if(quantityStepSize == 0.0) 1.0 else quantityStepSize ?: 1.0

            if(discount != null) roundAfterOperation(calculateDiscountedNettPrice() * quantity)
            else roundAfterOperation(nettPrice * quantity)
        }
        else price.nett
    }

    /**
     * Returns 0.0 if there is no discount or it lacks a type or a value. Example with gross 1000:
     * percentage 10 gives 900, and fix 150 gives 850. For flat, the discount value itself becomes
     * the gross price, because the starting value is left in place.
     */
    override fun calculateDiscountedGrossPrice(): Double
    {
        var calculatedGrossPrice = 0.0
        this.discount?.let {
            if(it.discountType != null && it.value != null)
            {
                calculatedGrossPrice = it.value!!
                val grossPrice = this.price.gross

                when(it.discountType!!)
                {
                    // The percentage is taken from the gross price itself, so a value of 100
                    // yields 0.
                    DiscountType.percentage -> calculatedGrossPrice = grossPrice - (calculatedGrossPrice * grossPrice / 100)
                    DiscountType.fix -> calculatedGrossPrice = grossPrice - calculatedGrossPrice
                    DiscountType.flat -> {}
                }
            }
        }
        return calculatedGrossPrice
    }

    /**
     * Returns 0.0 under the same conditions as calculateDiscountedGrossPrice. Percentage and fix
     * act on the nett price. Flat treats the value as a gross amount and strips the VAT from it.
     */
    override fun calculateDiscountedNettPrice(): Double
    {
        var calculatedNettPrice = 0.0
        this.discount?.let {
            if(it.discountType != null && it.value != null)
            {
                val discountValue = it.value!!
                val nettPrice = this.price.nett

                when(it.discountType!!)
                {
                    DiscountType.percentage -> calculatedNettPrice = nettPrice - (discountValue * nettPrice / 100)
                    DiscountType.fix -> calculatedNettPrice = nettPrice - discountValue
                    // Flat value is divided by one plus the VAT rate: gross 1270 and nett 1000 give
                    // 27, so a flat value of 500 gives 500 * 100 / 127, about 393.7.
                    DiscountType.flat -> calculatedNettPrice = (discountValue * 100 / (100 + vatPercentage()))
                }
            }
        }
        return calculatedNettPrice
    }

    /**
     * Price per package unit. It ignores cartInfo and the step, but does apply the discount. With
     * gross 1000 and package size 0.5 it gives 2000. A package size of 0 or null counts as 1, so
     * there is no division by zero.
     */
    override fun unitPrice():Double
    {
        val packageSize = if(packageInfo?.packageSize == 0.0) 1.0 else packageInfo?.packageSize ?: 1.0
        val grossPrice = this.price.gross
        if(discount == null) return grossPrice / packageSize

        val finalPrice = calculateDiscountedGrossPrice()

        return finalPrice / packageSize
    }

    /**
     * Starts from realGrossPrice, so the step and the discount are already applied. It then
     * divides by the nett unit weight, and a weight of 0 or null counts as 1.
     * formattedAlternativePrice labels the result per kg.
     */
    override fun alternativePrice():Double
    {
        val grossPrice = realGrossPrice()
        val nettUnitWeight = if(packageInfo?.nettUnitWeight == 0.0) 1.0 else packageInfo?.nettUnitWeight ?: 1.0

        return grossPrice / nettUnitWeight
    }

    /**
     * Unlike formattedRealPrice, this uses the discounted gross without multiplying by the
     * quantity step.
     */
    override fun formattedPurePrice():String
    {
        if(discount == null) return "${formatAccordingLocale(this.price.gross)} ${this.price.currency}"

        val finalPrice = calculateDiscountedGrossPrice()

        return "${formatAccordingLocale(finalPrice)} ${this.price.currency}"
    }

    override fun formattedRealPrice():String
    {
        val finalPrice = realGrossPrice()
        return "${formatAccordingLocale(finalPrice)} ${this.price.currency}"
    }

    /**
     * Convertible variants are labelled per piece (Unit.db). Kilogram variants whose step is set
     * and is neither 0 nor 1 show the step, for example "... / 0.5 kg". Every other variant gets
     * the plain real price.
     */
    override fun formattedRealPriceWithUnitIfNeeded() =
         if(isConvertible) "${formattedRealPrice()} / ${Unit.db}"
         else if(unit == Unit.kg && cartInfo?.quantityStepSize != null
             && cartInfo?.quantityStepSize != 0.0 && cartInfo?.quantityStepSize != 1.0)
         {
             val quantityStepSize = if(cartInfo?.quantityStepSize == 0.0) 1.0 else cartInfo?.quantityStepSize ?: 1.0
             "${formattedRealPrice()} / $quantityStepSize ${Unit.kg}"
         }else formattedRealPrice()

    override fun formattedOldPrice():String
    {
        val finalPrice = oldPrice()
        return "${formatAccordingLocale(finalPrice)} ${price.currency}"
    }

    /**
     * discountValue is a positive difference, so the minus sign is added here.
     */
    override fun formattedDiscountValue():String
    {
        val finalDiscountPrice = discountValue()
        return "-${formatAccordingLocale(finalDiscountPrice)} ${price.currency}"
    }

    override fun formattedAlternativePrice():String
    {
        val finalPrice = alternativePrice()
        return "${formatAccordingLocale(finalPrice)} ${this.price.currency} / ${Unit.kg}"
    }

    override fun formattedUnitPrice():String
    {
        val finalPrice = unitPrice()
        return "${formatAccordingLocale(finalPrice)} ${this.price.currency}"
    }

    /**
     * The package unit is lowercased with the default locale. If there is no package info or unit,
     * it falls back to Unit.db.
     */
    override fun formattedUnitPriceWithUnit():String
    {
        val packageUnit = packageInfo?.packageUnit?.lowercase(Locale.getDefault()) ?: Unit.db
        return "${formattedUnitPrice()} $packageUnit"
    }

    /**
     * Takes the parameters of the first details section whose type is parameterList. It is null
     * when details is null or no such section exists.
     */
    override val productParameters: ArrayList<ProductParameter>?
        get() = this.details?.let { details ->
            val parameterListSection = details.firstOrNull { it.sectionType == SectionType.parameterList }
            parameterListSection?.parameters
        }

    /**
     * Same lookup as productParameters, but for the first description section.
     */
    override val description: String?
        get() = this.details?.let { details ->
            val descriptionSection = details.firstOrNull { it.sectionType == SectionType.description }
            descriptionSection?.description
        }

    /**
     * Gives the same value as formattedRealPrice.
     */
    override fun formattedGrossPrice():String
    {
        val finalPrice = realGrossPrice()
        return "${formatAccordingLocale(finalPrice)} ${this.price.currency}"
    }

    override fun formattedNettPrice():String
    {
        val finalPrice = realNettPrice()
        return "${formatAccordingLocale(finalPrice)} ${this.price.currency}"
    }

    /**
     * Uses the undiscounted base price, not the step-scaled or discounted values.
     */
    override fun formattedVAT():String
    {
        return "${formatAccordingLocale(price.gross - price.nett)} ${this.price.currency}"
    }

    /**
     * Derives the rate from the gross to nett ratio: gross 1180 and nett 1000 give 18. A nett of 0
     * returns 0 instead of dividing.
     */
    private fun vatPercentage():Double
    {
        if(price.nett == 0.0) return 0.0
        return ((price.gross / price.nett) - 1) * 100
    }

    override fun formattedVATPercentage():String
    {
        val finalPrice = vatPercentage()
        return "${formatAccordingLocale(finalPrice)}%"
    }

    /**
     * Always returns a new list, empty when flags is null. It drops every flag whose name matches,
     * including duplicates.
     */
    override fun getNormalFlags(exceptionalFlagName: String): ArrayList<Flag> {
        return this.flags?.filter { it.name != exceptionalFlagName }?.let { filtered->
            ArrayList(filtered)
        }?: ArrayList()
    }

    /**
     * The variant's own image takes priority over media images. An empty string means no image was
     * found.
     */
    override fun findImage():String
    {
        return if(this.image != null){
            this.image!!
        }else{
            getFirstImageFromMedia()
        }
    }

    private fun getFirstImageFromMedia() : String{
        // A null media or images list counts as size 0, so the result is an empty string.
        return if(this.media?.images?.size?:0 > 0){
            this.media?.images?.get(0)?:""
        }else {
            ""
        }
    }

    /**
     * 0 reports no file descriptors in the parcelled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here defines the format that the Parcel constructor reads. Reordering,
     * adding or removing a write needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variantId)
        parcel.writeString(sku)
        parcel.writeString(name)
        parcel.writeParcelable(price, flags)
        // Enums are written by name and rebuilt with valueOf, so renaming a constant breaks
        // parcels written under the old name.
        parcel.writeString(status.name)
        parcel.writeString(unit.name)
        parcel.writeString(addedName)
        // Pairs with createStringArrayList in the constructor, which handles a null list.
        parcel.writeStringList(categoryIds)
        parcel.writeString(image)
        // The presence flag lets null be told apart from an empty list.
        if(primaryParameters == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(primaryParameters!!.size)
            for(item in primaryParameters!!)
                parcel.writeParcelable(item, flags)
        }
        if(this.flags == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(this.flags!!.size)
            for(flag in this.flags!!)
                parcel.writeParcelable(flag, flags)
        }
        // Nullable single objects go through writeParcelable, which accepts null, so they need no
        // presence flag.
        parcel.writeParcelable(discount, flags)
        // expiryDate is written as a Serializable and cast back to Date? when read.
        parcel.writeSerializable(expiryDate)
        parcel.writeParcelable(reviewSum, flags)
        parcel.writeParcelable(cartInfo, flags)
        parcel.writeParcelable(packageInfo, flags)
        parcel.writeParcelable(loose, flags)
        parcel.writeParcelable(media, flags)
        // The enum cannot be written directly when null, so it gets its own presence flag before
        // its name.
        if(reviewAvailability == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeString(reviewAvailability!!.name)
        }
        if(reviews == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(reviews!!.size)
            for(review in reviews!!)
            {
                parcel.writeParcelable(review, flags)
            }
        }
        if(details == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(details!!.size)
            for(sectionData in details!!)
                parcel.writeParcelable(sectionData, flags)
        }
        parcel.writeString(shareUrl)
        if(stockInfo == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(stockInfo!!.size)
            for(stock in stockInfo!!)
                parcel.writeParcelable(stock, flags)
        }
        if(packageItems == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(packageItems!!.size)
            for(packageItem in packageItems!!)
                parcel.writeParcelable(packageItem, flags)
        }
    }

    /**
     * Android finds the creator through the static CREATOR field, which the companion object named
     * CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<VariantImpl> {
        override fun createFromParcel(parcel: Parcel): VariantImpl {
            return VariantImpl(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<VariantImpl?> {
            return arrayOfNulls(size)
        }
    }
}
