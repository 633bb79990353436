/*
 * Groups quick-action tiles under a column count and a shared background color.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.home

import java.util.ArrayList

/**
 * The ArrayList is mutable, so its items can change despite val.
 */
data class QuickActionsConfigurationModel(
    val numberOfColumns: Int,
    val backgroundColor: String,
    val quickActionsConfigurationItemModels: ArrayList<QuickActionsConfigurationItemModel>
)
