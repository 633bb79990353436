package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

class CoreCategoryNode(
        var categoryId: String = "",
        var categoryName: String? = null,
        var imageUrl: String? = null,
        var numberOfItems: Int = 0,
        var isComparable: Boolean = false,
        var children: ArrayList<CoreCategoryNode>? = null,
        var parent: CoreCategoryNode? = null,
        var parentId: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // Writes from the framework, and the nested parent write, go through here with the parent
        // included.
        writeToParcel(parcel, p1, true)
    }

    private fun writeToParcel(parcel: Parcel, p1: Int, withParent: Boolean) {
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(imageUrl)
        parcel.writeInt(numberOfItems)
        // The boolean is stored as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isComparable) 1 else 0)
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children!!.size)
            children!!.forEach { it.writeToParcel(parcel, p1, false) }
        }
        // withParent is false for children, which stops a child from writing the node that is
        // currently writing it and recursing without end.
        if (parent == null || !withParent) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The parent's copy also writes its own children, so this node appears again inside it
            // as a separate object.
            parent!!.writeToParcel(parcel, p1)
        }
        parcel.writeString(parentId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreCategoryNode> = object : Parcelable.Creator<CoreCategoryNode> {
            override fun createFromParcel(parcel: Parcel): CoreCategoryNode {
                val categoryId: String = parcel.readString()!!
                val categoryName: String? = parcel.readString()
                val imageUrl: String? = parcel.readString()
                val numberOfItems: Int = parcel.readInt()
                val isComparable: Boolean = parcel.readInt() != 0
                var children: ArrayList<CoreCategoryNode>? = null
                if (parcel.readInt() != 0) {
                    children = (0 until parcel.readInt()).mapTo(ArrayList<CoreCategoryNode>()) {
                        CREATOR.createFromParcel(parcel)
                    }
                }
                var parent: CoreCategoryNode? = null
                if (parcel.readInt() != 0) {
                    parent = CREATOR.createFromParcel(parcel)
                }
                val parentId = parcel.readString()
                return CoreCategoryNode(categoryId, categoryName, imageUrl, numberOfItems, isComparable, children, parent, parentId)
            }

            override fun newArray(size: Int): Array<CoreCategoryNode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
