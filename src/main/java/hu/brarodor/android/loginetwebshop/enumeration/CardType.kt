/*
 * Two constants, each carrying its lowercase name in the unit field.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class CardType (val unit: String) {
    AUCHAN( "auchan"),
    LOYALTY( "loyalty")
}
