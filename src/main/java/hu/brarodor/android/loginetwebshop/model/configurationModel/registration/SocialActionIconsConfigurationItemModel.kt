/*
 * Describes one social action entry: its type, an icon resource id, an optional icon color id and
 * an email subject that defaults to empty.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.registration

import hu.brarodor.android.loginetwebshop.enumeration.SocialActionType

data class SocialActionIconsConfigurationItemModel(
    val type: SocialActionType,
    val iconResourceId: String,
    val iconColorResourceId: String? = null,
    val emailSubject: String = ""
)
