/*
 * Carries no data, so any details must come from elsewhere than this object.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail

class UpdateCountModifierEvent
