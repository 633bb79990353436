package hu.brarodor.android.loginetwebshop.model.configurationModel.deliveryPoints

import hu.brarodor.android.loginetwebshop.enumeration.InitialZoomType

/**
 * A térképhez kapcsolódó konfigurációs objektum.
 * @param initialZoomType A térkép kezdeti zoom típusa,
 * alapértelmezetten [InitialZoomType.ALL_MARKERS].
 * @param collectionOperationsModel A térképhez rendelt [CollectionOperationsModel] konfigurációs objektum.
 */
data class MapConfigurationModel(
    val collectionOperationsModel: CollectionOperationsModel? = null,
    val initialZoomType: InitialZoomType = InitialZoomType.ALL_MARKERS,
    val shouldShowDistance: Boolean = true
)
