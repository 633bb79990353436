package hu.brarodor.android.loginetwebshop.model.configurationModel.registration

/**
 * This class refers to a single registration UI element and whether it is required
 */
class RegistrationUIElementsItemModel(
        var required: Boolean = true)
