/*
 * Carries no data; being a plain class, instances compare by identity only.
 */
package hu.brarodor.android.loginetwebshop.event.suggestion

class HideSuggestionsEvent
