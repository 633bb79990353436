/*
 * Has no fields, so only its type distinguishes it, and instances compare by reference.
 */
package hu.brarodor.android.loginetwebshop.event

class ReplacementCellAnimationEndEvent
