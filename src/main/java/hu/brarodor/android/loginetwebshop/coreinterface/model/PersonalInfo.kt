/*
 * Declares Parcelable customer details: name parts, email and phone. It also has a read-only,
 * non-null combined name, a gender stored as a Long, and an integer age.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface PersonalInfo : Parcelable {
    var firstName: String?
    var lastName: String?
    var email: String?
    var middleName: String?
    var prefix: String?
    var suffix: String?
    var phoneNumber: String?
    val name: String
    var gender: Long
    var age: Int
}
