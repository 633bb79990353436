package hu.brarodor.android.loginetwebshop.event

/**
 * Asks for the variant with this id to be taken off the stock reminder list.
 */
class RemoveFromStockReminderFromProductListEvent(val id: String)
