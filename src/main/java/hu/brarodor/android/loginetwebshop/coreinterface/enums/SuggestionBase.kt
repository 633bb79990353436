/*
 * Three suggestion bases: hot, lookalike and mostPopular.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class SuggestionBase {
    hot,
    lookalike,
    mostPopular;
}
