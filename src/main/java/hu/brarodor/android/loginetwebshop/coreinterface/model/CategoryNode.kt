/*
 * Mutable category tree node with both child and parent links, plus id lookup and comparable-path
 * queries.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import java.util.ArrayList

interface CategoryNode : Parcelable {
    var categoryId: String
    var categoryName: String
    var parentId: String?
    var numberOfItems: Int
    /**
     * Both directions are stored, so parent links must be kept in step with children.
     */
    var children: ArrayList<CategoryNode>?
    var parent: CategoryNode?
    var imageUrl: String?
    var isComparable: Boolean

    fun initParents()

    /**
     * Nullable result; callers must handle an id with no match.
     */
    fun searchNode(categoryId: String): CategoryNode?

    fun isLeaf(): Boolean

    fun pathHasComparableNode(): Boolean

    fun getComparableNodesOfPath(): ArrayList<CategoryNode>
}
