/*
 * Stateless class with no fields, whose meaning lies entirely in its type.
 */
package hu.brarodor.android.loginetwebshop.event.location

class LocationUnavailableEvent
