package hu.brarodor.android.loginetwebshop.coreutil.enum_

/**
 * value is the literal query key of the location API.
 */
enum class QueryParameter(val value: String) {
    LIMIT("limit"),
}
