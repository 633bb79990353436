/*
 * Seven constants; valueOf matches exact spellings only, such as FIRS_NAME and COUNTRY_CODE.
 */
package hu.brarodor.android.loginetwebshop.enumeration.profile

enum class EditProfileFieldName {
    TITLE,
    LAST_NAME,
    FIRS_NAME,
    EMAIL,
    COUNTRY_CODE,
    PROVIDER,
    PHONE
}
