/*
 * Eight constants spelled in camel case, so name and valueOf use exactly those spellings, e.g.
 * checkoutFlow.
 */
package hu.brarodor.android.loginetwebshop.enumeration.origin

enum class LoginOrigin {
    home,
    mainCategories,
    search,
    cart,
    profile,
    checkout,
    checkoutFlow,
    timeframe
}
