/*
 * Field-less class whose instances carry no state and compare by identity.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail

class UpdateCountModifierAfterUnitChangedEvent
