/*
 * Pairs a collection id with the CollectionViewModel that serves it, as one home-screen item.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.home

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CollectionId
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.viewModel.home.CollectionViewModel

/**
 * As a data class, equality and copy cover both fields, so the view model's own equality counts
 * too.
 */
data class BannerItemModel(
    val collectionId: CollectionId, val viewModel: CollectionViewModel
): BaseItemModel()
