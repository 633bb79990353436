package hu.brarodor.android.loginetwebshop.model.configurationModel.registration

import hu.brarodor.android.loginetwebshop.enumeration.ContactLinkActionType

/**
 * This class contains a contact link item with its title, underline flag and action
 */
data class ContactLinkConfigurationItemModel(val titleResourceId: String, val underlineNeeded: Boolean, val action: ContactLinkActionType)
