/*
 * Holds a customer's optional personal details as mutable nullable fields, with value equality and
 * copying provided by the data class.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

data class PersonalInfoClientData (
    var prefix: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var suffix: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var age: Int? = null,
    var gender: Long? = null,
    var vatCode: String? = null
)
