/*
 * Validates phone numbers against a pattern read from string resources, so the accepted format is
 * set in resources, not in code.
 */
package hu.brarodor.android.loginetwebshop.util.validator

import android.content.res.Resources
import hu.brarodor.android.loginetwebshop.penguin.pharmacy.R
import hu.brarodor.android.loginetwebshop.shared.extensions.isPhoneNumber

class PhoneNumberValidatorImpl(private val resources: Resources) : PhoneNumberValidator {

    override fun validate(phoneNumber: String?): Boolean {
        val phoneRegexp = resources.getString(R.string.phone_number_regexp)
        // A null number is passed on unchanged to the isPhoneNumber extension.
        return phoneNumber.isPhoneNumber(phoneRegexp)
    }
}
