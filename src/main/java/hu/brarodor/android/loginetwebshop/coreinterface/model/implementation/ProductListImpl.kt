/*
 * Carries one product listing (count, products, filters, sort options and a completion flag) as an
 * Android Parcelable. writeToParcel and createFromParcel use one field order: count, products,
 * filters, sortValues, then the flag. A change to one side must be made on the other as well.
 * copyToNewObject gives callers lists they can add to or remove from without changing the
 * original.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.Filter
import hu.brarodor.android.loginetwebshop.coreinterface.model.Product
import hu.brarodor.android.loginetwebshop.coreinterface.model.ProductList
import hu.brarodor.android.loginetwebshop.coreinterface.model.SortOption

data class ProductListImpl(override var count: Int? = null,
                           override var products: ArrayList<Product>? = null,
                           override var filters: ArrayList<Filter>? = null,
                           override var sortValues: ArrayList<SortOption>? = null,
                           override var isAllProductDownloaded: Boolean = false): Parcelable, ProductList {
    /**
     * Each non-null list is copied into a new ArrayList, but the elements are the same object
     * references. Editing an element shows in both copies, while adding or removing one does not.
     */
    override fun copyToNewObject(): ProductList {
        return ProductListImpl(count, products?.let { ArrayList(it) }, filters?.let { ArrayList(it) }, sortValues?.let { ArrayList(it) }, isAllProductDownloaded)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A presence int comes before each nullable field: 0 for null, 1 for set. A list then gives
     * its size and its elements. For count 5, two products, null filters, empty sortValues and the
     * flag set, the ints are 1,5,1,2,(two products),0,1,0,1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(count == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(count!!)
        }

        if(products == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(products!!.size)
            products?.forEach {
                dest?.writeParcelable(it, flags)
            }
        }

        if(filters == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(filters!!.size)
            filters?.forEach {
                dest?.writeParcelable(it, flags)
            }
        }

        if(sortValues == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(sortValues!!.size)
            sortValues?.forEach {
                dest?.writeParcelable(it, flags)
            }
        }

        dest?.writeInt(if(isAllProductDownloaded) 1 else 0)
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<ProductListImpl> {
        override fun createFromParcel(parcel: Parcel): ProductListImpl {
            // Reads must follow the writer's order exactly, and the presence flag decides whether
            // a value int follows.
            var count: Int? = if(parcel.readInt()!=0) parcel.readInt() else null
            var products: ArrayList<Product>? = null
            if(parcel.readInt()!=0) {
                val `size` = parcel.readInt()
                products = ArrayList<Product>(`size`)
                for (i in 0 until `size`) {
                    // The class loader resolves the element class name stored in the parcel, and
                    // the !! makes an element read back as null throw instead of being added.
                    products.add(parcel.readParcelable<Product>(ProductListImpl::class.java.classLoader)!!)
                }
            }

            var filters: ArrayList<Filter>? = null
            if(parcel.readInt()!=0) {
                val `size` = parcel.readInt()
                filters = ArrayList<Filter>(`size`)
                for (i in 0 until `size`) {
                    filters.add(parcel.readParcelable<Filter>(ProductListImpl::class.java.classLoader)!!)
                }
            }

            var sortValues: ArrayList<SortOption>? = null
            if(parcel.readInt()!=0) {
                val `size` = parcel.readInt()
                sortValues = ArrayList<SortOption>(`size`)
                for (i in 0 until `size`) {
                    sortValues.add(parcel.readParcelable<SortOption>(ProductListImpl::class.java.classLoader)!!)
                }
            }

            var isAllProductDownloaded: Boolean = parcel.readInt() != 0

            return ProductListImpl(count, products, filters, sortValues, isAllProductDownloaded)
        }

        override fun newArray(size: Int): Array<ProductListImpl?> {
            return arrayOfNulls(size)
        }
    }
}
