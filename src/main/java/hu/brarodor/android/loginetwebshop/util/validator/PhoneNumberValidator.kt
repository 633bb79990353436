/*
 * Contract for deciding whether a possibly null phone number string is acceptable.
 */
package hu.brarodor.android.loginetwebshop.util.validator

interface PhoneNumberValidator {

    fun validate(phoneNumber: String?): Boolean
}
