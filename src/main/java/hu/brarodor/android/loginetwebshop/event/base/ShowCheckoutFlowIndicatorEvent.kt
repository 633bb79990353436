/*
 * Field-less marker class; as a plain class, two separate instances never compare equal.
 */
package hu.brarodor.android.loginetwebshop.event.base

class ShowCheckoutFlowIndicatorEvent
