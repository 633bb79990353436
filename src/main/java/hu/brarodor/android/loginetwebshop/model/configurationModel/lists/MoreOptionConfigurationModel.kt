/*
 * Pairs one more-options entry type with a flag saying whether login is needed for that option.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.lists

import hu.brarodor.android.loginetwebshop.enumeration.MoreOptionsType

data class MoreOptionConfigurationModel(
    val type: MoreOptionsType,
    val isLoginNeededForOption: Boolean
)
