/*
 * Groups optional settings for eight contact fields; each defaults to null, so any code reading a
 * field must handle it being unconfigured.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

data class ContactInfoFieldsModel(
    val title: ContactInfoFieldModel? = null,
    val lastName: ContactInfoFieldModel? = null,
    val firstName: ContactInfoFieldModel? = null,
    val email: ContactInfoFieldModel? = null,
    val countryCode: ContactInfoFieldModel? = null,
    val provider: ContactInfoFieldModel? = null,
    val phone: ContactInfoFieldModel? = null,
    val vatCode: ContactInfoFieldModel? = null
)
