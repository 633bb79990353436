/*
 * Two session statuses, available and exist.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class SessionStatusType {
    available,
    exist;
}
