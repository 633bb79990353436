/*
 * Pairs a base tracking URL with the parcel tracking type it uses.
 */
package hu.brarodor.android.loginetwebshop.model

import hu.brarodor.android.loginetwebshop.enumeration.ParcelTrackingType

data class ParcelTrackingConfigurationModel(
    val baseTrackingURL: String,
    val trackingType: ParcelTrackingType
)
