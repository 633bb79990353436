/*
 * Field-less marker class; receivers can react only to its type.
 */
package hu.brarodor.android.loginetwebshop.event

class SuccessfulPostRegistrationEvent
