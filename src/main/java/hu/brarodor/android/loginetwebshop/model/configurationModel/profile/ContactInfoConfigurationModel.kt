/*
 * Holds contact-info settings: editable by default, tax-number validation off unless set, plus
 * per-field rules.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

data class ContactInfoConfigurationModel(
    val isContactInfoEditable: Boolean = true,
    val isTaxNumberValidationEnabled: Boolean = false,
    val contactInfoFieldsModel: ContactInfoFieldsModel
)
