/*
 * Home-screen subscribe item that holds display flags, an optional title icon name and the
 * SubscribeViewModel.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.home

import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.viewModel.home.SubscribeViewModel

/**
 * titleIconRes defaults to null, but the required parameters after it mean callers must use named
 * arguments to leave it out.
 */
data class SubscribeItemModel(
    val titleIconRes: String? = null,
    val isTermsAndConditionsAvailable: Boolean,
    val isDividerVisible: Boolean,
    val isEmailEditable: Boolean,
    val viewModel: SubscribeViewModel
): BaseItemModel()
