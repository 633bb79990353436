/*
 * Three constants whose values run 1 to 3, one above each ordinal: KEEP_LOCAL has ordinal 0 and
 * value 1.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ResolveType(val value: Int) {
    KEEP_LOCAL(1),
    KEEP_SERVER(2),
    MERGE(3)
}
