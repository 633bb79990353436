/*
 * Declares a price that applies from a lower limit onward; unlike its neighbours, it is not
 * Parcelable.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

interface PriceTier {
    val lowerLimit: Price?
    val price: Price?
}
