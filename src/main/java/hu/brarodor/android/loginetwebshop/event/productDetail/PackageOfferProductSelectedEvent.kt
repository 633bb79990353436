/*
 * Carries item id, variant id, a Double count and a unit. Unit here is the imported type, which
 * shadows Kotlin's own Unit in this file.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail

import hu.brarodor.android.loginetwebshop.coreinterface.enums.Unit

data class PackageOfferProductSelectedEvent(
    val itemId: String,
    val variantId: String,
    val count: Double,
    val unit: Unit
)
