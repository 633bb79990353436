/*
 * Three constants, NORMAL, DISCOUNTED_NODES and FILTERED_DISCOUNTED_NODES, with ordinals 0 to 2.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class SubCategoriesType {
    NORMAL,
    DISCOUNTED_NODES,
    FILTERED_DISCOUNTED_NODES
}
