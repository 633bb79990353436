/*
 * Two plain constants: ACTIVE and INACTIVE, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class BottomNavigationItemState {
    ACTIVE,
    INACTIVE
}
