/*
 * Seven constants whose declaration order fixes their ordinals, TITLE at zero through PHONE at
 * six.
 */
package hu.brarodor.android.loginetwebshop.enumeration.checkout

enum class EditContactInfoFieldName {
    TITLE,
    LAST_NAME,
    FIRST_NAME,
    EMAIL,
    COUNTRY_CODE,
    PROVIDER,
    PHONE
}
