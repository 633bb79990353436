/*
 * Models a category tree in which each node keeps its children, a back link to its parent and the
 * parent's id. initParents fills the back links from a node downward. It must run on a freshly
 * built tree before the path methods, which follow parent links toward the root. searchNode
 * indexes the whole subtree again on every call. Parceling writes the children recursively but
 * never the parent, and each level that is read relinks its own children.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model.implementation

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.model.CategoryNode

class CategoryNodeImpl(
    override var categoryId: String = "",
    override var categoryName: String = "",
    override var imageUrl: String? = null,
    override var numberOfItems: Int = 0,
    override var isComparable: Boolean = false,
    override var children: ArrayList<CategoryNode>? = null,
    override var parent: CategoryNode? = null,
    override var parentId: String? = null
) : Parcelable, CategoryNode {

    /**
     * A node with null children and a node with an empty list both count as a leaf.
     */
    override fun isLeaf(): Boolean = children?.isEmpty() ?: true

    /**
     * Sets parent and parentId on every descendant, depth first, so a single call on the root
     * links the whole tree.
     */
    override fun initParents() {
        children?.forEach {
            it.parent = this
            it.parentId = categoryId
            it.initParents()
        }
    }

    override fun searchNode(categoryId: String): CategoryNode? {
        val searchMap = hashMapOf<String, CategoryNode>()
        // Each call builds a fresh id map of this node and all its descendants, so the cost grows
        // with subtree size. When two nodes share an id, the one visited later in the depth-first
        // walk wins.
        depthFirstSearch(searchMap, this)
        return searchMap[categoryId]
    }

    private fun depthFirstSearch(searchMap: HashMap<String, CategoryNode>, root: CategoryNode) {
        searchMap[root.categoryId] = root

        root.children?.forEach {
            depthFirstSearch(searchMap, it)
        }
    }

    override fun getComparableNodesOfPath(): ArrayList<CategoryNode> {
        val comparableNodes = arrayListOf<CategoryNode>()
        // Walks from this node up through parent links, so the list starts with the nearest
        // comparable node and ends nearest the root. Without initParents only this node is
        // checked.
        var node : CategoryNode? = this
        do {
            if (node?.isComparable == true) {
                comparableNodes.add(node)
            }
            node = node?.parent
        } while (node != null)

        return comparableNodes
    }

    override fun pathHasComparableNode(): Boolean {
        // A recursive form of the same upward walk that stops at the first comparable node.
        if (isComparable) {
            return true
        } else {
            parent?.let {
                return it.pathHasComparableNode()
            }
        }

        return false
    }

    companion object CREATOR : Parcelable.Creator<CategoryNodeImpl> {
        override fun createFromParcel(parcel: Parcel): CategoryNodeImpl {
            val node = CategoryNodeImpl(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Flag 1 is followed by the child count and then each child, matching
                    // writeToParcel.
                    val childrenSize = parcel.readInt()
                    val childrenArray = arrayListOf<CategoryNode>()
                    repeat(childrenSize) {
                        // A child that is itself a CategoryNodeImpl is read through this creator,
                        // which relinks that child's own children, so the links come back level by
                        // level.
                        childrenArray.add(parcel.readParcelable(CategoryNodeImpl::class.java.classLoader)!!)
                    }
                    childrenArray
                },
                parcel.readParcelable(CategoryNodeImpl::class.java.classLoader),
                parcel.readString()
            )
            // The parent link is not written, so relink the children to the node read here.
            node.children?.forEach {
                it.parent = node
            }
            return node
        }

        override fun newArray(size: Int): Array<CategoryNodeImpl?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(imageUrl)
        parcel.writeInt(numberOfItems)
        // The boolean travels as an int, 1 for true, and is read back as non-zero.
        parcel.writeInt(if (isComparable) 1 else 0)

        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the children so that the reader knows how many parcelables
            // follow.
            parcel.writeInt(children!!.size)
            children?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // The parent is not written: it links back to this node through its children.
        parcel.writeParcelable(null, flags)
        // Unlike the parent link, parentId is written, so it survives the round trip without
        // initParents.
        parcel.writeString(parentId)
    }
}
