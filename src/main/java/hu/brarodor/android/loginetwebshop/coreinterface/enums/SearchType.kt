/*
 * Declares a single search type, trending.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class SearchType {
    trending;
}
