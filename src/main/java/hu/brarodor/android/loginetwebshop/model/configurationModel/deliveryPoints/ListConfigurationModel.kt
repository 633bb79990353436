package hu.brarodor.android.loginetwebshop.model.configurationModel.deliveryPoints

/**
 * Delivery point list settings; every field has a default, so no arguments are required.
 */
data class ListConfigurationModel(
    /**
     * A listához rendelt [CollectionOperationsModel] konfigurációs objektum.
     * @see CollectionOperationsModel
     */
    val collectionOperationsModel: CollectionOperationsModel? = null,
    val shouldShowDistance: Boolean = true,
    val needToRequestLocationPermission: Boolean = true
)
