package hu.brarodor.android.loginetwebshop.model.itemModel

/**
 * Modell amely reprezentálja a szállítási módok listaelemét.
 */
data class DeliveryMethodItemModel(
    val id: String,
    val name: String,
    val price: String,
    val inSelectedStatus:Boolean
)
