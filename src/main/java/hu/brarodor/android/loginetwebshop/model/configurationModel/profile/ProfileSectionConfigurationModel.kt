/*
 * Describes one profile section: an optional title that defaults to null, and a required ArrayList
 * of item types.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

import hu.brarodor.android.loginetwebshop.enumeration.profile.ProfileConfigurationType

import java.util.ArrayList

data class ProfileSectionConfigurationModel(
    val title: String? = null,
    val items: ArrayList<ProfileConfigurationType>
)
