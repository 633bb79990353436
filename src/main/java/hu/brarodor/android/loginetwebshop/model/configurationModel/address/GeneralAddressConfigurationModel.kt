/*
 * Holds two address permissions, editing and adding, both enabled unless set to false.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.address

data class GeneralAddressConfigurationModel(
    val isAddressEditingEnabled: Boolean = true,
    val isAddressAdditionEnabled: Boolean = true
)
