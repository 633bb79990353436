/*
 * Pairs an optional profile header type with a reassignable, mutable ArrayList of section
 * configurations.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

import hu.brarodor.android.loginetwebshop.enumeration.profile.ProfileHeaderItemType

import java.util.ArrayList

data class ProfileConfigurationModel(
    val profileHeaderItemType: ProfileHeaderItemType? = null,
    var profileSectionItemModels: ArrayList<ProfileSectionConfigurationModel>
)
