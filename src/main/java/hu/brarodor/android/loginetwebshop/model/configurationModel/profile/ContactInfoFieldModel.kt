/*
 * Per-field flags; a field defaults to editable and not required.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

data class ContactInfoFieldModel(
    val isEditable: Boolean = true,
    val required: Boolean = false
)
