package hu.brarodor.android.loginetwebshop.model.itemModel

import hu.brarodor.android.loginetwebshop.coreinterface.enums.DeliveryMethodSetup

/**
 * A szállítási módok listájának egy elemének modellje.
 */
data class DeliveryMethodPagerItemModel (

    /**
     * Adott szállítási mód azonosítója.
     */
    val deliveryId: String,

    /**
     * Adott szállítási mód neve.
     */
    val deliveryMethodName: String,

    /**
     * Egyedi setup a szállítási módhoz.
     */
    val deliveryMethodSetup: DeliveryMethodSetup,

    /**
     * Az adott szállítás mód oldalának címe.
     */
    val pageTitle: String
): BaseItemModel()
