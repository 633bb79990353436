/*
 * Holds no data, so only its type carries meaning. As a plain class, it compares by identity.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail

class CompareButtonClickedEvent
