/*
 * Field-less marker type: only the instance's type carries meaning, and equality is by identity.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail

class JumpToReviewEvent
