/*
 * Fieldless plain class, so two instances are equal only when they are the same object.
 */
package hu.brarodor.android.loginetwebshop.event.filter

class FilterDiscountedOnlyUnselectedEvent()
