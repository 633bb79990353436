/*
 * Setting for a single address field, holding one flag.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.address

/**
 * required is true unless set otherwise, and it can change after construction.
 */
data class AddressConfigurationItemModel(
    var required: Boolean = true
)
