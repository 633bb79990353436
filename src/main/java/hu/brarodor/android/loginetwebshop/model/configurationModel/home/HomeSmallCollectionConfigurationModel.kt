/*
 * Small collection entry settings, identified only by a CollectionId.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.home

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId

data class HomeSmallCollectionConfigurationModel(val collectionId: CollectionId)
