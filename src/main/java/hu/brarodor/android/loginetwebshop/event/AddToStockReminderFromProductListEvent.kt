package hu.brarodor.android.loginetwebshop.event

/**
 * Asks for the variant with this id to be put on the stock reminder list, from a product list
 * cell or the product dialog.
 */
class AddToStockReminderFromProductListEvent(val id: String)
