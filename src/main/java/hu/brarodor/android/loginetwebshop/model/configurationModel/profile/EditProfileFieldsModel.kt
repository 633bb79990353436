/*
 * Holds an optional ContactInfoFieldModel for each of eight edit-profile fields.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

/**
 * Every field defaults to null, so a configuration needs to pass only the fields it sets.
 */
data class EditProfileFieldsModel(
    val title: ContactInfoFieldModel? = null,
    val lastName: ContactInfoFieldModel? = null,
    val firstName: ContactInfoFieldModel? = null,
    val email: ContactInfoFieldModel? = null,
    val countryCode: ContactInfoFieldModel? = null,
    val provider: ContactInfoFieldModel? = null,
    val phone: ContactInfoFieldModel? = null,
    val vatCode: ContactInfoFieldModel? = null
)
