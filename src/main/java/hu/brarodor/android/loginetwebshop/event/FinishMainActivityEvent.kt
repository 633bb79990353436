/*
 * Class with no fields, so instances differ only by identity.
 */
package hu.brarodor.android.loginetwebshop.event

class FinishMainActivityEvent
