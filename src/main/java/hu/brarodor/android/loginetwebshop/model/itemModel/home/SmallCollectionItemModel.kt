/*
 * Lighter collection item: an optional collection id and its CollectionViewModel, with no title.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.home

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.viewModel.home.CollectionViewModel

/**
 * Equality and copy use both fields.
 */
data class SmallCollectionItemModel (
    val collectionId: CollectionId?, val viewModel: CollectionViewModel
): BaseItemModel()
