/*
 * Groups the loyalty card format scheme into one read-only data holder.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.registration

import hu.brarodor.android.loginetwebshop.shared.utils.SchemeModel

data class SchemeFormatsModel(val loyaltyCard: SchemeModel)
