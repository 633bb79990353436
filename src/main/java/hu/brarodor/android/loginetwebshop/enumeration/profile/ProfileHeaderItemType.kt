/*
 * Two constants with no extra data, SIMPLE at ordinal zero, COMPLEX at one.
 */
package hu.brarodor.android.loginetwebshop.enumeration.profile

enum class ProfileHeaderItemType {
    SIMPLE,
    COMPLEX
}
