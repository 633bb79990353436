/*
 * Carries no data; each instance is distinct under default identity equality.
 */
package hu.brarodor.android.loginetwebshop.event

class ChangePostCodeEvent
