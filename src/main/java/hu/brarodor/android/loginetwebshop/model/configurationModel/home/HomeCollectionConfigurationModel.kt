/*
 * Pairs a required collection id with a required title string; neither field has a default.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.home

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId

data class HomeCollectionConfigurationModel(
    val collectionId: CollectionId,
    val titleTextRes: String,
)
