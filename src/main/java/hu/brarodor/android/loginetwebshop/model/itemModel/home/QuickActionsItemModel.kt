/*
 * Home-screen item that carries a height, an optional quick-actions configuration and the
 * QuickActionsViewModel behind them.
 */
package hu.brarodor.android.loginetwebshop.model.itemModel.home

import hu.brarodor.android.loginetwebshop.model.configurationModel.home.QuickActionsConfigurationModel
import hu.brarodor.android.loginetwebshop.model.itemModel.BaseItemModel
import hu.brarodor.android.loginetwebshop.viewModel.home.QuickActionsViewModel

/**
 * Data-class equality compares all three values, including a config that may be null.
 */
data class QuickActionsItemModel(
    val height: Int, val config: QuickActionsConfigurationModel?, val viewModel: QuickActionsViewModel
) : BaseItemModel()
