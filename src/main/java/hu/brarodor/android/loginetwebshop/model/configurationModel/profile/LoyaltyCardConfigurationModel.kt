/*
 * Wraps one required LoyaltyCardConfigType value, which has no default.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

import hu.brarodor.android.loginetwebshop.enumeration.LoyaltyCardConfigType

data class LoyaltyCardConfigurationModel(
    val loyaltyCardConfigType: LoyaltyCardConfigType
)
