/*
 * Holds no fields, so receivers learn only that this type of event happened.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail

class UpdateAddToCartButtonAfterUnitChangedEvent
