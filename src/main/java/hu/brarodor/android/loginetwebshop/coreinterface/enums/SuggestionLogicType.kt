/*
 * Two suggestion logics, recently_viewed and random, kept in snake_case.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class SuggestionLogicType {
    recently_viewed,
    random;
}
