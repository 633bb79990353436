/*
 * Two sort directions, asc and desc.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class SortType {
    asc,
    desc;
}
