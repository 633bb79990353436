/*
 * Holds no data, so its type alone is the signal; equality is by identity.
 */
package hu.brarodor.android.loginetwebshop.event.base

class EndLoadingEvent
