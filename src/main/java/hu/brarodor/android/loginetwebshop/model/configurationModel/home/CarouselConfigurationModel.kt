/*
 * Holds the settings for one carousel as an immutable data class; only the product list client
 * data is required, and every colour and resource string defaults to null.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.home

import hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels.ProductListClientData
import hu.brarodor.android.loginetwebshop.enumeration.CarouselItemType

/**
 * Both flags default to false, and the cell type defaults to HORIZONTAL.
 */
data class CarouselConfigurationModel(
    val clientData: ProductListClientData,
    val backgroundColor: String? = null,
    val titleTextResourceId: String? = null,
    val titleTextColor: String? = null,
    val iconResourceId: String? = null,
    val iconColor: String? = null,
    val headerNeeded: Boolean = false,
    val headerBackgroundColor: String? = null,
    val isVisibleBeforeDataAvailable: Boolean = false,
    val cellType: CarouselItemType = CarouselItemType.HORIZONTAL
)
