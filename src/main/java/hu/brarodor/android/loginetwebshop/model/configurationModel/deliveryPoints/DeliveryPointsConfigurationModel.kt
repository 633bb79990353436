package hu.brarodor.android.loginetwebshop.model.configurationModel.deliveryPoints

/**
 * Az átvételi pontokhoz tartozó konfigurációs objektum,
 * amely a térképre és a listára vonatkozó beállításokat tartalmazza.
 */
data class DeliveryPointsConfigurationModel(
    /**
     * @property mapConfigurationModel A térképhez szükséges konfigurációs objektum.
     */
    val mapConfigurationModel: MapConfigurationModel? = null,
    /**
     * @property listConfigurationModel A listához szükséges konfigurációs objektum.
     */
    val listConfigurationModel: ListConfigurationModel? = null
)
