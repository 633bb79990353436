/*
 * Describes one quick-action tile on the home screen: its look (colors as strings, title, icon)
 * and its action, together with optional target fields the action may use.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.home

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.enumeration.HomeTileItemType
import hu.brarodor.android.loginetwebshop.enumeration.TileItemActionType

/**
 * Only the target fields default to null, so the type, colors, title, icon and action must always
 * be given.
 */
data class QuickActionsConfigurationItemModel(
    val homeTileItemType: HomeTileItemType,
    val backgroundColor: String,
    val title: String,
    val titleTextColor: String,
    val iconSrc: String,
    val iconColor: String,
    val contentPageId: String? = null,
    val webContentUrl: String? = null,
    val url: String? = null,
    val productListTitle: String? = null,
    val clientData: ProductListClientData? = null,
    val action: TileItemActionType
)
