/*
 * Describes one contacts entry: resource identifiers held as strings, an action type, and an email
 * subject that defaults to empty.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

import hu.brarodor.android.loginetwebshop.enumeration.ContactsItemActionType

data class ContactsConfigurationItemModel(
    val imageResourceId: String,
    val imageColorResourceId: String? = null,
    val textResourceId: String,
    val emailSubject: String = "",
    val action: ContactsItemActionType
)
