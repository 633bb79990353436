package hu.brarodor.android.loginetwebshop.model.configurationModel.deliveryPoints

/**
 * A [ListConfigurationModel]-hez és a
 * [MapConfigurationModel]-hez rendelhető konfigurációs objektum.
 * @param threshold Küszöbérték, alapértelmezetten 20.
 */
data class CollectionOperationsModel(
    val threshold: Int = 20
)
