/*
 * Six order statuses, from processing through completed, plus pendingPayment and aborted.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class OrderStatus {
    processing,
    shipping,
    shipped,
    completed,
    pendingPayment,
    aborted;
}
