package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.coreinterface.model.Address

/**
 * Egy elem a csomagpontokat tartalmazó listában
 */
data class DeliveryPointItemModel(
    /**
     * A választott szállítási módhoz tartozó azonosító
     */
    var methodId: String,
    /**
     * Az elem id-je
     */
    var pointId: String,
    /**
     * A pontok neve
     */
    var name: String,
    /**
     * A pontok címét tároló objektum
     */
    var address: Address?,
    /**
     * A ponthoz rendelhető leírás
     */
    var description: String?,
    /**
     * A pont választási státuszát jelző attribútum
     */
    var isSelected: Boolean = false,
    /**
     * A csomagpont távolsága
     */
    val distance: Int?
)
