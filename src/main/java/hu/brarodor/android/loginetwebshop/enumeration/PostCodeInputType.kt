/*
 * Two plain constants: ONLY_NUMBER and ANYTHING, with no attached data.
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class PostCodeInputType {
    ONLY_NUMBER,
    ANYTHING
}
