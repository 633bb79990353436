/*
 * Field-less marker class; only its type carries meaning, and instances compare by identity.
 */
package hu.brarodor.android.loginetwebshop.event.base

class HideCheckoutFlowIndicatorEvent
