/*
 * Wraps one required collection id for a banner, with data-class equality.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.home

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId

data class HomeBannerConfigurationModel(
    val collectionId: CollectionId,
)
