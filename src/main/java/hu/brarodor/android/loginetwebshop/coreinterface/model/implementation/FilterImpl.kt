/*
 * Carries a shop filter (its id, name, selection type, plain values and rich values) across
 * Android Parcels. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order. Each of the two nullable non-string fields gets an int marker first: 0 for null, 1 for
 * present. Android's Parcelable machinery looks up the CREATOR field to rebuild instances.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.FilterSelectionType
import hu.brarodor.android.loginetwebshop.coreinterface.model.Filter
import hu.brarodor.android.loginetwebshop.coreinterface.model.Item

data class FilterImpl(override var filterId: String, override var filterName: String? = null, override var selectionType: FilterSelectionType? = null,
                      override var valueAddedName: String? = null, override var values: ArrayList<String>? = null, override var richValues: ArrayList<Item>? = null ) :
    Parcelable,
    Filter {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(filterId)
        out.writeString(filterName)
        if(selectionType == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The enum is stored by its constant name, and valueOf on read throws if that name no
            // longer matches a FilterSelectionType constant.
            out.writeString(selectionType!!.name)
        }
        out.writeString(valueAddedName)
        out.writeStringList(values)
        if(richValues == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The count comes before the items so the reader knows how many times to loop; two
            // items write 1, then 2, then each item in turn.
            out.writeInt(richValues!!.size)
            for(rv in richValues!!){
                out.writeParcelable(rv, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FilterImpl> = Creator()
    }

    class Creator: Parcelable.Creator<FilterImpl>{

        override fun createFromParcel(parcel: Parcel): FilterImpl {
            val filterId = parcel.readString()!!
            val filterName = parcel.readString()
            val selectionType = if(parcel.readInt() == 0){
                null
            }else{
                FilterSelectionType.valueOf(parcel.readString()!!)
            }
            val valueAddedName = parcel.readString()
            val values = parcel.createStringArrayList()
            val richValues = if(parcel.readInt() == 0){
                null
            }else{
                val size = parcel.readInt()
                val ret = ArrayList<Item>(size)
                for(i in 0 .. size-1){
                    // The class loader lets the Parcel find the Item's concrete class, and the !!
                    // rejects a null entry.
                    ret.add(parcel.readParcelable<Item>(FilterImpl::class.java.classLoader)!!)
                }
                ret
            }

            return FilterImpl(filterId,filterName,selectionType,valueAddedName,values,richValues)
        }

        override fun newArray(size: Int): Array<FilterImpl?> {
            return arrayOfNulls<FilterImpl>(size)
        }

    }
}
