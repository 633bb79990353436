/*
 * Field-less marker class; any receiver can act only on its type, since it carries nothing.
 */
package hu.brarodor.android.loginetwebshop.event.base

class HideSoftKeyboardEvent
