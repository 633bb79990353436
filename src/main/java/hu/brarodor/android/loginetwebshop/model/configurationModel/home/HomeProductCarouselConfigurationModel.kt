/*
 * Carousel entry settings: a ProductCarouselId, a title resource reference kept as a String, and
 * an optional icon reference that defaults to null.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.home

import hu.brarodor.android.loginetwebshop.enumeration.ProductCarouselId

data class HomeProductCarouselConfigurationModel(val productCarouselId: ProductCarouselId,
                                                 val titleTextResourceId: String,
                                                 val iconResourceId: String? = null)
