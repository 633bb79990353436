/*
 * Declares an empty event type that carries no fields or behaviour.
 */
package hu.brarodor.android.loginetwebshop.scrollableTable.event;

public class InitialEvent {
}
