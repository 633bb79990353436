/*
 * Home-screen item that pairs an optional collection id and title resource name with its
 * CollectionViewModel.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.home

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.viewModel.home.CollectionViewModel

/**
 * Either nullable field may be null, but the view model must always be given.
 */
data class CollectionItemModel(
    val collectionId: CollectionId?, val titleTextResName: String?, val viewModel: CollectionViewModel
): BaseItemModel()
