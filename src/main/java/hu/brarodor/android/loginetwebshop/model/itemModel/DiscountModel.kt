package hu.brarodor.android.loginetwebshop.model.itemModel

/**
 * Kedvezmény adatai: a százalékérték és hogy a százalékot számolni kell-e.
 */
data class DiscountModel (
    val percentValue: String = "",
    val isCalculatePercent:Boolean? = null
)
