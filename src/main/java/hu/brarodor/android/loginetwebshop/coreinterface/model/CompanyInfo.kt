/*
 * Mutable company details: name, headquarters Address, phone, email, VAT code and a list of
 * PersonalInfo contacts, all nullable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import java.util.ArrayList

interface CompanyInfo : Parcelable {
    var companyName: String?
    var headQuarters: Address?
    var phoneNumber: String?
    var emailAddress: String?
    var contacts: ArrayList<PersonalInfo>?
    var VATCode: String?
}
