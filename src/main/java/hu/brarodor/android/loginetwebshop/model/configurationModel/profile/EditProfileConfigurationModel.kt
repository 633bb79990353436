/*
 * Groups the edit-profile field settings with two flags: tax-number validation defaults to off,
 * and the delete-profile button defaults to on.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

data class EditProfileConfigurationModel(
    val editProfileFieldsModel: EditProfileFieldsModel,
    val isTaxNumberValidationEnabled: Boolean = false,
    val isDeleteProfileButtonEnabled: Boolean = true
)
